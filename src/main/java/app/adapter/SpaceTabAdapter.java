/*
 * Shows space tabs and highlights the one at selectedPosition. setSelectedPosition stores the new
 * index and rebinds every row. convert then compares each holder's adapter position with that
 * index to choose the selected or dimmed look and background.
 */
package app.adapter;

import android.widget.ImageView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpaceTabAdapter extends BaseQuickAdapter<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean
        , BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted at first; writing the public field directly
     * does not redraw anything.
     */
    public int selectedPosition = 0;

    public SpaceTabAdapter(int layoutResId, List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh redraws both the tab that lost the highlight and the one that gained it.
        notifyDataSetChanged();
    }

    @Override
    public void convert(
            BaseViewHolder holder
            , SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean treeVosSpaceBean) {

        ImageView imageView = holder.getView(R.id.iconImg);
        if (holder.getAdapterPosition() == selectedPosition) {

            // 选中
            imageView.setAlpha(1f);
            // The selected branch puts the icon's alpha back to full, undoing the dimming a
            // recycled view may carry from the other branch.
            holder.setAlpha(R.id.iconImg, 255f);
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.card_view,R.drawable.shape_smart_house_select_bg);

        } else {
            holder.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a4d));

            // 将透明度应用到 ImageView
            imageView.setAlpha(0.36f);
            // An unselected tab has its icon dimmed to 0.36 alpha and uses the not-selected card
            // background.
            holder.setBackgroundRes(R.id.card_view,R.drawable.shape_smart_house_not_select_bg);

        }
        holder.setText(R.id.nameTxt, treeVosSpaceBean.getName());
        // The tab's device count fills the equipment_name_num string.
        holder.setText(
                R.id.houseValueTxt,
                mContext.getResources().getString(R.string.equipment_name_num, treeVosSpaceBean.getDeviceNum()));
 
    }
}
