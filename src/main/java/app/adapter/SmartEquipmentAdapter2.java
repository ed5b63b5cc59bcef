/*
 * Binds a mixed list of smart equipment rows, picking a layout by each item's view type and
 * filling it from the item's detail entries, which are looked up by function key. The constructor
 * registers layouts for types 0 to 4 and 6 to 14, but convert sends only types 4, 10, 11, 12, 13
 * and 14 to a bind method. Other types show their layout as inflated. Each bind method reads
 * values with getDetailModelByFunction. When an entry is absent, the matching view keeps whatever
 * a recycled holder last showed. The listener set through setListener is called only from the
 * curtain switch callback.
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

import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.picker.AnimationUtil;
import app.util.picker.HtmlTagHandler;
import app.util.picker.TextColorSpan;
import e.n.a.a.view.SmartEquipmentListener;
import e.n.a.a.view.ToggleState;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class SmartEquipmentAdapter2 extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean, BaseViewHolder> {
    /**
     * May be null; bindCurtain checks it before calling onOpen.
     */
    public SmartEquipmentListener listener;

    public SmartEquipmentAdapter2(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        // BaseMultiItemQuickAdapter chooses the layout from each item's item type, so an item must
        // report one of these keys for its row to inflate.
        addItemType(0, R.layout.item_smart_equipment_type_list_infrared_sensor_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_temperature_sensor_layout);
        addItemType(2, R.layout.item_smart_equipment_type_list_intelligent_entrance_guard_layout);
        addItemType(3, R.layout.item_smart_equipment_type_list_smart_socket_layout);
        addItemType(4, R.layout.item_smart_equipment_type_list_switch_layout);
        addItemType(6, R.layout.item_smart_equipment_type_list_zigbee_gate_way_layout);
        addItemType(7, R.layout.item_smart_equipment_type_list_luminace_transduce_senor_layout);
        addItemType(8, R.layout.item_smart_equipment_type_list_vrv_air_conditioner_gate_way_layout);
        addItemType(9, R.layout.item_smart_equipment_type_list_wn_remote_control_layout);
        addItemType(10, R.layout.item_smart_equipment_type_list_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);
        addItemType(13, R.layout.item_smart_equipment_type_list_ahu_layout);
        addItemType(14, R.layout.item_smart_equipment_type_list_kk_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        // Type 4 is bound by bindGateway; its registered layout is the switch layout.
        switch (baseViewHolder.getItemViewType()) {
            case 4: {
                bindGateway(baseViewHolder, listBean);
                break;
            }
            case 13: {
                bindAhu(baseViewHolder, listBean);
                break;
            }
            case 12: {
                bindCurtain(baseViewHolder, listBean);
                break;
            }
            case 14: {
                bindEnergyMeter(baseViewHolder, listBean);
                break;
            }
            case 11: {
                bindProjector(baseViewHolder, listBean);
                break;
            }
            case 10: {
                bindAirConditioner(baseViewHolder, listBean);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 智能能源表
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindEnergyMeter(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        // Serializes the whole item with a fresh Gson on every bind, only to log it.
        LogUtils.info("type ==== " + (new Gson()).toJson(listBean));
        SmartHardEquipmentModel.ListBean.DeviceItemsBean energyDetail = listBean.getDetailModelByFunction("Energy");
        if (energyDetail != null) {
            // Example: a value of "12.5" gives "电量<bluefont color='#6E8DF5'> 12.5kwh</bluefont>".
            // Html.fromHtml passes the non-standard bluefont tag to HtmlTagHandler. A null value
            // still formats as "nullkwh".
            String html = String.format("电量<bluefont " + " color='#6E8DF5'> %1$s</bluefont>", energyDetail.getValue() + "kwh");
            ((TextView) baseViewHolder.getView(R.id.deviceDesTxt)).setText(Html.fromHtml(html, null, new HtmlTagHandler()));
        }
        baseViewHolder.setText(R.id.nameTxt, listBean.getName());
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("status");
        if (statusDetail != null) {
            String status;
            // Only "0" shows off; any other value, including null, shows on.
            if ("0".equals(statusDetail.getValue())) {
                status = "关";
            } else {
                status = "开";
            }
            ((TextView) baseViewHolder.getView(R.id.statusTxt)).setText(status);
        }
    }

    /**
     * 绑定投影仪
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindProjector(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        baseViewHolder.setText(R.id.nameTxt, listBean.getName());
        SwitchStatusButton statusSwitch = baseViewHolder.getView(R.id.statusSwitch);
        // The ToggleState given to the switch always reports unchecked from isChecked.
        statusSwitch.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                return false;
            }
        });
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("switch");
        if (statusDetail != null) {
            // Checked only for "1". Without a "switch" entry the checked state stays as the
            // previous bind left it.
            statusSwitch.setChecked("1".equals(statusDetail.getValue()));
        }
    }

    /**
     * AHU
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindAhu(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        // Logs the serialized item twice, creating two Gson instances per bind.
        LogUtils.info("type ==== " + (new Gson()).toJson(listBean));
        LogUtils.info("type ==== " + (new Gson()).toJson(listBean));

        baseViewHolder.setText(R.id.nameTxt, listBean.getName());

        SmartHardEquipmentModel.ListBean.DeviceItemsBean modeDetail = listBean.getDetailModelByFunction("LR-M");
        if (modeDetail != null) {
            // LR-M mode: "0" cool, "1" heat, "2" wind. Any other value leaves modelImg's
            // background as it was.
            if ("0".equals(modeDetail.getValue())) {
                //制冷
                baseViewHolder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_cool);
            } else if ("1".equals(modeDetail.getValue())) {
                //制热
                baseViewHolder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_ahu_home_heat_list_bg);
            } else if ("2".equals(modeDetail.getValue())) {
                //送风
                baseViewHolder.setBackgroundRes(R.id.modelImg, R.drawable.ic_icon_air_condition_make_blue_wind);
            }
        }

        //过滤网
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail2 = listBean.getDetailModelByFunction("SF-F");
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail3 = listBean.getDetailModelByFunction("FILT-S");
        TextView ahuWindValueTxt = baseViewHolder.getView(R.id.ahuStatusTxt);
        // The filter warning shows when either SF-F or FILT-S reads "1". INVISIBLE keeps its space
        // in the layout.
        if ((statusDetail2 != null && "1".equals(statusDetail2.getValue())) ||
                (statusDetail3 != null && "1".equals(statusDetail3.getValue()))) {
            ahuWindValueTxt.setVisibility(View.VISIBLE);
        } else {
            ahuWindValueTxt.setVisibility(View.INVISIBLE);
        }

        //回风温度
        TextView temperatureTxt = baseViewHolder.getView(R.id.conditionStatusTxt);
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail1 = listBean.getDetailModelByFunction("RA-T");
        if (statusDetail1 != null) {
            // Return air temperature: an empty value hides the badge. A non-numeric value makes
            // Double.parseDouble throw NumberFormatException during bind.
            if (TextUtils.isEmpty(statusDetail1.getValue())) {
                temperatureTxt.setVisibility(View.INVISIBLE);
            } else {
                temperatureTxt.setVisibility(View.VISIBLE);
                // Example: 28.5 gives high and 23.9 gives low. Both 24.0 and 28.0 fall into
                // normal, because the bounds are strict.
                if (Double.parseDouble(statusDetail1.getValue()) > 28.0) {
                    //高
                    temperatureTxt.setText(mContext.getResources().getString(R.string.temperature_high));
                    temperatureTxt.setTextColor(Color.parseColor("#F24A72"));
                    temperatureTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_heat_bg);
                } else if (Double.parseDouble(statusDetail1.getValue()) < 24.0) {
                    //低
                    temperatureTxt.setTextColor(Color.parseColor("#6C8BF1"));
                    temperatureTxt.setText(mContext.getResources().getString(R.string.temperature_low));
                    temperatureTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_cool_bg);
                } else {
                    //正常
                    temperatureTxt.setBackgroundResource(R.drawable.shape_ahu_home_grid_status_normal_bg);
                    temperatureTxt.setText(mContext.getResources().getString(R.string.temperature_normal));
                    temperatureTxt.setTextColor(Color.parseColor("#ff54d2a0"));
                }
            }
        }

        //运行
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("S-S");
        if (statusDetail != null) {
            // S-S "1" means running with a white name. Any other value means stopped with a
            // white_a65 name. Without an S-S entry, neither text nor color is reset.
            if ("1".equals(statusDetail.getValue())) {
                baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_start));
                baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            } else {
                baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.ahu_run_stop));
                baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
            }
        }
    }

    /**
     * 窗帘
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindCurtain(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        // The callback reports unchecked every time. When getAdapterPosition() is not 2, it also
        // calls listener.onOpen with getAdapterPosition(), if a listener is set.
        SwitchStatusButton numberTxt = baseViewHolder.getView(R.id.numberTxt);
        numberTxt.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                boolean isOpen = baseViewHolder.getAdapterPosition() == 2;
                if (isOpen == false) {
                    if (listener != null) listener.onOpen(baseViewHolder.getAdapterPosition());
                }
                return false;
            }
        });

        // Checked only for "1". The name is not set by this method.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("switch");
        if (statusDetail != null) {
            numberTxt.setChecked("1".equals(statusDetail.getValue()));
        }
    }

    /**
     * 绑定开关
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindGateway(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        baseViewHolder.setText(R.id.nameTxt, listBean.getName());


        //在线状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("online");
        boolean isOnline;
        // Online only when the entry reads exactly "1"; a missing entry counts as offline.
        if (statusDetail != null && "1".equals(statusDetail.getValue())) {
            isOnline = true;
        } else {
            isOnline = false;
        }


        // getDeviceItems must be non-null. Null entries are skipped, but an entry with a null
        // tuyaCode would throw on contains.
        List<SmartHardEquipmentModel.ListBean.DeviceItemsBean> deviceItems = listBean.getDeviceItems();
        String statusResult = "";
        for (int i = 0; i < deviceItems.size(); i++) {
            SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean = deviceItems.get(i);
            // Any code containing "switch" counts, so several channels each add a segment, in list
            // order.
            if (deviceItemsBean != null && deviceItemsBean.getTuyaCode().contains("switch")) {
                String value = deviceItemsBean.getValue();
                String status;
                if ("0".equals(value)) {
                    status = "关 | ";
                } else {
                    status = "开 | ";
                }
                // Example: two channels reading "1" and "0" build "开 | 关 | ".
                statusResult += status;
            }
        }

        // With no switch entries, statusTxt keeps its previous text.
        if (statusResult.length() > 0) {
            final TextView statusTxt = baseViewHolder.getView(R.id.statusTxt);
            // Drops the last two characters, "| ". "开 | 关 | " becomes "开 | 关 " with a trailing
            // space.
            statusResult = statusResult.substring(0, statusResult.length() - 2);
            // Offsets are taken from the untrimmed string. trim only removes the trailing space
            // because the text starts with a status character, so the offsets still point at the
            // same characters, for example 2 in "开 | 关".
            List<Integer> separatorIndex = AnimationUtil.indexesOf(statusResult, "|");
            SpannableString spannableString = new SpannableString(statusResult.trim());
            for (int i = 0; i < separatorIndex.size(); i++) {
                LogUtils.info("textSpan == " + separatorIndex.get(i));
                // Each separator is shrunk to 11dp with AbsoluteSizeSpan (the true flag means
                // dip), and is also given a TextColorSpan built with 11dp and #515761.
                AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(11, true);

                TextColorSpan textSpan = new TextColorSpan(ScreenUtils.dpToPx(11.0F),
                        Color.parseColor("#515761"));
                spannableString.setSpan(textSpan2, separatorIndex.get(i), (separatorIndex.get(i) + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSpan, separatorIndex.get(i), (separatorIndex.get(i) + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            statusTxt.setText(spannableString);
        }


        // Online rows get white text and a fully opaque icon. Offline rows get white_a4d text and
        // an icon alpha of 25 out of 255.
        if (isOnline) {
            baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white));
            ((ImageView) baseViewHolder.getView(R.id.iconImg)).setImageAlpha(255);
        } else {
            baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
            baseViewHolder.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white_a4d));
            ((ImageView) baseViewHolder.getView(R.id.iconImg)).setImageAlpha(25);
        }
    }

    /**
     * 空调
     *
     * @param baseViewHolder holder
     * @param listBean       数据
     */
    public final void bindAirConditioner(BaseViewHolder baseViewHolder, SmartHardEquipmentModel.ListBean listBean) {
        //设置 温度
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temperatureDetail = listBean.getDetailModelByFunction("temp_set");
        baseViewHolder.setText(R.id.nameTxt, listBean.getName());
        // Example: "26" shows "26℃". A missing or empty temp_set shows "-".
        if (temperatureDetail != null && !TextUtils.isEmpty(temperatureDetail.getValue())) {
            baseViewHolder.setText(R.id.temperatureValueTxt, temperatureDetail.getValue() + "℃");
        } else {
            baseViewHolder.setText(R.id.temperatureValueTxt, "-");
        }

        //在线状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail = listBean.getDetailModelByFunction("online");
        // Only "0" counts as offline. Without an online entry, the colors and alpha stay as the
        // previous bind left them.
        if (statusDetail != null) {
            if ("0".equals(statusDetail.getValue())) {
                //不在线
                baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a65));
                baseViewHolder.setTextColor(R.id.temperatureValueTxt, mContext.getResources().getColor(R.color.white_a65));
                ((ImageView) baseViewHolder.getView(R.id.iconImg)).setImageAlpha(25);
            } else {
                baseViewHolder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                baseViewHolder.setTextColor(R.id.temperatureValueTxt, mContext.getResources().getColor(R.color.white));
                ((ImageView) baseViewHolder.getView(R.id.iconImg)).setImageAlpha(255);
            }
        }

        // 开关状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceOpenStatusDeail = listBean.getDetailModelByFunction("switch");
        if (deviceOpenStatusDeail != null) {
            // Switch "0" hides the temperature, wind and mode views and shows closeStatusTxt. Any
            // other value reverses this. Without a switch entry, visibility is left unchanged.
            if ("0".equals(deviceOpenStatusDeail.getValue())) {
                //关
                baseViewHolder.setVisible(R.id.temperatureValueTxt, false);
                baseViewHolder.setVisible(R.id.temperatureTxt, false);
                baseViewHolder.setVisible(R.id.cloudValueTxt, false);
                baseViewHolder.setVisible(R.id.cloudTitleTxt, false);
                baseViewHolder.getView(R.id.airStatusImg).setVisibility(View.INVISIBLE);
                baseViewHolder.setVisible(R.id.closeStatusTxt, true);
            } else {
                //开
                baseViewHolder.setVisible(R.id.closeStatusTxt, false);
                baseViewHolder.setVisible(R.id.temperatureValueTxt, true);
                baseViewHolder.setVisible(R.id.temperatureTxt, true);
                baseViewHolder.setVisible(R.id.cloudValueTxt, true);
                baseViewHolder.setVisible(R.id.cloudTitleTxt, true);
                baseViewHolder.getView(R.id.airStatusImg).setVisibility(View.VISIBLE);
            }
        }

        //模式
        SmartHardEquipmentModel.ListBean.DeviceItemsBean statusDetail1 = listBean.getDetailModelByFunction("mode");
        // Runs only for a non-empty mode, so mode always takes statusDetail1.getValue().
        if (statusDetail1 != null && !TextUtils.isEmpty(statusDetail1.getValue())) {
            int drawableId;
            String mode = "";
            if (TextUtils.isEmpty(statusDetail1.getValue())) {
                mode = "0";
            } else {
                mode = statusDetail1.getValue();
            }
            int modeResult = -1;
            // The mode string is mapped to an index first: "1" to 0, "2" to 1, "3" to 2, "4" to 3.
            // Anything else stays at -1.
            switch (mode) {
                case "1": {
                    modeResult = 0;
                    break;
                }
                case "2": {
                    modeResult = 1;
                    break;
                }
                case "3": {
                    modeResult = 2;
                    break;
                }
                case "4": {
                    modeResult = 3;
                    break;
                }
                default:
                    break;
            }
            // Index to drawable: 0 cool, 1 hot, 2 arefaction, 3 wind. The default branch also uses
            // cool. Example: "3" gives 2 and the arefaction image; "9" gives -1 and the cool
            // image.
            switch (modeResult) {
                case 0: {
                    drawableId = R.drawable.ic_icon_air_condition_make_blue_cool;
                    break;
                }
                case 1: {
                    drawableId = R.drawable.ic_icon_air_condition_make_blue_hot;
                    break;
                }
                case 2: {
                    drawableId = R.drawable.ic_icon_air_condition_make_blue_arefaction;
                    break;
                }
                case 3: {
                    drawableId = R.drawable.ic_icon_air_condition_make_blue_wind;
                    break;
                }
                default:
                    drawableId = R.drawable.ic_icon_air_condition_make_blue_cool;
                    break;
            }
            baseViewHolder.setBackgroundRes(R.id.airStatusImg, drawableId);
        }

        //风
        SmartHardEquipmentModel.ListBean.DeviceItemsBean windModelDetail = listBean.getDetailModelByFunction("fan_speed_enum");
        if (windModelDetail != null && !TextUtils.isEmpty(windModelDetail.getValue())) {
            int windRuslt = -1;
            String windModel = "0";
            if (!TextUtils.isEmpty(windModelDetail.getValue())) {
                windModel = windModelDetail.getValue();
            }
            // fan_speed_enum: "1" maps to 0, "2" to 1, "3" to 2. Any other value keeps -1.
            switch (windModel) {
                case "1": {
                    windRuslt = 0;
                    break;
                }
                case "2": {
                    windRuslt = 1;
                    break;
                }
                case "3": {
                    windRuslt = 2;
                    break;
                }
                default:
                    break;
            }
            // The literal "中" is the fallback. Example: "5" leaves windRuslt at -1, so
            // cloudValueTxt shows "中" rather than a string resource.
            String windValue = "中";
            switch (windRuslt) {
                case 0: {
                    windValue = mContext.getResources().getString(R.string.wind_low_num);
                    break;
                }
                case 1: {
                    windValue = mContext.getResources().getString(R.string.wind_middle_num);
                    break;
                }
                case 2: {
                    windValue = mContext.getResources().getString(R.string.wind_big_num);
                    break;
                }
                default:
                    break;
            }
            baseViewHolder.setText(R.id.cloudValueTxt, windValue);
        }
    }

    /**
     * Stores only. Rows already bound read the field when their callback runs, so they see the new
     * listener without a rebind.
     */
    public void setListener(SmartEquipmentListener listener) {
        this.listener = listener;
    }
}
