/*
 * Binds each associated refund deal to a row of the given layout. BillStatusAdapter builds a new
 * instance for its refund-info section every time that item is bound.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.OrderStatusDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssociatedRefundAdapter extends BaseQuickAdapter<OrderStatusDetailModel.AssociatedRefundDeal, BaseViewHolder> {
    public AssociatedRefundAdapter(int layoutResId, List<OrderStatusDetailModel.AssociatedRefundDeal> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderStatusDetailModel.AssociatedRefundDeal item) {
        // Only the refund number is bound; the rest of the row keeps its inflated content.
        helper.setText(R.id.associatedCodeTxt, item.getRefundNo());
    }
}
