/*
 * Shows a list of orders as cards whose item type selects a layout, and implements the list
 * contract through which ListHelper fills it. convert logs the item as JSON, casts it to
 * OrderListDetailModel.ResultBean, and fills creation time, amount, title and seller, adding
 * buttons and height rules per state. appendItems replaces the data with a copy of the given
 * items, while setItems adds them after the current rows. The remaining list methods delegate to
 * ListHelper or report the loaded row count.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;

import app.list.ListHelper;
import app.list.ListView;
import app.util.LogUtils;
import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态的适配器;
 */
public class OrderStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements ListView<OrderListDetailModel.ResultBean> {

    /**
     * Type 3 is the completed deal and type 4 is wait-write-off. Types 1 and 4 have layouts but no
     * case in convert, so those rows stay as inflated.
     */
    public OrderStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_order_status_wait_pay_layout);
        addItemType(1, R.layout.item_order_status_pay_in_layout);
        addItemType(2,
                R.layout.item_order_status_deal_close_layout);
        addItemType(4,
                R.layout.item_order_status_wait_write_off_layout);
        addItemType(3,
                R.layout.item_order_status_deal_success_layout);
        addItemType(5, R.layout.item_order_status_refund_deal_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        LogUtils.info("status 111== " + helper.getItemViewType() + "," + new Gson().toJson(item));
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 2:
                bindDealCloseItem(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 3:
                bindDealSuccessItem(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 5:
                bindRefundItem(helper, (OrderListDetailModel.ResultBean) item);
                break;
            case 0:
                bindWaitPayItem(helper, (OrderListDetailModel.ResultBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * 交易关闭.
     */
    public final void bindDealCloseItem(BaseViewHolder helper, OrderListDetailModel.ResultBean model) {
        //生成时间
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        // The amount is turned into text by plain string concatenation rather than
        // NumberUtils.formatDouble, so it appears in Java's default string form for its type.
        helper.setText(R.id.moneyValueTxt, model.getAmount() + "");
        helper.setText(R.id.payItemNameTxt, model.getTitle());
        helper.setText(R.id.payeeNameTxt, model.getSellerName());

    }

    /**
     * 交易成功.
     */
    public final void bindDealSuccessItem(BaseViewHolder helper, OrderListDetailModel.ResultBean model) {
        //生成时间
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, model.getAmount() + "");
        helper.setText(R.id.payItemNameTxt, model.getTitle());
        helper.setText(R.id.payeeNameTxt, model.getSellerName());
        //已支付不需要，退款
        helper.addOnClickListener(R.id.goRefundBtn);
        helper.setVisible(R.id.goRefundBtn, !model.isRefundSuccess());
        //线
        helper.setVisible(R.id.lineTxt, !model.isRefundSuccess());
        ConstraintLayout constraintLayout = helper.getView(R.id.styleNameTxt);
        // Refunded orders hide the refund button and its line and get the shorter minimum height,
        // 110dp instead of 150dp, converted to pixels for the current screen.
        if (model.isRefundSuccess()) {
            constraintLayout.setMinHeight(ScreenUtils.dpToPx(110F));
        } else {
            constraintLayout.setMinHeight(ScreenUtils.dpToPx(150F));
        }
    }

    //退款
    public final void bindRefundItem(BaseViewHolder helper, OrderListDetailModel.ResultBean model) {
        //生成时间
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.moneyValueTxt, model.getAmount() + "");
        helper.setText(R.id.payItemNameTxt, model.getTitle());
        helper.setText(R.id.payeeNameTxt, model.getSellerName());
    }

    //待支付
    public final void bindWaitPayItem(BaseViewHolder helper, OrderListDetailModel.ResultBean model) {
        //生成时间
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.moneyValueTxt,model.getAmount()+"");
        helper.setText(R.id.payItemNameTxt, model.getTitle());
        helper.setText(R.id.payeeNameTxt, model.getSellerName());
        // Both the pay and cancel taps reach the owning screen as child clicks.
        helper.addOnClickListener(R.id.goPayBtn);
        helper.addOnClickListener(R.id.cancelPayBtn);
    }

    // ListView

    @Override
    public void appendItems(List<OrderListDetailModel.ResultBean> items) {
        // The given items are copied into a new list of the adapter's element type and replace the
        // current data through setNewData.
        List<MultiItemEntity> dta = new ArrayList<>();
        dta.addAll(items);
        setNewData(dta);
    }

    @Override
    public void setItems(List<OrderListDetailModel.ResultBean> items) {
        // Null is ignored; otherwise the items are added after the rows already shown.
        if (items != null) addData(items);
    }

    @Override
    public void showResult(Object data) {
        ListHelper.bindData(this, data);
    }

    @Override
    public boolean isEmpty() {
        // Returns whatever ListHelper.hasMore reports for this adapter.
        return ListHelper.hasMore(this);
    }

    /**

     * The number of rows loaded so far, which the list proxies compare with the server's total.

     */

    @Override

    public int getCurrentPage() {

        // Counts rows, not pages: two added batches of 20 give 40.
        return getData().size();

    }


    @Override
    public void setCurrentPage(int page) {
        // The value is passed to ListHelper.setState and is not stored here.
        ListHelper.setState(this, page);
    }


}
