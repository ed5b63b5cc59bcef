/*
 * Shows one equipment row per list item and picks the layout from the item's view type. convert
 * sends each bound type to a binder. Every binder pulls DeviceItemsBean entries by function key
 * (such as "mode", "temp_set", "fan_speed_enum", "online", "switch" or "switch_N") and turns their
 * string values into icons, text and checked state. Online state is shown by name colour and icon
 * alpha: white and 255 for online, white_a4d and 25 for offline. equipmentListener is read only by
 * the curtain row's toggle callback.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.widget.SwitchStatusButton;

import app.util.LogUtils;

import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import e.n.a.a.view.SmartEquipmentListener;
import e.n.a.a.view.ToggleState;

import java.util.List;

/**
 * Types 0–4 and 6–14 have layouts, but convert only binds 4, 10, 11 and 12. The rest show their
 * layout unfilled. Type 5 has no layout registered.
 */
public class EquipmentListAdapter extends BaseMultiItemQuickAdapter<SmartHardEquipmentModel.ListBean, BaseViewHolder> {


    /**
     * Set by the host; when it is null, the curtain toggle callback skips the onOpen notification.
     */
    public SmartEquipmentListener equipmentListener;

    /**
     * Each item's view type selects one of the layouts registered here, so a new device type needs
     * both an addItemType call and a case in convert.
     */
    public EquipmentListAdapter(List<SmartHardEquipmentModel.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_smart_equipment_type_list_infrared_sensor_layout);
        addItemType(1, R.layout.item_smart_equipment_type_list_temperature_sensor_layout);
        addItemType(2, R.layout.item_smart_equipment_type_list_intelligent_entrance_guard_layout);
        addItemType(3, R.layout.item_smart_equipment_type_list_smart_socket_layout);
        addItemType(4, R.layout.item_smart_equipment_type_list_switch_layout);
        addItemType(6, R.layout.item_smart_equipment_type_list_zigbee_gate_way_layout);
        addItemType(7, R.layout.item_smart_equipment_type_list_luminace_transduce_senor_layout);
        addItemType(8, R.layout.item_smart_equipment_type_list_vrv_air_conditioner_gate_way_layout);
        addItemType(9, R.layout.item_smart_equipment_type_list_wn_remote_control_layout);
        addItemType(10, R.layout.item_smart_equipment_type_replace_list_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);
        addItemType(13, R.layout.item_smart_equipment_type_list_ahu_layout);
        addItemType(14, R.layout.item_smart_equipment_type_list_kk_layout);
    }

    @Override
    public void convert(final BaseViewHolder helper, SmartHardEquipmentModel.ListBean item) {
        int type = helper.getItemViewType();
        switch (type) {
            //空调
            case 10:
                bindAirConditionerItem(helper, item);
                break;
            // Type 11 uses the single-switch binder and reads only the "switch" and "online"
            // entries.
            case 11:
                bindSwitchItem(helper, item);
                break;
            case 4://多路开关
                bindMultiSwitchItem(helper, item);
                break;
            //窗帘
            case 12:
                bindCurtainItem(helper, item);
                break;
        }
    }

    //空调
    public final void bindAirConditionerItem(BaseViewHolder helper, SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        // Serializes the whole item with a new Gson on every bind, only for the log.
        LogUtils.info("equipmentDetailModel " + new Gson().toJson(equipmentDetailModel));
        /**
         * 0 关/1 制冷/2 制热/3 除湿/4 送风 模式
         */
        helper.setText(R.id.nameTxt, equipmentDetailModel.getName());
        TextView typeStatusTxt = helper.getView(R.id.detailTxt);

        // Without a "mode" entry the icon is left untouched. An empty value becomes "0", which the
        // first switch does not remap and so falls through to the cool icon.
        SmartHardEquipmentModel.ListBean.DeviceItemsBean aircoMode = equipmentDetailModel.getDetailModelByFunction("mode");
        if (aircoMode != null) {
            //制冷 或者制热
            String equipmentMode = TextUtils.isEmpty(aircoMode.getValue()) ? "0" : aircoMode.getValue();
            // Moves device modes 1–4 down by one to index the icons: "2" becomes "1", which is the
            // heat icon. "0" is not remapped and shows the cool icon, as does any unknown value
            // through the default case.
            switch (equipmentMode) {
                case "1":
                    equipmentMode = "0";
                    break;
                case "2":
                    equipmentMode = "1";
                    break;
                case "3":
                    equipmentMode = "2";
                    break;
                case "4":
                    equipmentMode = "3";
                    break;
            }
            int makeIcon;
            switch (equipmentMode) {
                case "0"://制冷
                    makeIcon = R.drawable.ic_icon_air_condition_make_blue_cool;
                    break;
                case "1"://制热
                    makeIcon = R.drawable.ic_icon_air_condition_make_blue_hot;
                    break;
                case "2"://除湿
                    makeIcon = R.drawable.ic_icon_air_condition_make_blue_arefaction;
                    break;
                case "3"://送风
                    makeIcon = R.drawable.ic_icon_air_condition_make_blue_wind;
                    break;
                default:
                    makeIcon = R.drawable.ic_icon_air_condition_make_blue_cool;
                    break;
            }
            typeStatusTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(makeIcon), null, null, null);
            // The mode icon sits to the left of the detail text, 5 dp from it.
            typeStatusTxt.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));
        }


        //温度；
        String detailText = "";
        // e1 holds only the temperature text, so each fan-speed case rebuilds detailText from it.
        // For example, temp_set "26" with fan "2" gives "26℃ 中风". Without a temp_set entry the
        // result is " 中风", with a leading space.
        String e1 = "";
        SmartHardEquipmentModel.ListBean.DeviceItemsBean temSetAircoTemSet = equipmentDetailModel.getDetailModelByFunction("temp_set");
        if (temSetAircoTemSet != null) {
            e1 = temSetAircoTemSet.getValue() + "℃";
            detailText = e1;
        }

        /**
         *  0 离线  1上线
         */
        //在线状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean onlineBean = equipmentDetailModel.getDetailModelByFunction("online");
        if (onlineBean != null) {
            // Only "0" counts as offline here, so an empty or unknown value shows as online. If
            // there is no "online" entry, the colours are left as the view had them.
            if ("0".equals(onlineBean.getValue())) {//离线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(25);
            } else {//在线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(255);
            }
        }
        /**
         * 风量 1:小风 2中风 3大风
         */

        //风量
        SmartHardEquipmentModel.ListBean.DeviceItemsBean windQuantityBean = equipmentDetailModel.getDetailModelByFunction("fan_speed_enum");
        if (windQuantityBean != null) {
            // Remaps fan speeds 1/2/3 to 0/1/2. Anything else becomes "-1", which matches no case
            // below, so detailText stays as the temperature alone.
            String v = TextUtils.isEmpty(windQuantityBean.getValue()) ? "0" : windQuantityBean.getValue();
            switch (v) {
                case "1":
                    v = "0";
                    break;
                case "2":
                    v = "1";
                    break;
                case "3":
                    v = "2";
                    break;
                default:
                    v = "-1";
                    break;
            }
            switch (v) {
                case "0":
                    detailText = e1 + " 小风";
                    break;
                case "1":
                    detailText = e1 + " 中风";
                    break;
                case "2":
                    detailText = e1 + " 强风";
                    break;
            }
        }
        typeStatusTxt.setText(detailText);
    }

    /**
     * Sets no name text. The ToggleState installed here returns false on every call.
     */
    public final void bindSwitchItem(final BaseViewHolder helper, final SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        SwitchStatusButton saveBtn = helper.getView(R.id.numberTxt);
        saveBtn.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                //是否启动开

                return false;
            }
        });

        SmartHardEquipmentModel.ListBean.DeviceItemsBean onlineDeviceItemsBean = equipmentDetailModel.getDetailModelByFunction("switch");
        if (onlineDeviceItemsBean != null) {
            // The button is checked only for exactly "1". Without a "switch" entry it keeps the
            // checked state from its last bind.
            saveBtn.setChecked("1".equals(onlineDeviceItemsBean.getValue()));
        }

        /**
         *  0 离线  1上线
         */
        //在线状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean onlineBean = equipmentDetailModel.getDetailModelByFunction("online");
        if (onlineBean != null) {
            // Here any value other than "1", empty included, counts as offline.
            if (!"1".equals(onlineBean.getValue())) {//离线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(25);
            } else {//在线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(255);
            }
        }
    }

    //开关
    public final void bindMultiSwitchItem(final BaseViewHolder helper, final SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        // Builds a status string such as "开 |关 " from the numbered switch entries and marks the
        // row online only when the "online" entry is "1".
        LogUtils.info("equipmentDetailModel = " + new Gson().toJson(equipmentDetailModel));
        helper.setText(R.id.nameTxt, equipmentDetailModel.getName());
        String onOff = "";
        boolean isOnline = false;
        // The loop runs once per device item and probes "switch_1" up to "switch_<count>". Each
        // pass repeats the same "online" lookup. Example: three items with switch_1 "1", switch_2
        // "0" and no switch_3 give "开 |关 |".
        for (int i = 0; i < equipmentDetailModel.getDeviceItems().size(); i++) {
            //在线状态
            SmartHardEquipmentModel.ListBean.DeviceItemsBean onlineModelBean = equipmentDetailModel.getDetailModelByFunction("online");
            // With no "online" entry, or with an empty item list, isOnline stays false and the row
            // gets offline styling.
            if (onlineModelBean != null && "1".equals(onlineModelBean.getValue())) {
                isOnline = true;
            }

            SmartHardEquipmentModel.ListBean.DeviceItemsBean swModelBean = equipmentDetailModel.getDetailModelByFunction("switch_" + (i + 1));
            if (swModelBean != null) {
                onOff += ("0".equals(swModelBean.getValue()) ? "关" : "开") + " |";
            }
        }
        // Drops the trailing "|". The space before it stays, so "开 |关 |" becomes "开 |关 ".
        if (onOff.length() > 0) {
            onOff = onOff.substring(0, (onOff.length() - 1));
        }
        /**
         *  0 离线  1上线
         */
        helper.setText(R.id.statusTxt, onOff);
        // Unlike the other binders, this one also colours statusTxt and always applies a style,
        // because isOnline defaults to offline.
        if (!isOnline) {//离线
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
            helper.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white_a4d));
            ImageView viewById = helper.getView(R.id.iconImg);
            viewById.setImageAlpha(25);
        } else {//在线
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.statusTxt, mContext.getResources().getColor(R.color.white));
            ImageView viewById = helper.getView(R.id.iconImg);
            viewById.setImageAlpha(255);
        }
    }


    /**
     * Besides showing switch and online state, this binder is the only one that reports to
     * equipmentListener, through the toggle callback.
     */
    public final void bindCurtainItem(final BaseViewHolder helper, final SmartHardEquipmentModel.ListBean equipmentDetailModel) {
        SwitchStatusButton saveBtn = helper.getView(R.id.numberTxt);
        saveBtn.setSwitchStatus(new ToggleState() {
            @Override
            public boolean isChecked() {
                // When helper.getAdapterPosition() is not 2, the listener gets onOpen with that
                // value. The callback returns false in every case.
                boolean isCheck = helper.getAdapterPosition() == 2;
                if (!isCheck) {
                    if (equipmentListener != null) {
                        equipmentListener.onOpen(helper.getAdapterPosition());
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });

        // The change listener only logs. It is attached before setChecked below, so a bind that
        // changes the checked state also produces the log line.
        saveBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LogUtils.info("switchBtn === ");
            }
        });
        /**
         *  0 离线  1上线
         */

        SmartHardEquipmentModel.ListBean.DeviceItemsBean bean = equipmentDetailModel.getDetailModelByFunction("switch");
        if (bean != null) {
            // The button is checked only for exactly "1". Without a "switch" entry it keeps its
            // previous state.
            saveBtn.setChecked("1".equals(bean.getValue()));
        }

        //在线状态
        SmartHardEquipmentModel.ListBean.DeviceItemsBean onlineBean = equipmentDetailModel.getDetailModelByFunction("online");
        if (onlineBean != null) {
            if (!"1".equals(onlineBean.getValue())) {//离线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(25);
            } else {//在线
                helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
                ImageView viewById = helper.getView(R.id.iconImg);
                viewById.setImageAlpha(255);
            }
        }
    }


}
