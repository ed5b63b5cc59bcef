/*
 * Lists energize spaces floor by floor so that one can be picked. Each row shows a floor label,
 * with its child spaces as tags in a TagFlowLayout. Tapping a tag returns that child to the caller
 * and closes the screen, so the adapter must run inside an Activity that was started for a result.
 * A new TagAdapter is built on every bind from the row's own children list.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 能量空间层级适配器
 *
 */
public class SceneEnergizeSpaceAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean, BaseViewHolder> {


    public SceneEnergizeSpaceAdapter(int layoutResId, List<SceneEnergizeSpaceModel.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEnergizeSpaceModel.ChildrenBean chilBean) {
        helper.setText(R.id.floorTxt, chilBean.getLabel());
        TagFlowLayout historyHistory = helper.getView(R.id.historyHistory);
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> children = chilBean.getChildren();
        TagAdapter flowlayoutAdapter = new TagAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>(children) {
            @Override
            public View getView(FlowLayout parent, int position, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean o) {
                View tag = LayoutInflater.from(mContext).inflate(R.layout.item_smart_energize_space_tag_flow_layout, null);
                TextView routeTxt = tag.findViewById(R.id.routeTxt);
                // Reads the label from the captured children list at this position, the same entry
                // the tag adapter was given as o.
                routeTxt.setText(children.get(position).getLabel());
                return tag;
            }

        };
        historyHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The chosen child goes back under "serial_key" with RESULT_OK. The hosting
                // Activity is finished right after, which ends the pick.
                bundle.putSerializable("serial_key", (Serializable) children.get(position));
                intent.putExtras(bundle);
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
                return false;
            }
        });
        historyHistory.setAdapter(flowlayoutAdapter);
    }
}
