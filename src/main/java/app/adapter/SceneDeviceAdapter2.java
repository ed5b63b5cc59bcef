/*
 * Binds scene configuration rows for four device kinds: socket, air conditioner, projector and
 * curtain. Each has its own layout, keyed by view type 4, 10, 11 or 12. convert picks the bind
 * method from the holder's view type and casts the row to a ConfigListBean, so every row of those
 * types must be one. Each bind method reads the row's item list and turns the values into short
 * status text. The air conditioner row also sets a mode icon.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util.LogUtils;

import java.util.List;

public class SceneDeviceAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public SceneDeviceAdapter2(List<MultiItemEntity> data) {
        super(data);
        // The type numbers registered here must equal the item types the rows report, and the
        // switch in convert uses the same numbers.
        addItemType(4, R.layout.item_smart_equipment_shop_hz_grid_smart_socket_layout);
        addItemType(10, R.layout.item_smart_equipment_type_hz_grid_vrv_air_conditioner_gate_way_layout);
        addItemType(11, R.layout.item_smart_equipment_type_hz_grid_projecter_layout);
        addItemType(12, R.layout.item_smart_equipment_type_hz_grid_curtain_layout);

    }


    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        LogUtils.info("SMART_PROJECTOR_CONTROL = " + holder.getItemViewType());

        // Dispatches on the holder's view type, which is the value the base adapter used to pick
        // the layout; any other type falls to default and gets no binding.
        switch (holder.getItemViewType()) {

            case 4://智能插座
                bindSceneSocketItem(holder, (SceneSummaryResponseModel.ConfigListBean) item);
                break;

            case 10://多联机/冷暖
                bindSceneAirConditionerItem(holder, (SceneSummaryResponseModel.ConfigListBean) item);
                break;
            case 11://投影
                bindSceneProjectorItem(holder, (SceneSummaryResponseModel.ConfigListBean) item);
                break;
            case 12://窗帘
                bindSceneCurtainItem(holder, (SceneSummaryResponseModel.ConfigListBean) item);
                break;
            default:
                break;
        }

    }

    public final void bindSceneAirConditionerItem(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {

        List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> items = item.getItems();

        TextViewDrawable noticeTxt = helper.getView(R.id.detailTxt);


        // Nothing on the row is set when the item list is null or empty.
        if (items != null && items.size() > 0) {

            String messageType = "";

            SceneSummaryResponseModel.ConfigListBean.ItemsBean modelType = item.getItemByType("mode");

            if (modelType != null) {

                int markMode = -1;

                // A null or empty mode value becomes an empty string, which matches no case and
                // leaves markMode at -1.
                switch (TextUtils.isEmpty(modelType.getValue()) ? "" : modelType.getValue()) {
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

                // Mode values outside 1 to 4 keep markMode at -1 and fall back to the cooling
                // icon, so a mode of "5" still shows the cool drawable.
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


                Drawable modeDrawable = mContext.getResources().getDrawable(position);
                // The mode icon goes on the left of detailTxt at its intrinsic size, four pixels
                // from the text.
                noticeTxt.setCompoundDrawablesWithIntrinsicBounds(
                        modeDrawable,//左边
                        null,//上边
                        null,//右边
                        null);//底部
                noticeTxt.setCompoundDrawablePadding(4);

            }


            SceneSummaryResponseModel.ConfigListBean.ItemsBean temperatureValue = item.getItemByType("temp_set");

            if (temperatureValue != null && !TextUtils.isEmpty(temperatureValue.getValue())) {
                // Each part added to messageType starts with a space, so temp_set "26" and
                // fan_speed_enum "2" give a leading space, 26 with the temperature unit, a space,
                // then 风速中.
                messageType = messageType + " " + temperatureValue.getValue() + mContext.getResources().getString(R.string.temperature_unit);
            }

            SceneSummaryResponseModel.ConfigListBean.ItemsBean windSpeedValue = item.getItemByType("fan_speed_enum");

            // Fan speed values other than "1", "2" or "3" add nothing to the text.
            if (windSpeedValue != null) {
                if ("1".equals(windSpeedValue.getValue())) {
                    messageType = messageType + " " + "风速低";
                } else if ("2".equals(windSpeedValue.getValue())) {
                    messageType = messageType + " " + "风速中";
                } else if ("3".equals(windSpeedValue.getValue())) {
                    messageType = messageType + " " + "风速高";
                }
            }

            helper.setText(R.id.detailTxt, messageType);
        }

    }

    public final void bindSceneCurtainItem(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {

        String statusValue = "";
        // Every non-null item whose name contains "switch" adds " 开 " when its value is "1" and "
        // 关 " otherwise, so two switches valued "1" and "0" give " 开  关 ".
        for (SceneSummaryResponseModel.ConfigListBean.ItemsBean itemsBean : item.getItems()) {
            if (itemsBean != null) {
                if (itemsBean.getName().contains("switch")) {
                    statusValue = statusValue + ("1".equals(itemsBean.getValue()) ? " 开 " : " 关 ");
                }
            }
        }
        helper.setText(R.id.statusTxt, statusValue);
    }

    public final void bindSceneProjectorItem(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {
        String statusValue = "";
        // Same rule as the curtain row: each switch item adds an on or off word, and any value
        // other than "1" reads as off.
        for (SceneSummaryResponseModel.ConfigListBean.ItemsBean itemsBean : item.getItems()) {
            if (itemsBean != null && itemsBean.getName().contains("switch")) {
                statusValue = statusValue + ("1".equals(itemsBean.getValue()) ? " 开 " : " 关 ");
            }
        }
        helper.setText(R.id.statusTxt, statusValue);
    }


    public final void bindSceneSocketItem(BaseViewHolder holder, SceneSummaryResponseModel.ConfigListBean item) {

        List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> items = item.getItems();

        if (items != null && items.size() > 0) {

            String statusValue = "";
            if (items.size() > 0) {
                for (SceneSummaryResponseModel.ConfigListBean.ItemsBean itemsBean : items) {

                    if (itemsBean.getName().contains("switch")) {
                        // Each switch item appends the all-open string when its value is "1" and
                        // the all-close string for any other value, with no separator between
                        // them.
                        statusValue = statusValue + ("1".equals(itemsBean.getValue()) ? mContext.getResources().getString(R.string.equipment_all_open) : mContext.getResources().getString(R.string.equipment_all_close));
                    }
                }
            }
            holder.setText(R.id.statusTxt, statusValue);
            // Falls back to the generic smart switch label when the device name is null or empty.
            holder.setText(R.id.nameTxt, TextUtils.isEmpty(item.getDeviceName()) ? mContext.getResources().getString(R.string.smart_switch) : item.getDeviceName());

        }

    }


}
