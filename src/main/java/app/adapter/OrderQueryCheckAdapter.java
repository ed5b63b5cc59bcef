/*
 * Shows selectable query options, styling each row from its model's checked flag. It offers
 * lookups over that flag, plus a reset that unchecks every model and refreshes the list.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.OrderQueryCheckModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderQueryCheckAdapter extends BaseQuickAdapter<OrderQueryCheckModel, BaseViewHolder> {
    public OrderQueryCheckAdapter(int layoutResId, List<OrderQueryCheckModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderQueryCheckModel item) {
        // Checked rows get the selected background with blue text, and unchecked rows get the
        // other background with white text.
        helper.setBackgroundRes(R.id.layout, item.isChecked() ? R.drawable.shape_order_query_select_bg :
                R.drawable.shape_order_query_not_select_bg);
        helper.setText(R.id.nameTxt, item.getName());
        helper.setTextColor(R.id.nameTxt,
                item.isChecked() ? mContext.getResources().getColor(R.color.blue_6E8DF5) : mContext.getResources().getColor(R.color.white));
    }

    /**
     * 获取选中项.
     */
    public OrderQueryCheckModel getCheckedItem() {
        List<OrderQueryCheckModel> data = getData();
        // Returns the first checked model in list order, or null when the list is empty or nothing
        // is checked. Nothing here limits how many models are checked at once.
        for (OrderQueryCheckModel model : data) {
            if (model.isChecked()) return model;
        }
        return null;
    }

    /**
     * 是否有选中项.
     */
    public boolean hasCheckedItem() {
        List<OrderQueryCheckModel> data = getData();
        for (OrderQueryCheckModel model : data) {
            if (model.isChecked()) return true;
        }
        return false;
    }

    /**
     * 清空所有选项.
     */
    public void clearChecked() {
        // All models are unchecked before notifyDataSetChanged() is called.
        List<OrderQueryCheckModel> data = getData();
        for (OrderQueryCheckModel model : data) {
            model.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
