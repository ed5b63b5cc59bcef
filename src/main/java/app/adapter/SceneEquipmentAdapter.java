/*
 * Renders the device actions of a scene being edited, choosing a layout by item type: 4 for
 * switches, 10 for air conditioners, 11 for projectors and 12 for curtains. Each item is cast to
 * SceneAddItemModel.EquipmentDetailModel and its rule items, name and value pairs, are turned into
 * status text. The air-conditioner row looks rules up by type through getItemByType and builds an
 * icon plus temperature and fan text, the projector and curtain rows read only the first rule as
 * open or closed, and the switch row labels every rule whose name contains "switch". Device names
 * are written only when non-empty, so otherwise a row keeps whatever name it already showed.
 */
package app.adapter;

import android.text.TextUtils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddRequestModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.List;

import app.util.LogUtils;

public class SceneEquipmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SceneEquipmentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(4, R.layout.item_smart_edit_equipment_type_list_switch_layout);
        addItemType(10, R.layout.item_smart_edit_equipment_type_list_air_conditioner_layout);
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case 4:
                bindSwitchStatus(helper, (SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 10:
                bindAirConditionerStatus(helper, (SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 11:
                bindProjectorStatus(helper, (SceneAddItemModel.EquipmentDetailModel) item);
                break;

            case 12:
                bindCurtainStatus(helper, (SceneAddItemModel.EquipmentDetailModel) item);
                break;
        }
    }

    /**
     * Nothing in the row is touched unless getEquipmentItemRule returns at least one item; that
     * check is only a gate, since the mode, temperature and fan values are then looked up by type.
     */
    public final void bindAirConditionerStatus(BaseViewHolder helper, SceneAddItemModel.EquipmentDetailModel model) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> list = model.getEquipmentItemRule();

        TextViewDrawable detailTxt = helper.getView(R.id.detailTxt);

        LogUtils.info("configBean == " + new Gson().toJson(model));

        if (list != null && list.size() > 0) {
            SceneAddRequestModel.TaskRule.ItemsBean bean = model.getItemByType("mode");
            // A null value is mapped to the empty string before the switch because switching on a
            // null String throws NullPointerException.
            if (bean!= null) {
                // Unknown or empty modes fall back to the cooling icon
                switch (TextUtils.isEmpty(bean.getValue()) ? "" : bean.getValue()) {
                    case "1":
                    default:
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_cool), null, null, null);
                        // The padding argument is in pixels, so 4 does not scale with screen
                        // density.
                        detailTxt.setCompoundDrawablePadding(4);
                        break;

                    case "2":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_hot), null, null, null);
                        detailTxt.setCompoundDrawablePadding(4);
                        break;

                    case "3":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_arefaction), null, null, null);
                        detailTxt.setCompoundDrawablePadding(4);
                        break;

                    case "4":
                        detailTxt.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.ic_icon_air_condition_make_blue_wind), null, null, null);
                        detailTxt.setCompoundDrawablePadding(4);
                        break;
                }
            }
            // Each part is prefixed with a space, so temperature 26 and fan value "2" give " 26"
            // plus the temperature unit, then a space and the wind_middle text; a missing part
            // simply drops out.
            String statusTxt = "";
            SceneAddRequestModel.TaskRule.ItemsBean tempBean = model.getItemByType("temp_set");
            LogUtils.info("configBean == " + new Gson().toJson(tempBean));

            if (tempBean != null && !TextUtils.isEmpty(tempBean.getValue())) {
                statusTxt += " " + tempBean.getValue() + this.mContext.getResources().getString(R.string.temperature_unit);
            }
            SceneAddRequestModel.TaskRule.ItemsBean windBean = model.getItemByType("fan_speed_enum");
            if (windBean != null) {
                // Fan values other than "1", "2" and "3", or null, add nothing to the text.
                if ("1".equals(windBean.getValue())){
                    statusTxt += " " + this.mContext.getResources().getString(R.string.wind_low);

                } else if ("2".equals(windBean.getValue())){
                    statusTxt += " " + this.mContext.getResources().getString(R.string.wind_middle);

                } else if ("3".equals(windBean.getValue())){
                    statusTxt += " " + this.mContext.getResources().getString(R.string.wind_big);
                }
            }

            // setText leaves the compound drawable set above in place, so the mode icon shows
            // beside this text.
            helper.setText(R.id.detailTxt, statusTxt);
            if (!TextUtils.isEmpty(model.getDeviceName())) {
                helper.setText(R.id.nameTxt, model.getDeviceName());
            }
        }
    }

    public final void bindCurtainStatus(BaseViewHolder helper, SceneAddItemModel.EquipmentDetailModel model) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> list = model.getEquipmentItemRule();

        if (list != null && list.size() > 0) {
            // Only the first rule counts: "1" shows equipment_open and any other value, null
            // included, shows equipment_close; an empty list leaves the status text unchanged.
            SceneAddRequestModel.TaskRule.ItemsBean bean = list.get(0);
            if (bean != null) {
                if ("1".equals(bean.getValue())) {
                    helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
                } else {
                    helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
                }
            }
        }

        // Unlike the air-conditioner and switch rows, the name here is set even when the rule list
        // is empty.
        if (!TextUtils.isEmpty(model.getDeviceName())) {
            helper.setText(R.id.nameTxt, model.getDeviceName());
        }
    }

    public final void bindProjectorStatus(BaseViewHolder helper, SceneAddItemModel.EquipmentDetailModel model) {
        List<SceneAddRequestModel.TaskRule.ItemsBean> list = model.getEquipmentItemRule();

        if (list != null && list.size() > 0) {
            SceneAddRequestModel.TaskRule.ItemsBean bean = list.get(0);
            if (bean != null) {
                // Same first-rule test as the curtain row, but the on and off labels are literal
                // strings rather than string resources.
                if ("1".equals(bean.getValue())) {
                    helper.setText(R.id.statusTxt, "开");
                } else {
                    helper.setText(R.id.statusTxt, "关");
                }
            }
        }

        if (!TextUtils.isEmpty(model.getDeviceName())) {
            helper.setText(R.id.nameTxt, model.getDeviceName());
        }
    }

    public final void bindSwitchStatus(BaseViewHolder helper, SceneAddItemModel.EquipmentDetailModel model) {
        // This row reads getRuleList, not getEquipmentItemRule as the other three rows do.
        List<SceneAddRequestModel.TaskRule.ItemsBean> list = model.getRuleList();

        LogUtils.info("configBean == " + new Gson().toJson(model));

        if (list != null && list.size() > 0) {
            String statusTxt = "";
            // Each rule whose name contains "switch" adds one label, so values "1" and "0" on two
            // switch rules give " 开  关 "; rules with other names are skipped, and a list with none
            // leaves the status text empty.
            for (SceneAddRequestModel.TaskRule.ItemsBean bean : list) {
                if (!bean.getName().contains("switch")){
                    continue;
                }
                if ("1".equals(bean.getValue())) {
                    statusTxt += " 开 ";
                } else {
                    statusTxt += " 关 ";
                }
            }

            helper.setText(R.id.statusTxt, statusTxt);
            if (!TextUtils.isEmpty(model.getDeviceName())) {
                helper.setText(R.id.nameTxt, model.getDeviceName());
            }
        }
    }

}
