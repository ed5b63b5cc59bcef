/*
 * Draws a read-only summary of a scene's device settings. Each ConfigBean row uses a layout picked
 * by its view type: 4 for switch, 10 for air conditioner, 11 for projector and 12 for curtain. Its
 * name/value items become status text. Switch rows join one open or close word per switch channel
 * with "|" separators and restyle each separator with spans. Air-conditioner rows show a mode icon
 * with temperature and fan-speed text, while projector and curtain rows read only the first item.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.picker.TextColorSpan;
import app.util.picker.AnimationUtil;

import java.util.List;

public class SceneEquipmentStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SceneEquipmentStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(4, R.layout.item_smart_edit_equipment_type_list_switch_layout);

        // 空调
        addItemType(10, R.layout.item_smart_edit_equipment_type_list_air_conditioner_layout);
        // 投影仪
        addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);
        // 窗帘
        addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every handled type is cast to ConfigBean; rows of any other view type are left unbound.
        switch (helper.getItemViewType()) {
            //开关
            case 4:
                bindSwitch(helper, (SceneEditHeadModel.ConfigBean) item);
                break;

            // 空调
            case 10:
                bindAirConditioner(helper, (SceneEditHeadModel.ConfigBean) item);
                break;
            // 投影仪
            case 11:
                bindProjector(helper, (SceneEditHeadModel.ConfigBean) item);
                break;
            // 窗帘
            case 12:
                bindCurtain(helper, (SceneEditHeadModel.ConfigBean) item);
                break;
            default:
                break;
        }
    }





    public final void bindAirConditioner(BaseViewHolder baseViewHolder, SceneEditHeadModel.ConfigBean configBean) {
        // Both parts start empty, so a missing temperature or fan item just leaves that part out
        // of the text.
        String controlTem = "";
        String controlAcker = "";

          TextViewDrawable textView = baseViewHolder.getView(R.id.detailTxt);
        LogUtils.info("configBean = " + new Gson().toJson(configBean));
        // getItems must not be null; items are applied in order, so if two share a name the later
        // one wins.
        for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
             if ("mode".equals(itemsBean.getName())) {
                // A null or empty value becomes "", because a Java switch on a null String throws
                // NullPointerException.
                String value = TextUtils.isEmpty(itemsBean.getValue()) ? "" : itemsBean.getValue();

                // 模式图标
                int resourceId = R.drawable.ic_icon_air_condition_make_blue_cool;
                // Values "1" to "4" pick the cool, hot, arefaction and wind drawables; any other
                // value keeps the cool icon set as the default.
                switch (value) {
                    case "1":
                        resourceId = R.drawable.ic_icon_air_condition_make_blue_cool;
                        break;
                    case "2":
                        resourceId = R.drawable.ic_icon_air_condition_make_blue_hot;
                        break;
                    case "3":
                        resourceId = R.drawable.ic_icon_air_condition_make_blue_arefaction;
                        break;
                    case "4":
                        resourceId = R.drawable.ic_icon_air_condition_make_blue_wind;
                        break;
                    default:
                        break;
                }
                Drawable drawable = mContext.getResources().getDrawable(resourceId);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                // Adds a 5dp gap between the mode icon and the text.
                textView.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));
            } else if ("temp_set".equals(itemsBean.getName())) {
                // For example, a value of "26" gives a space, then 26, then the temperature_unit
                // string, then a trailing space.
                controlTem = " "+itemsBean.getValue() + mContext.getResources().getString(R.string.temperature_unit)+" ";
            } else if ("fan_speed_enum".equals(itemsBean.getName())) {
                // Fan speed "1", "2" or "3" maps to the wind_low, wind_middle or wind_big string
                // with a leading space; any other value leaves the fan part unchanged.
                if ("1".equals(itemsBean.getValue())) {
                    // 风量低
                    controlAcker = " "+mContext.getResources().getString(R.string.wind_low);
                } else if ("2".equals(itemsBean.getValue())) {
                    // 风量中
                    controlAcker = " "+mContext.getResources().getString(R.string.wind_middle);
                } else if ("3".equals(itemsBean.getValue())) {
                    // 风量高
                    controlAcker = " "+mContext.getResources().getString(R.string.wind_big);
                }
            } else {
                "switch".equals(itemsBean.getName());
            }
        }

        // The mode shows only as the icon; the text is the temperature part followed by the fan
        // part, either of which may be empty.
        textView.setText(controlTem + controlAcker);
        // The name is set only when it is non-empty; otherwise the nameTxt text is not changed
        // here.
        if (!TextUtils.isEmpty(configBean.getDeviceName())) {
            baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
        }
    }

    /**
     * 绑定开关数据
     */
    public final void bindSwitch(BaseViewHolder baseViewHolder, SceneEditHeadModel.ConfigBean configBean) {
        // Each item whose name contains "switch" adds the open string when its value is "1" and
        // the close string otherwise, including for null, each followed by " | ".
        String status = "";
        for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
            if (itemsBean.getName().contains("switch")) {
                if ("1".equals(itemsBean.getValue())) {
                    status = status + mContext.getResources().getString(R.string.equipment_open) + " | ";
                } else {
                    status = status + mContext.getResources().getString(R.string.equipment_close) + " | ";
                }
            }
        }
        // 判断是否包含 " |" 分隔符
        if (status.contains("|")) {
            // Removes the last two characters, the trailing "| ", so two channels open then closed
            // go from "open | close | " to "open | close ". With no switch items, status stays
            // empty and is not cut.
            status = status.substring(0, status.length() - 2);
        }

        // Separator positions are found before trimming; trim drops only the leftover trailing
        // space, so the positions still line up as long as the status does not start with
        // whitespace.
        List<Integer> indexList = AnimationUtil.indexesOf(status, "|");


        SpannableString spannable =
                new SpannableString(status.trim());

        // Each separator gets its own 11dip size span and TextColorSpan with color #515761,
        // covering just that one character from index to index plus one.
        for (int i = 0; i < indexList.size(); i++) {
             LogUtils.info("textSpan == " + indexList.get(i));
            // 设置字体大小
            AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(11, true);
            // 设置字体前景色
            TextColorSpan textColorSpan =
                    new TextColorSpan(ScreenUtils.dpToPx(11.0F), Color.parseColor("#515761"));
            // 设置指定位置文字的大小
            spannable.setSpan(textSizeSpan, indexList.get(i), indexList.get(i) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置指定位置的文字颜色
            spannable.setSpan(textColorSpan, indexList.get(i), indexList.get(i) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        // Falls back to the smart_switch string when the device has no name.
        baseViewHolder.setText(
                R.id.nameTxt,
                TextUtils.isEmpty(configBean.getDeviceName()) ? mContext.getResources().getString(R.string.smart_switch) :
                        configBean.getDeviceName());
        TextView textView = baseViewHolder.getView(R.id.statusTxt);
        textView.setText(spannable);
    }

    /**
     * 绑定窗帘数据
     */
    public final void bindCurtain(BaseViewHolder baseViewHolder, SceneEditHeadModel.ConfigBean configBean) {
        // Only the first item is read; a null or empty list, or a null first item, leaves
        // statusTxt unchanged.
        List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = configBean.getItems();
        if (itemsBeans != null && itemsBeans.size() > 0) {
            SceneEditHeadModel.ConfigBean.ItemsBean itemsBean = itemsBeans.get(0);
            if (itemsBean != null) {
                // A value of "1" shows the open string, and any other value, null included, shows
                // the close string.
                if ("1".equals(itemsBean.getValue())) {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
                } else {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
                }
            }
        }

        if (!TextUtils.isEmpty(configBean.getDeviceName())) {
            baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
        }
    }

    /**
     * 绑定投影仪数据
     */
    public final void bindProjector(BaseViewHolder baseViewHolder, SceneEditHeadModel.ConfigBean configBean) {
        // Follows the same rule as bindCurtain: the first item's value "1" means open and anything
        // else means closed.
        List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = configBean.getItems();
        if (itemsBeans != null && itemsBeans.size() > 0) {
            SceneEditHeadModel.ConfigBean.ItemsBean itemsBean = itemsBeans.get(0);
            if (itemsBean != null) {
                if ("1".equals(itemsBean.getValue())) {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
                } else {
                    baseViewHolder.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
                }
            }
        }

        if (!TextUtils.isEmpty(configBean.getDeviceName())) {
            baseViewHolder.setText(R.id.nameTxt, configBean.getDeviceName());
        }
    }


}
