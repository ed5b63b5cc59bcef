/*
 * Binds AHU detail rows into a list with two layouts, where every row is an AhuDetailModel and its
 * item type picks the layout. Type 1 rows show a plain name and value, with an optional bottom
 * line. Type 0 rows show a temperature with a unit suffix and an icon for its level. convert
 * dispatches on the view type the library reports for the holder, so each model's type must match
 * one registered in the constructor.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.ahu.AhuDetailModel;

import app.util.NumberUtils;

import java.util.List;

/**
 * ahu 详情适配器
 *
 */
public class AhuDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public AhuDetailAdapter(List<MultiItemEntity> items) {
        super(items);
        // Both layouts are bound from the same model class, and these type numbers must match the
        // cases convert switches on.
        addItemType(1, R.layout.item_ahu_data_detail_layout);
        addItemType(0, R.layout.item_ahu_data_back_temp_detail_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case 0:
                convertTemperature(helper, (AhuDetailModel) multiItemEntity);
                break;
            case 1:
                convertDetail(helper, (AhuDetailModel) multiItemEntity);
                break;
            default:
                break;
        }
    }

    public final void convertDetail(BaseViewHolder helper, AhuDetailModel item) {
        helper.setVisible(R.id.line0Txt, item.isShowBottomLine());
        helper.setText(R.id.dataNameTxt, item.getName());
        helper.setText(R.id.dataValueTxt, item.getValue());
    }

    public final void convertTemperature(BaseViewHolder helper, AhuDetailModel item) {
        helper.setText(R.id.dataNameTxt, item.getName());
        helper.setText(R.id.dataValueTxt, NumberUtils.toOneDecimal(item.getValue()) + mContext.getResources().getString(R.string.temperature_unit));
        // An empty value hides the icon and skips parsing, so only non-empty values reach
        // Double.parseDouble.
        if (TextUtils.isEmpty(item.getValue())) {
            helper.setVisible(R.id.iconImg, false);
        } else {
            helper.setVisible(R.id.iconImg, true);
            double number = Double.parseDouble(item.getValue());
            // The bands are strict at both ends: above 28 is high, below 24 is low, and 24 through
            // 28 inclusive is normal. For example, "28" gives normal and "28.1" gives high.
            if (number > 28) {
                helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_high);
            } else if (number < 24) {
                helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_low);
            } else {
                helper.setBackgroundRes(R.id.iconImg, R.mipmap.icon_ahu_function_normal);
            }
        }
    }
}
