/*
 * Renders the sections of one order's detail screen as a multi-type list. Each entity's item type
 * picks a layout, and convert casts the entity to OrderStatusDetailModel and hands it to the
 * matching bind method. Most bind methods fill the same payee, period, contract, order number and
 * creation-time fields. They also wire the title so that a tap opens OrderStatusChangeActivity
 * with a status-change list under "serial_key" and a position under "int_key". Pay, refund and
 * cancel buttons are registered as child clicks, so the screen that owns the adapter handles them.
 * Two types host nested refund lists, which are rebuilt on every bind.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.OrderStatusChangeActivity;
import com.eltalix.smart.property.model.pay.OrderStatusChangeModel;
import com.eltalix.smart.property.model.pay.OrderStatusDetailModel;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;
import com.eltalix.smart.property.widget.OrderDetailRefundDividerDecorate;

import app.util.picker.countdown.CountDownAction;

import app.util.LogUtils;
import app.util.NumberUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 帐单状态;适配器
 */
public class BillStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //子项取消执行句柄
    public CountDownAction cancelHandle;

    /**
     * Maps item types 0 to 8 to layouts. Only the type number matters here, not the order of
     * registration.
     */
    public BillStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_bill_prepare_pay_layout);

        addItemType(2, R.layout.item_bill_refund_layout);
        addItemType(3, R.layout.item_bill_refund_submit_layout);
        //订单信息
        addItemType(1, R.layout.item_bill_prepare_order_info_layout);
        addItemType(4, R.layout.item_bill_pay_in_layout);
        addItemType(5, R.layout.item_bill_wait_write_off_layout);
        addItemType(6, R.layout.item_bill_deal_success_layout);
        addItemType(7, R.layout.item_bill_deal_close_layout);
        addItemType(8,
                R.layout.item_order_refund_info_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the entity's item type. Every handled type is cast to
        // OrderStatusDetailModel, so an entity of another class carrying one of these types throws
        // ClassCastException.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                bindWaitPay(helper, (OrderStatusDetailModel) item);
                break;
            case 2:
                bindRefundDeals(helper, (OrderStatusDetailModel) item);
                break;
            case 3:
                bindRefundSubmit(helper, (OrderStatusDetailModel) item);
                break;
            case 4:
                // bindPayIn forwards this 2 as the int_key of the status-change screen.
                bindPayIn(helper, (OrderStatusDetailModel) item, 2);
                break;
            case 5:
                bindWaitWriteOff(helper, (OrderStatusDetailModel) item, 3);
                break;
            case 6:
                bindDealSuccess(helper, (OrderStatusDetailModel) item, 4);
                break;
            case 7:
                bindDealClose(helper, (OrderStatusDetailModel) item, 5);
                break;
            case 8:
                bindRefundInfo(helper, (OrderStatusDetailModel) item);
                break;
            // Type 1 lands here, so its order-info layout is shown as inflated with no data bound;
            // any unregistered type also lands here.
            default:
                break;
        }
    }

    /**
     * Only registers the cancel button as a child click, so the owning screen receives the tap; no
     * model fields are written to this layout.
     */
    public final void bindRefundSubmit(BaseViewHolder helper, OrderStatusDetailModel item) {
        helper.addOnClickListener(R.id.cancelPayBtn);
    }

    //关联退款ui
    public final void bindRefundInfo(BaseViewHolder helper, OrderStatusDetailModel item) {
        // The inner adapter is built from the refund list that the model returns at bind time.
        FeedRootRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        AssociatedRefundAdapter adapter = new AssociatedRefundAdapter(R.layout.item_order_correlation_refund_layout,
                item.getRefundVoList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Holders are recycled, so this RecyclerView may come back already decorated. Clearing
        // first keeps a single divider decoration instead of adding one more on each bind.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new OrderDetailRefundDividerDecorate(mContext));
        // A new adapter on each bind replaces whatever the recycled view showed for an earlier
        // order.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the closed-deal layout. The amount goes through NumberUtils.formatDouble, and the
     * other fields are set as the model returns them.
     */
    public final void bindDealClose(BaseViewHolder helper, final OrderStatusDetailModel detail, int typeCode) {
        //应付金额
        helper.setText(R.id.billAmountValueTxt, NumberUtils.formatDouble(detail.getAmount()));
        helper.setText(R.id.payeeNameTxt, detail.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, detail.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, detail.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, detail.getContractNo());
        helper.setText(R.id.orderNoValueTxt, detail.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, detail.getCreatedDate());
        // The listener captures this bind's detail, and a recycled holder gets a new listener on
        // its next bind, so a tap reflects the order currently shown.
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle = new Bundle();
                List<OrderStatusChangeModel> orderStatusChanges =
                        OrderStatusChangeModel.getOrderDealCloseStateChangeList(detail);
                // The cast throws ClassCastException unless the returned list's runtime class
                // implements Serializable.
                bundle.putSerializable("serial_key", (Serializable) orderStatusChanges);
                // Points at the last step of the closed-order list: a four-entry list gives 3, and
                // an empty one gives -1.
                bundle.putInt("int_key", orderStatusChanges.size() - 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Fills the completed-deal layout and shows the refund button only while the model is not
     * marked as refunded.
     */
    public final void bindDealSuccess(BaseViewHolder helper, final OrderStatusDetailModel detail, int typeCode) {
        // 应付金额
        helper.setText(R.id.billAmountValueTxt, NumberUtils.formatDouble(detail.getAmount()));
        LogUtils.info("initDealSuccess == " + detail.isRefundSuccess());
        // 如果是退款成功那么申请退款隐藏否则显示
        helper.setVisible(R.id.goRefundBtn, !detail.isRefundSuccess());
        // The refund button is registered as a child click even when it is hidden, so the owning
        // screen starts the refund.
        helper.addOnClickListener(R.id.goRefundBtn);
        helper.setText(R.id.payeeNameTxt, detail.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, detail.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, detail.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, detail.getContractNo());
        helper.setText(R.id.orderNoValueTxt, detail.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, detail.getCreatedDate());
        // Payment method is set to an empty string, which also clears any text left in a recycled
        // view.
        helper.setText(R.id.payWayValueTxt, "");
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle = new Bundle();
                // Completed deals open the normal status list at position 3, one step past the 2
                // used for the wait-write-off state.
                bundle.putInt("int_key", 3);
                List<OrderStatusChangeModel> orderStatusChanges =
                        OrderStatusChangeModel.getOrderNormalStateChangeList(detail);
                bundle.putSerializable("serial_key", (Serializable) orderStatusChanges);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds the same fields as the completed-deal layout but has no refund button. Its title tap
     * opens the normal status list at position 2.
     */
    public final void bindWaitWriteOff(BaseViewHolder helper, final OrderStatusDetailModel detail, int typeCode) {
        //应付金额
        helper.setText(R.id.billAmountValueTxt, NumberUtils.formatDouble(detail.getAmount()));
        helper.setText(R.id.payeeNameTxt, detail.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, detail.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, detail.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, detail.getContractNo());
        helper.setText(R.id.orderNoValueTxt, detail.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, detail.getCreatedDate());
        //付款方式
        helper.setText(R.id.payWayValueTxt, "");
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 2);
                List<OrderStatusChangeModel> orderStatusChanges =
                        OrderStatusChangeModel.getOrderNormalStateChangeList(detail);
                bundle.putSerializable("serial_key", (Serializable) orderStatusChanges);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Only the title tap is wired here. The status screen receives the passed position, 2 from
     * convert, but no list under "serial_key", and no model fields are bound.
     */
    public final void bindPayIn(BaseViewHolder helper, OrderStatusDetailModel detail, int typeCode) {
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", typeCode);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds an unpaid order: the amount is formatted by NumberUtils.formatDouble and the pay
     * button reports to the owning screen as a child click. A title tap opens the normal status
     * list at position 0.
     */
    public final void bindWaitPay(BaseViewHolder helper, final OrderStatusDetailModel detail) {
        //缴费金额
        helper.setText(R.id.billAmountValueTxt, NumberUtils.formatDouble(detail.getAmount()));
        helper.addOnClickListener(R.id.goPayBtn);
        helper.setText(R.id.payeeNameTxt, detail.getTitle());
        helper.setText(R.id.payeeCompanyValueTxt, detail.getSellerName());
        helper.setText(R.id.payeePeriodValueTxt, detail.getPeriod());
        helper.setText(R.id.associatedCodeValueTxt, detail.getContractNo());
        helper.setText(R.id.orderNoValueTxt, detail.getCode());
        helper.setText(R.id.orderCrateTimeValueTxt, detail.getCreatedDate());
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 0);
                List<OrderStatusChangeModel> statusChangeList =
                        OrderStatusChangeModel.getOrderNormalStateChangeList(detail);
                bundle.putSerializable("serial_key", (Serializable) statusChangeList);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 取消可能的执行动作.
     */
    public void cancelPendingRequest() {
        // With no handle set, this does nothing. The field is not cleared after running, so a
        // second call runs the same action again.
        if (cancelHandle != null) {
            cancelHandle.runAction();
        }
    }

    //退款交易记录
    public final void bindRefundDeals(BaseViewHolder helper, OrderStatusDetailModel detail) {
        FeedRootRecyclerView recyclerView = helper.getView(R.id.refundRecyclerView);
        //构建刷新是UI集合
        final List<OrderStatusDetailModel.AssociatedRefundDeal> refundDeals = new ArrayList<>();
        // The rows are three new AssociatedRefundDeal objects rather than entries from detail, so
        // this list has three rows on every bind.
        refundDeals.add(new OrderStatusDetailModel.AssociatedRefundDeal());
        refundDeals.add(new OrderStatusDetailModel.AssociatedRefundDeal());
        refundDeals.add(new OrderStatusDetailModel.AssociatedRefundDeal());
        final BaseQuickAdapter<OrderStatusDetailModel.AssociatedRefundDeal, BaseViewHolder> adapter =
            new AssociatedRefundDealAdapter(R.layout.item_bill_refund_deal_layout, refundDeals);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutCommonDividerDecorate itemDecoration =
                new LinearLayoutCommonDividerDecorate(mContext, 1.0F, 16.0F, 16.0F, 452984831, true);
        itemDecoration.setShowLastDivider(false);
        // The value passed is the row count, 3, not the last index, 2.
        itemDecoration.setLastPosition(refundDeals.size());
        // As in bindRefundInfo, decorations left on a recycled view are removed before this one is
        // added.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Stops this inner list from taking part in nested scrolling with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        //点击子项
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row tap opens the status screen with no extras, whichever row was tapped.
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
