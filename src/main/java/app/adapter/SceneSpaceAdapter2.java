/*
 * Binds the cells of the scene-edit space grid. When a floor is present, the label is prefixed
 * with it and " | ". Cells of type 1, such as the "查看全部" cell that SceneEditAdapter appends, get
 * the look-all background and blue text. Other cells get the normal background and translucent
 * white text.
 */
package app.adapter;

import android.graphics.Color;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SceneSpaceAdapter2 extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {

    public SceneSpaceAdapter2(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item) {
        // Example: floor "3F" with label "A01" shows "3F | A01". An empty floor shows only the
        // label.
        helper.setText(R.id.nameTxt, StringUtils.isEmpty(item.getFloor()) ? item.getLabel() : item.getFloor() + " | " + item.getLabel());
        helper.setBackgroundRes(R.id.card_view, item.getType() == 1 ? R.drawable.shape_edit_space_look_all_bg : R.drawable.shape_edit_space_bg);
        helper.setTextColor(R.id.nameTxt, Color.parseColor(item.getType() == 1 ? "#6E8DF5" : "#a6FFFFFF"));
    }
}
