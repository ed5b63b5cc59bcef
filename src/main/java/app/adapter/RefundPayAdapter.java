/*
 * Binds refund-payment rows in a multi-type list: three view types are registered against layouts,
 * but convert fills in only type-0 rows, each cast to RefundPayDetailModel and passed to
 * renderRefundPayDetail. That method turns the numeric status into a title string and the cancel
 * button's visibility, copies the model's text fields into the row, and registers the cancel
 * button as a child-click target for the host's listener. A tap on the title builds the refund's
 * state-change list from the same model and starts OrderStatusChangeActivity with it.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.OrderStatusChangeActivity;
import com.eltalix.smart.property.model.pay.OrderStatusChangeModel;
import com.eltalix.smart.property.model.pay.RefundPayDetailModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import app.util.LogUtils;
import app.util.NumberUtils;

public class RefundPayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public RefundPayAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_refund_pay_layout);
        addItemType(1, R.layout.item_bill_refund_layout);
        addItemType(2, R.layout.item_bill_refund_submit_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's MultiItemEntity type, so any type-0 item must be a
        // RefundPayDetailModel or the cast below throws ClassCastException.
        if (helper.getItemViewType() == 0) {
            RefundPayDetailModel model = (RefundPayDetailModel) item;
            renderRefundPayDetail(helper, model);
        }
    }

    public final void renderRefundPayDetail(BaseViewHolder helper, RefundPayDetailModel model) {
        LogUtils.info("cancelPayBtn == " + model.getStatus());
        String refundStatus = "";

        // Only status 1 shows the cancel button; 2, 3 and 4 hide it, and any other value leaves
        // the title empty and the button's visibility unchanged.
        switch (model.getStatus()) {
            case 1:
                helper.setVisible(R.id.cancelPayBtn, true);
                refundStatus = mContext.getResources().getString(R.string.wait_check);
                break;

            case 2:
                helper.setVisible(R.id.cancelPayBtn, false);
                refundStatus = mContext.getResources().getString(R.string.wait_refund_bank_deal);
                break;

            case 3:
                helper.setVisible(R.id.cancelPayBtn, false);
                refundStatus = mContext.getResources().getString(R.string.refund_close);
                break;

            case 4:
                helper.setVisible(R.id.cancelPayBtn, false);
                refundStatus = mContext.getResources().getString(R.string.refund_success);
                break;
        }

        helper.setText(R.id.titleTxt, refundStatus);
        helper.setText(R.id.refundReasonTxt, model.getRefundTitle());
        helper.setText(R.id.billAmountValueTxt, NumberUtils.formatDouble(model.getAmount()));
        // A closeType of "1" picks the refund_initiate text; anything else, null included since
        // "1".equals(null) is false, picks refund_stystem.
        helper.setText(R.id.typeValueTxt, "1".equals(model.getCloseType()) ? mContext.getResources().getString(R.string.refund_initiate) : mContext.getResources().getString(R.string.refund_stystem));
        helper.setText(R.id.reasonValueTxt, model.getRefundReason());
        helper.setText(R.id.serialValueTxt, model.getRefundNo());
        helper.setText(R.id.timeValueTxt, model.getCreatedDate());
        helper.setText(R.id.associatedCodeTxt, model.getChargeOrderDetailCode());
        // Taps on the cancel button are not handled here but go to the adapter's item-child click
        // listener set by the host.
        helper.addOnClickListener(R.id.cancelPayBtn);
        // Tapping the status title opens the refund's state history, focused on the latest entry
        helper.getView(R.id.titleTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderStatusChangeActivity.class);

                Bundle bundle = new Bundle();
                List<OrderStatusChangeModel> list = OrderStatusChangeModel.getRefundOrderStateChangeList(model);
                // The cast needs the returned list to implement Serializable, or it throws
                // ClassCastException; int_key is the last index, e.g. 2 for three entries, or -1
                // if the list is empty.
                bundle.putSerializable("serial_key", (Serializable) list);
                bundle.putInt("int_key", list.size() - 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
