/*
 * Renders scene device cards, choosing one of four layouts by item type: 4 for sockets and single
 * switches, 10 for VRV air conditioner gateways, 11 for projectors and 12 for curtains. Every row
 * is a SceneSummaryResponseModel.DeviceBean whose device items carry string values, fetched by
 * code with getItemByType. Each bind method turns those values into short status text. Air
 * conditioners show a mode icon, set temperature and fan speed, and the other devices show open or
 * closed. The socket text also gets smaller grey separators through spans.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;

import app.util.picker.AnimationUtil;
import app.util.picker.TextColorSpan;
import app.util.LogUtils;
import app.util.ScreenUtils;

import java.util.List;

public class SceneDeviceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public SceneDeviceAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert skips any row whose type is not one of these four.
        addItemType(4, R.layout.item_smart_equipment_shop_hz_grid_smart_socket_layout);//智能插座 | 单联开关
        addItemType(10, R.layout.item_smart_equipment_type_hz_grid_vrv_air_conditioner_gate_way_layout);//VRV空调网关
        addItemType(11, R.layout.item_smart_equipment_type_hz_grid_projecter_layout);//投影设备
        addItemType(12, R.layout.item_smart_equipment_type_hz_grid_curtain_layout);//窗帘电机
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case 4:
                convertSocket(helper, (SceneSummaryResponseModel.DeviceBean) multiItemEntity);
                break;
            case 10:
                convertAirConditioner(helper, (SceneSummaryResponseModel.DeviceBean) multiItemEntity);
                break;
            case 11:
                convertProjector(helper, (SceneSummaryResponseModel.DeviceBean) multiItemEntity);
                break;
            case 12:
                convertCurtain(helper, (SceneSummaryResponseModel.DeviceBean) multiItemEntity);
                break;
            default:
                break;
        }
    }

    public final void convertAirConditioner(BaseViewHolder helper, SceneSummaryResponseModel.DeviceBean item) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> modeList = item.getDeviceItems();
        TextViewDrawable detailTxt = helper.getView(R.id.detailTxt);
        // With no device items, the detail text is not touched at all.
        if (modeList != null && modeList.size() > 0) {
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean modeModel = item.getItemByType("mode");
            if (modeModel != null) {
                // A null or empty mode becomes "", which falls to the default branch along with
                // "1" and any unknown code, so such rows show the cooling icon.
                switch (TextUtils.isEmpty(modeModel.getValue()) ? "" : modeModel.getValue()) {
                    case "1":
                    default:
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_cool), null, null, null);
                        break;
                    case "2":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_hot), null, null, null);
                        break;
                    case "3":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_arefaction), null, null, null);
                        break;
                    case "4":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_wind), null, null, null);
                        break;
                }
                detailTxt.setCompoundDrawablePadding(4);
            }
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean temperatureSetModel = item.getItemByType("temp_set");
            String tempValue = "";
            if (temperatureSetModel != null) {
                if (!TextUtils.isEmpty(temperatureSetModel.getValue())) {
                    // The temperature is shown as received, with a leading space and the unit
                    // string. A "26" value with fan speed "2" ends up as " 26" + unit + " 中风".
                    tempValue = " " + temperatureSetModel.getValue() + mContext.getResources().getString(R.string.temperature_unit);
                }
            }

            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean fanSpeedModel = item.getItemByType("fan_speed_enum");
            if (fanSpeedModel != null) {
                // Fan speeds 1, 2 and 3 add low, medium and strong wind; any other value adds
                // nothing.
                if ("1".equals(fanSpeedModel.getValue())) {
                    tempValue = tempValue + " 低风";
                } else if ("2".equals(fanSpeedModel.getValue())) {
                    tempValue = tempValue + " 中风";
                } else if ("3".equals(fanSpeedModel.getValue())) {
                    tempValue = tempValue + " 强风";
                }
            }
            helper.setText(R.id.detailTxt, tempValue);
        }
    }

    public final void convertCurtain(BaseViewHolder helper, SceneSummaryResponseModel.DeviceBean item) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> switchList = item.getDeviceItems();
        String switchValue = "";
        if (switchList != null && switchList.size() > 0) {
            // Curtains read only the "switch" item: "1" shows 开, and any other value, null
            // included, shows 关. With no such item, the status is blank.
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean switchModel = item.getItemByType("switch");
            if (switchModel != null) {
                if ("1".equals(switchModel.getValue())) {
                    switchValue = switchValue + "" + " 开 ";
                } else {
                    switchValue = switchValue + "" + " 关 ";
                }
            }
        }
        helper.setText(R.id.statusTxt, switchValue);
    }

    public final void convertProjector(BaseViewHolder helper, SceneSummaryResponseModel.DeviceBean item) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> switchList = item.getDeviceItems();
        String switchValue = "";
        if (switchList != null && switchList.size() > 0) {
            // Uses the same rule as curtains: "switch" equal to "1" is open, anything else is
            // closed, and no item gives an empty status.
            SceneSummaryResponseModel.DeviceBean.DeviceItemsBean switchModel = item.getItemByType("switch");
            if (switchModel != null) {
                if ("1".equals(switchModel.getValue())) {
                    switchValue = switchValue + "" + " 开 ";
                } else {
                    switchValue = switchValue + "" + " 关 ";
                }
            }
        }
        helper.setText(R.id.statusTxt, switchValue);
    }

    public final void convertSocket(BaseViewHolder helper, SceneSummaryResponseModel.DeviceBean item) {
        List<SceneSummaryResponseModel.DeviceBean.DeviceItemsBean> publishList = item.getDeviceItems();
        if (publishList != null && publishList.size() > 0) {
            String value = "";
            for (SceneSummaryResponseModel.DeviceBean.DeviceItemsBean bean : publishList) {
                // Every item whose code contains "switch" adds one state, in device item order, so
                // a device with two switch items yields two entries.
                if (bean.getTuyaCode().contains("switch")) {
                    if ("1".equals(bean.getValue())) {
                        value = value + mContext.getResources().getString(R.string.equipment_open) + " | ";
                    } else {
                        value = value + mContext.getResources().getString(R.string.equipment_close) + " | ";
                    }
                }
            }
            // Each entry ends in " | ", and cutting two characters removes only the last "| ".
            // With open string O and close string C, "O | C | " becomes "O | C ".
            if (value.contains("|")) {
                value = value.substring(0, value.length() - 2);
            }

            // Bar positions are taken from the untrimmed text. trim then drops the one trailing
            // space left by the cut, which sits after every bar, so the positions still match.
            List<Integer> vLineIndex = AnimationUtil.indexesOf(value, "|");
            SpannableString textSpan = new SpannableString(value.trim());
            for (int i = 0; i < vLineIndex.size(); i++) {
                LogUtils.info("textSpan == " + vLineIndex.get(i));
                // Each bar gets an 11dip size span and a #515761 colour span over its single
                // character, setting it apart from the state words.
                AbsoluteSizeSpan tipSpan = new AbsoluteSizeSpan(11, true);
                TextColorSpan tipSpanColor = new TextColorSpan(ScreenUtils.dpToPx(11), Color.parseColor("#515761"));
                textSpan.setSpan(tipSpan, vLineIndex.get(i), vLineIndex.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textSpan.setSpan(tipSpanColor, vLineIndex.get(i), vLineIndex.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            TextView statusTxt = helper.getView(R.id.statusTxt);
            statusTxt.setText(textSpan);
            // Falls back to the generic smart switch label when the device has no name.
            helper.setText(R.id.nameTxt, TextUtils.isEmpty(item.getDeviceName()) ? mContext.getResources().getString(R.string.smart_switch) : item.getDeviceName());
        }
    }
}
