/*
 * Shows a user's refunds in a list whose row layout depends on the item's type, and also serves as
 * a paged ListView target fed through ListHelper. convert routes types 0 to 3 to four bind
 * methods, each casting the item to RefundStatusDetailModel.ResultBean and filling time,
 * close-type text, title and formatted amount. Only the wait-check row also registers its
 * cancel-refund button for the host's child-click listener. Incoming results arrive through
 * showResult, which hands the raw object to ListHelper.bindData, while appendItems replaces all
 * rows and setItems adds rows at the end.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.list.ListView;
import app.list.ListHelper;
import app.util.LogUtils;
import app.util.NumberUtils;

public class RefundStatusAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements ListView<RefundStatusDetailModel.ResultBean> {
    public RefundStatusAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_refund_status_wait_check_layout);
        addItemType(1, R.layout.item_refund_status_success_layout);
        addItemType(2, R.layout.item_refund_status_close_layout);
        addItemType(3, R.layout.item_refund_status_wait_bank_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Serializes the whole item with a new Gson on every bind, including rebinds while
        // scrolling.
        LogUtils.info("initRefundClose == " + helper.getItemViewType() + "," + new Gson().toJson(item));
        switch (helper.getItemViewType()) {
            case 0:
                bindWaitCheckStatus(helper, (RefundStatusDetailModel.ResultBean) item);
                break;

            case 1:
                bindSuccessStatus(helper, (RefundStatusDetailModel.ResultBean) item);
                break;

            // Type 2 was registered with the close layout and type 3 with the wait-bank layout,
            // and they call bindWaitBankStatus and bindCloseStatus respectively; the bind methods
            // other than wait-check set the same four fields, so the layout alone decides how
            // those rows look.
            case 2:
                bindWaitBankStatus(helper, (RefundStatusDetailModel.ResultBean) item);
                break;

            case 3:
                bindCloseStatus(helper, (RefundStatusDetailModel.ResultBean) item);
                break;
        }
    }

    public final void bindCloseStatus(BaseViewHolder helper, RefundStatusDetailModel.ResultBean model) {
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        // closeType "1" yields refund_initiate, any other value or null yields refund_stystem; the
        // same rule repeats in all four bind methods.
        helper.setText(R.id.refundReasonTxt, "1".equals(model.getCloseType()) ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.payItemNameTxt, model.getRefundTitle());
        helper.setText(R.id.moneyValueTxt, NumberUtils.formatDouble(model.getAmount()));
    }

    public final void bindWaitBankStatus(BaseViewHolder helper, RefundStatusDetailModel.ResultBean model) {
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.refundReasonTxt, "1".equals(model.getCloseType()) ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.payItemNameTxt, model.getRefundTitle());
        helper.setText(R.id.moneyValueTxt, NumberUtils.formatDouble(model.getAmount()));
    }

    public final void bindSuccessStatus(BaseViewHolder helper, RefundStatusDetailModel.ResultBean model) {
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.refundReasonTxt, "1".equals(model.getCloseType()) ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.payItemNameTxt, model.getRefundTitle());
        helper.setText(R.id.moneyValueTxt, NumberUtils.formatDouble(model.getAmount()));
    }

    public final void bindWaitCheckStatus(BaseViewHolder helper, RefundStatusDetailModel.ResultBean model) {
        helper.setText(R.id.timeTxt, model.getCreatedDate());
        helper.setText(R.id.refundReasonTxt, "1".equals(model.getCloseType()) ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.payItemNameTxt, model.getRefundTitle());
        helper.setText(R.id.moneyValueTxt, NumberUtils.formatDouble(model.getAmount()));
        // Only wait-check rows expose this button; its tap goes to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.goCancelRefundBtn);
    }

    @Override
    public void appendItems(List<RefundStatusDetailModel.ResultBean> items) {
        // A null list is ignored and leaves the rows as they are; otherwise the items are copied
        // into a List<MultiItemEntity> because setNewData takes that element type, and all
        // existing rows are replaced.
        if (items != null) {
            List<MultiItemEntity> list = new ArrayList<>();
            list.addAll(items);
            this.setNewData(list);
        }
    }

    @Override
    public void setItems(List<RefundStatusDetailModel.ResultBean> items) {
        // Unlike appendItems, this keeps existing rows and adds the new ones after them; null is
        // ignored.
        if (items != null) {
            this.addData(items);
        }
    }

    @Override
    public void showResult(Object result) {
        ListHelper.bindData(this, result);
    }

    @Override
    public boolean isEmpty() {
        return ListHelper.hasMore(this);
    }

    /**

     * The number of rows loaded so far, which the list proxies compare with the server's total.

     */

    @Override

    public int getCurrentPage() {

        // For example, after two loads of 20 and 7 rows this returns 27, not a page number of 2.
        return getData().size();

    }


    @Override
    public void setCurrentPage(int pn) {
        ListHelper.setState(this, pn);
    }
}
