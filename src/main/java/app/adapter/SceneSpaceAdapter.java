/*
 * Shows one energize space per cell as "floor | label". Cells of type 1 get the view-all
 * background and accent text colour, and every other type gets the normal look.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;

import java.util.List;

public class SceneSpaceAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {


    public SceneSpaceAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        // A cell with floor "3F" and label "Lobby" reads "3F | Lobby".
        helper.setText(R.id.nameTxt, item.getFloor() + " | " + item.getLabel());
        // Background and colour are both set on each bind, so a recycled cell never keeps the
        // other style.
        helper.setBackgroundRes(R.id.card_view, item.getType() == 1 ?
                R.drawable.shape_edit_space_look_all_bg : R.drawable.shape_edit_space_bg);
        helper.setTextColor(R.id.nameTxt, Color.parseColor(item.getType() == 1 ?
                "#6E8DF5" : "#a6FFFFFF"));
    }
}
