/*
 * Binds the smart equipment grid, where each device row gets a layout from fourteen registered
 * view types. convert fills views only for types 4, 10, 11, 12, 13 and 14; the other layouts are
 * shown as inflated. Each bind method looks up device function values with
 * getDetailModelByFunction by a function key and checks the result for null before using it.
 * Values arrive as strings and are compared with literals such as "0" and "1", so an unexpected
 * value lands in the default or else branch.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.widget.SwitchStatusButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import e.n.a.a.view.SmartEquipmentListener;
import e.n.a.a.view.ToggleState;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.picker.AnimationUtil;
import app.util.picker.HtmlTagHandler;
import app.util.picker.TextColorSpan;

import java.util.List;

public class SmartEquipmentAdapter extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean, BaseViewHolder> {


    public SmartEquipmentAdapter(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        // The type numbers are not in order and 5 is not registered; a row whose item type is not
        // listed here gets no layout from this adapter.
        addItemType(0, R.layout.item_smart_equipment_shop_grid_infrared_sensor_layout);
        addItemType(2, R.layout.item_smart_equipment_shop_grid_intelligent_entrance_guard_layout);
        addItemType(1, R.layout.item_smart_equipment_shop_grid_temperature_sensor_layout);
        addItemType(3, R.layout.item_smart_equipment_shop_grid_smart_socket_layout);
        addItemType(4, R.layout.item_smart_equipment_type_grid_switch_layout);
        addItemType(6, R.layout.item_smart_equipment_type_grid_zigbee_gate_way_layout);
        addItemType(7, R.layout.item_smart_equipment_type_grid_luminace_transduce_senor_layout);
        addItemType(8, R.layout.item_smart_equipment_type_grid_vrv_air_conditioner_gate_way_layout);
        addItemType(9, R.layout.item_smart_equipment_type_grid_wn_remote_control_layout);
        addItemType(10, R.layout.item_smart_equipment_type_grid_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_grid_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_grid_curtain_control_layout);
        addItemType(13, R.layout.item_smart_equipment_type_grid_ahu_layout);
        addItemType(14, R.layout.item_smart_equipment_type_grid_kk_layout);
    }

    public void onDeviceEvent(SmartEquipmentListener event) {
    }


    @Override
    public void convert(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {
        // Type 11 goes to bindSwitchItem and type 4 to bindMultiSwitchItem; types 0 to 3 and 6 to
        // 9 match no case and are only inflated.
        switch (holder.getItemViewType()) {
            case 11:
                bindSwitchItem(holder, item);
                break;
            case 4:
                bindMultiSwitchItem(holder, item);
                break;
            case 10:
                bindAirConditionerItem(holder, item);
                break;
            case 12:
                bindCurtainItem(holder, item);
                break;
            case 13:
                bindAhuItem(holder, item);
                break;
            case 14:
                bindEnergyItem(holder, item);
                break;
            default:
                break;
        }

    }

    /**
     * Used for view type 13. Sets the name, a mode background from LR-M, an alert text from SF-F
     * and FILT-S, a comfort label from RA-T and the run state from S-S.
     */
    public final void bindAhuItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {


        // Logs the whole row as JSON on every bind.
        LogUtils.info("type ==== " + new Gson().toJson(item));

        holder.setText(R.id.nameTxt, item.getName());

        // LR-M picks the mode background: "0" is cooling, "1" heating and "2" fresh air. Any other
        // value leaves modelImg's background unchanged.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean modelType = item.getDetailModelByFunction("LR-M");

        if (modelType != null) {
            if ("0".equals(modelType.getValue())) { //0 制冷
                holder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_cool);
            } else if ("1".equals(modelType.getValue())) {//1 制热
                holder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_ahu_home_heat_list_bg);
            } else if ("2".equals(modelType.getValue())) {//2 新风
                holder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_wind);
            }
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean windType = item.getDetailModelByFunction("SF-F");
        SmartHardEquipmentModel.ListBean.DeviceItemsBean pmType = item.getDetailModelByFunction("FILT-S");

        TextView ahuStatusTxt = holder.getView(R.id.ahuStatusTxt);

        // The status text shows when either SF-F or FILT-S reads "1". INVISIBLE rather than GONE
        // keeps its space in the layout.
        if ((windType != null && "1".equals(windType.getValue())) ||
                (pmType != null && "1".equals(pmType.getValue()))) {
            ahuStatusTxt.setVisibility(View.VISIBLE);
        } else {
            ahuStatusTxt.setVisibility(View.INVISIBLE);
        }


        TextView feelTxt = holder.getView(R.id.feelTxt);

        SmartHardEquipmentModel.ListBean.DeviceItemsBean temp = item.getDetailModelByFunction("RA-T");

        // With no RA-T item, feelTxt is left as is; with an empty value it is hidden.
        if (temp != null) {
            if (TextUtils.isEmpty(temp.getValue())) {
                feelTxt.setVisibility(View.INVISIBLE);
            } else {
                feelTxt.setVisibility(View.VISIBLE);
                // The value must parse as a double or parseDouble throws. The bands are strict, so
                // 28 and 24 both read as normal, 28.5 as high and 23.9 as low.
                if (Double.parseDouble(temp.getValue()) > 28) {
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_high));
                    feelTxt.setTextColor(Color.parseColor("#F24A72"));
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_heat_bg);
                } else if (Double.parseDouble(temp.getValue()) < 24) {
                    feelTxt.setTextColor(Color.parseColor("#6C8BF1"));
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_low));
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_cool_bg);
                } else {
                    feelTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_normal_bg);
                    feelTxt.setText(mContext.getResources().getString(R.string.temperature_normal));
                    feelTxt.setTextColor(Color.parseColor("#ff54d2a0"));

                }
            }
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean machineStatus = item.getDetailModelByFunction("S-S");
        // An S-S value of "1" means running and keeps the name white; any other value shows the
        // stopped text and dims the name to white_a65.
        if (machineStatus != null) {
            if ("1".equals(machineStatus.getValue())) {

                holder.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_start));

                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            } else {
                holder.setText(R.id.machineStatusTxt, mContext.getResources().getString(R.string.ahu_run_stop));

                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
            }
        }
    }

    /**
     * 绑定空调的item
     *
     * @param holder
     * @param item
     */
    public final void bindAirConditionerItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {
        // temp_set is shown with a ℃ suffix, or as a dash when the item is missing or its value is
        // empty.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperatureItem = item.getDetailModelByFunction("temp_set");
        holder.setText(R.id.nameTxt, item.getName());
        if (temperatureItem != null && !TextUtils.isEmpty(temperatureItem.getValue())) {
            holder.setText(R.id.temperatureValueTxt, temperatureItem.getValue() + "℃");
        } else {
            holder.setText(R.id.temperatureValueTxt, "-");
        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean switchStatus = item.getDetailModelByFunction("online");
        // Only an online value of "0" dims the row; any other value, including null, restores full
        // white text and icon. A missing online item changes neither.
        if (switchStatus != null) {

            if ("0".equals(switchStatus.getValue())) {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
                holder.setTextColor(R.id.temperatureValueTxt, mContext.getResources().getColor(R.color.white_a65));
                holder.setTextColor(R.id.cloudValueTxt, mContext.getResources().getColor(R.color.white_a65));

                ImageView imageView = holder.getView(R.id.iconImg);
                // 0x19 is 25 of 255, so the icon draws at about a tenth of its opacity; 0xff
                // restores it fully.
                imageView.setImageAlpha(0x19);
            } else {
                holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.temperatureValueTxt, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.cloudValueTxt, mContext.getResources().getColor(R.color.white));

                ImageView imageView = holder.getView(R.id.iconImg);
                imageView.setImageAlpha(0xff);
            }
        }


        SmartHardEquipmentModel.ListBean.DeviceItemsBean switchItem = item.getDetailModelByFunction("switch");
        if (switchItem != null) {
            // A switch value of "0" hides the temperature fields, the fan fields and the mode
            // image, and shows the closed text. Other values reverse this, so both branches set
            // the same six views.
            if ("0".equals(switchItem.getValue())) {
                holder.setVisible(R.id.temperatureValueTxt, false);
                holder.setVisible(R.id.temperatureTxt, false);
                holder.setVisible(R.id.cloudValueTxt, false);
                holder.setVisible(R.id.cloudTitleTxt, false);

                holder.getView(R.id.airStatusImg).setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.closeStatusTxt, true);
            } else {
                holder.setVisible(R.id.closeStatusTxt, false);
                holder.setVisible(R.id.temperatureValueTxt, true);
                holder.setVisible(R.id.temperatureTxt, true);
                holder.setVisible(R.id.cloudValueTxt, true);
                holder.setVisible(R.id.cloudTitleTxt, true);
                holder.getView(R.id.airStatusImg).setVisibility(View.VISIBLE);
            }
        }


        SmartHardEquipmentModel.ListBean.DeviceItemsBean modeItem = item.getDetailModelByFunction("mode");
        // Mode and fan speed are handled only when their items exist with non-empty values;
        // otherwise the image background and fan text stay as they were.
        if (modeItem != null && !TextUtils.isEmpty(modeItem.getValue())) {

            int markMode = -1;

            // The mode string maps 1 to 4 onto markMode 0 to 3, and the second switch maps that to
            // a drawable. An unknown value such as "6" leaves -1 and the cooling image.
            switch (modeItem.getValue()) {
                case "1"://制冷
                    markMode = 0;
                    break;
                case "2"://制热
                    markMode = 1;
                    break;
                case "3"://抽湿
                    markMode = 2;
                    break;
                case "4"://送风
                    markMode = 3;
                    break;
            }
            int position = R.drawable.ic_icon_air_condition_make_blue_cool;
            switch (markMode) {
                case 0:
                    position = R.drawable.ic_icon_air_condition_make_blue_cool;
                    break;
                case 1:
                    position = R.drawable.ic_icon_air_condition_make_blue_hot;
                    break;
                case 2:
                    position = R.drawable.ic_icon_air_condition_make_blue_arefaction;
                    break;
                case 3:
                    position = R.drawable.ic_icon_air_condition_make_blue_wind;
                    break;
            }
            // The mode drawable is set as the view's background, not its image source.
            holder.setBackgroundRes(R.id.airStatusImg, position);

        }

        SmartHardEquipmentModel.ListBean.DeviceItemsBean windSpeedItem = item.getDetailModelByFunction("fan_speed_enum");
        if (windSpeedItem != null && !TextUtils.isEmpty(windSpeedItem.getValue())) {

            int markMode = -1;

            // Fan speeds "1", "2" and "3" become 低, 中 and 高; any other non-empty value keeps the
            // default 中, so "0" also shows 中.
            switch (windSpeedItem.getValue()) {

                case "1"://低
                    markMode = 0;
                    break;
                case "2"://中
                    markMode = 1;
                    break;
                case "3"://高
                    markMode = 2;
                    break;
            }

            String position = "中";
            switch (markMode) {
                case 0:
                    position = "低";
                    break;
                case 1:
                    position = "中";
                    break;
                case 2:
                    position = "高";
                    break;
            }
            holder.setText(R.id.cloudValueTxt, position);
        }
    }


    /**
     * 绑定智能窗帘开关的item
     *
     * @param holder
     * @param item
     */
    public final void bindCurtainItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {
        // The switch only reflects state here. isChecked always returns false after calling
        // holder.getAdapterPosition().
        SwitchStatusButton statusSwitch = holder.getView(R.id.numberTxt);
        statusSwitch.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                holder.getAdapterPosition();
                return false;
            }
        });

        // The "switch" function sets the checked state: "1" checks the button, any other value
        // unchecks it, and a missing item leaves it unchanged.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperatureItem = item.getDetailModelByFunction("switch");
        if (temperatureItem != null) {
            statusSwitch.setChecked("1".equals(temperatureItem.getValue()) ? true : false);
        }
    }


    /**
     * Used for view type 14. Shows the Energy reading with a kwh suffix in a colored span, and the
     * on or off status from the status function.
     */
    public final void bindEnergyItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {

        LogUtils.info("type ==== " + new Gson().toJson(item));

        // The Energy value is wrapped in a bluefont tag, which Html.fromHtml passes to
        // HtmlTagHandler because the standard parser does not know it. A value of "12.5" yields 电量
        // followed by " 12.5kwh" inside that tag.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperatureItem = item.getDetailModelByFunction("Energy");

        if (temperatureItem != null) {
            String statusInfo = String.format("电量<bluefont  color='#6E8DF5'> %1$s</bluefont>", temperatureItem.getValue() + "kwh");

            TextView textView = holder.getView(R.id.valueTxt);
            textView.setText(Html.fromHtml(statusInfo, null, new HtmlTagHandler()));
        }
        holder.setText(R.id.nameTxt, item.getName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean switchItem = item.getDetailModelByFunction("status");
        if (switchItem != null) {
            // Only "0" reads as off; any other status, including null, shows 开.
            String statusValue = "0".equals(switchItem.getValue()) ? "关" : "开";
            ((TextView) holder.getView(R.id.statusNumberTxt)).setText(statusValue);
        }
    }


    /**
     * 绑定投影仪控制的item
     *
     * @param holder
     * @param item
     */
    public final void bindSwitchItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {

        // Used for view type 11 through convert. The button only mirrors the switch value: "1"
        // checks it and other values uncheck it.
        holder.setText(R.id.nameTxt, item.getName());

        SwitchStatusButton statusSwitch = holder.getView(R.id.statusSwitch);
        // This callback reports false for every row, whatever the bound value is.
        statusSwitch.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                return false;
            }
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperatureItem = item.getDetailModelByFunction("switch");
        if (temperatureItem != null) {
            statusSwitch.setChecked("1".equals(temperatureItem.getValue()) ? true : false);
        }

    }

    /**
     * Used for view type 4. Builds one on or off word per switch channel, separated by styled
     * bars, and dims the whole row when the device is offline.
     */
    public final void bindMultiSwitchItem(BaseViewHolder holder, SmartHardEquipmentModel.ListBean item) {

        holder.setText(R.id.nameTxt, item.getName());

        // A row counts as offline unless an online item exists with value "1", so a missing online
        // item dims the row.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean stateSwitch = item.getDetailModelByFunction("online");

        boolean isOffline = true;

        if (stateSwitch != null) {
            isOffline = "1".equals(stateSwitch.getValue()) ? false : true;
        }

        String statusValue = "";

        // Every item whose Tuya code contains "switch" adds "关 | " for "0" and "开 | " otherwise,
        // so values "1" and "0" build "开 | 关 | ".
        for (int n = 0; n < item.getDeviceItems().size(); n++) {

            SmartHardEquipmentModel.ListBean.DeviceItemsBean itemsBean = item.getDeviceItems().get(n);

            if (itemsBean != null) {
                if (itemsBean.getTuyaCode().contains("switch")) {
                    statusValue = statusValue + ("0".equals(itemsBean.getValue()) ? "关 | " : "开 | ");
                }
            }
        }

        if (statusValue.length() > 0) {
            TextView statusTxt = holder.getView(R.id.statusTxt);

            // Dropping the last two characters removes the trailing "| ", turning "开 | 关 | " into
            // "开 | 关 ". trim then removes the remaining trailing space. The text never starts with
            // a space, so the separator offsets found here still match the trimmed string.
            String textStatus = statusValue.substring(0, statusValue.length() - 2);

            List<Integer> textSpan = AnimationUtil.indexesOf(textStatus, "|");

            SpannableString spannableString = new SpannableString(textStatus.trim());

            for (int n = 0; n < textSpan.size(); n++) {
                LogUtils.info("textSpan == " + textSpan.get(n));
                // Each separator gets an 11dp size span and a #515761 color span covering just
                // that one character, so only the bars are styled.
                final AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(11, true);
                final TextColorSpan spanColor = new TextColorSpan(ScreenUtils.dpToPx(11.0F), Color.parseColor("#515761"));
                spannableString.setSpan(spanSize, textSpan.get(n), textSpan.get(n) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(spanColor, textSpan.get(n), textSpan.get(n) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            statusTxt.setText(spannableString);


        }

        // Offline rows use white_a4d for both texts and an icon alpha of 0x19; online rows restore
        // white and full alpha, so both branches set all three views.
        if (isOffline) {
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
            holder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white_a4d));
            ImageView imageView = holder.getView(R.id.iconImg);
            imageView.setImageAlpha(0x19);
        } else {
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white));
            ImageView imageView = holder.getView(R.id.iconImg);
            imageView.setImageAlpha(0xff);
        }
    }
}
