/*
 * Row adapter for the associated refund deals of an order status model; the constructor passes the
 * row layout id and entry list to BaseQuickAdapter, and convert sets no views.
 */
package app.adapter;

import com.eltalix.smart.property.model.pay.OrderStatusDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssociatedRefundDealAdapter extends BaseQuickAdapter<OrderStatusDetailModel.AssociatedRefundDeal, BaseViewHolder> {


    public AssociatedRefundDealAdapter(int layoutResId, List<OrderStatusDetailModel.AssociatedRefundDeal> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderStatusDetailModel.AssociatedRefundDeal item) {

    }
}
