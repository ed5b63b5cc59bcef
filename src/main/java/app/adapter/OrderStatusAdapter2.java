/*
 * Draws a vertical timeline of order status steps, one row per OrderStatusChangeModel. Each step
 * is rendered relative to currentStep: earlier steps get a blue dot, the current step gets a
 * layered dot, blue name text and a connector line with no top margin, and later steps get a white
 * dot. The first row alone shows the title, and the last row has no connector line. setCurrentStep
 * moves the highlight and rebinds all rows.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.pay.OrderStatusChangeModel;

import app.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物业缴费订单步骤状态适配器
 */
public class OrderStatusAdapter2 extends BaseQuickAdapter<OrderStatusChangeModel, BaseViewHolder> {

    /**
     * Steps compare against getAdapterPosition(). Rows at or below currentStep get the blue point,
     * and the row equal to it gets the layered drawable.
     */
    public int currentStep = 0;

    public OrderStatusAdapter2(int resId, List<OrderStatusChangeModel> data) {
        super(resId, data);
    }

    /**
     * Rebinds every row, because each row's look depends on how its position compares to
     * currentStep.
     */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, OrderStatusChangeModel item) {
        // titleTxt is shown only on position 0.
        holder.setVisible(R.id.titleTxt, holder.getAdapterPosition() == 0);
        // line0Txt is hidden when getAdapterPosition() equals the last index of getData().
        holder.setVisible(R.id.line0Txt, getData().size() - 1 != holder.getAdapterPosition());


        // Both drawables are loaded on each bind, because the chosen one has its bounds set below.
        Drawable whiteCircleDrawable = mContext.getResources().getDrawable(R.drawable.shape_bill_status_white_point_bg);
        Drawable blueCircleDrawable = mContext.getResources().getDrawable(R.drawable.shape_bill_status_blue_point_bg);

        TextView circleTxt = holder.getView(R.id.circleTxt);
        TextView nameTxt = holder.getView(R.id.nameTxt);

        TextView line0Txt = holder.getView(R.id.line0Txt);
        // The cast requires line0Txt to sit directly in a ConstraintLayout; other layout params
        // would throw ClassCastException.
        ViewGroup.MarginLayoutParams param =
                (ConstraintLayout.LayoutParams) line0Txt.getLayoutParams();

        // Example with currentStep 2: rows 0 and 1 get the blue dot, row 2 is replaced by the
        // layered drawable just below, and rows 3 and up keep the white dot.
        if (currentStep >= holder.getAdapterPosition()) {
            whiteCircleDrawable = blueCircleDrawable;
        }

        if (currentStep == holder.getAdapterPosition()) {
            whiteCircleDrawable = mContext.getResources().getDrawable(R.drawable.layer_bill_order_status_bg);
            // The current step's line starts flush with its row, while every other row gets a 1dp
            // offset. Both branches set the margin, so recycled rows never keep the old value.
            param.topMargin = 0;
            nameTxt.setTextColor(mContext.getResources().getColor(R.color.blue_6E8DF5));
        } else {
            param.topMargin = ScreenUtils.dpToPx(1.0F);
            nameTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // The params are set back so the margin change takes effect in layout.
        line0Txt.setLayoutParams(param);

        // setCompoundDrawables draws using the bounds already on the drawable, so the bounds are
        // set here to its minimum size.
        whiteCircleDrawable.setBounds(0, 0, whiteCircleDrawable.getMinimumWidth(),
                whiteCircleDrawable.getMinimumHeight());
        circleTxt.setCompoundDrawables(whiteCircleDrawable, null, null, null);


        nameTxt.setText(item.getName());
        holder.setText(R.id.timeTxt, item.getTime());
    }
}
