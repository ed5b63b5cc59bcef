package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 创建场景选中的
 */
public class SceneSpaceGroupAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean, BaseViewHolder> {

    /**
     * Each row is one space group. Its label goes in floorTxt, and its children become tags in a
     * TagFlowLayout.
     */
    public SceneSpaceGroupAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean item) {
        helper.setText(R.id.floorTxt, item.getLabel());
        TagFlowLayout flowLayout = helper.getView(R.id.historyHistory);
        final List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childrenX = item.getChildren();
        // A new TagAdapter is built on every bind. It captures this row's childrenX, so a recycled
        // row shows only the current group's children.
        TagAdapter tagAdapter = new TagAdapter(childrenX) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each tag view is inflated fresh with no parent, so the root layout params of the
                // tag layout are not applied. The tag text is the child's label.
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_smart_energize_space_tag_flow_layout, null);
                TextView tv = view.findViewById(R.id.routeTxt);
                tv.setText(childrenX.get(position).getLabel());
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }
}
