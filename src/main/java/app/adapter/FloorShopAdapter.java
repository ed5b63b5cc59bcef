/*
 * Shows a horizontal row of floor or shop names and marks one as selected by adapter position.
 * Each row gets white text and a visible circleTxt dot when its position equals selectedIndex, and
 * dimmed text with the dot gone otherwise. setSelectedIndex changes the selection and redraws
 * every row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import app.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FloorShopAdapter extends BaseQuickAdapter<SmartHardProjectFloorShopModel.TreeVosBean, BaseViewHolder> {
    /**
     * Holds an adapter position, not an item id. Its default of 0 makes the first row selected
     * before any call to setSelectedIndex.
     */
    public int selectedIndex = 0;

    public FloorShopAdapter(int resId, List<SmartHardProjectFloorShopModel.TreeVosBean> data) {
        super(resId, data);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Every row is rebound, because each one compares getAdapterPosition() with selectedIndex.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, SmartHardProjectFloorShopModel.TreeVosBean item) {
        TextView nameTxt = holder.getView(R.id.nameTxt);

        // Only the row with getAdapterPosition() == 0 has no left padding. All others get 10dp on
        // both sides.
        if (holder.getAdapterPosition() == 0) {
            nameTxt.setPadding(0, 0, ScreenUtils.dpToPx(10.0F), 0);
        } else {
            nameTxt.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
        }
        // Text, color and dot are all set on each bind, so a recycled holder never keeps the
        // previous row's selected look.
        holder.setText(R.id.nameTxt, item.getName());
        // Selected row: white. Other rows: white_a4d.
        holder.setTextColor(R.id.nameTxt, holder.getAdapterPosition() == selectedIndex ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.white_a4d));
        // GONE rather than INVISIBLE, so unselected rows take no space for the dot.
        holder.getView(R.id.circleTxt).setVisibility(holder.getAdapterPosition() == selectedIndex ? View.VISIBLE : View.GONE);
    }
}
