/*
 * Shows scene panel entries with one highlighted: the row at selectedPosition gets blue name text,
 * the item's own selected icon background, a visible check image and the selected row background,
 * while other rows get the item's unselected background and dimmed text.
 */
package app.adapter;

import android.graphics.Color;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScenePanelAdapter extends BaseQuickAdapter<SceneSpacePanelNumModel.PanelItemListBean, BaseViewHolder> {
    /**
     * Defaults to 0 so the first panel starts highlighted; changing it does not redraw rows, so
     * the caller must notify the adapter.
     */
    public int selectedPosition = 0;

    public ScenePanelAdapter(int layoutResId, List<SceneSpacePanelNumModel.PanelItemListBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, SceneSpacePanelNumModel.PanelItemListBean item) {
        helper.setText(R.id.nameTxt, item.getSceneName());
        if (selectedPosition == helper.getLayoutPosition()){
            helper.setTextColor(R.id.nameTxt, Color.parseColor("#6E8DF5"));
        } else {
            helper.setTextColor(R.id.nameTxt, mContext.getResources().getColor(R.color.white_a80));
        }

        // The values from getSelectBg and getNotSelectBg are used directly as drawable resource
        // ids.
        helper.setBackgroundRes(R.id.iconImg, selectedPosition == helper.getLayoutPosition() ? item.getSelectBg() : item.getNotSelectBg());
        helper.setVisible(R.id.selectImg, selectedPosition == helper.getLayoutPosition());
        helper.setBackgroundRes(R.id.layout, selectedPosition == helper.getLayoutPosition() ? R.drawable.selector_replace_model_four_select_bg : R.drawable.selector_replace_model_four_not_select_bg);

    }
}
