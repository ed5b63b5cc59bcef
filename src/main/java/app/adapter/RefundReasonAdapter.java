/*
 * Shows refund reasons as a single-choice list: the row whose layout position equals
 * selectedPosition gets the check image, the selected background and blue text, and every other
 * row is shown unmarked.
 */
package app.adapter;

import com.eltalix.smart.property.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first reason appears chosen; setting it does not redraw rows, so callers
     * must notify the adapter afterwards.
     */
    public int selectedPosition;

    public RefundReasonAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.titleTxt, item);
        helper.setVisible(R.id.selectImg, selectedPosition == helper.getLayoutPosition());
        helper.setBackgroundRes(R.id.layout, selectedPosition == helper.getLayoutPosition() ? R.drawable.shape_refund_select_bg : R.drawable.shape_refund_reason_not_select_bg);
        helper.setTextColor(R.id.titleTxt, selectedPosition == helper.getLayoutPosition() ? mContext.getResources().getColor(R.color.blue_6E8DF5) : mContext.getResources().getColor(R.color.white_a80));
    }
}
