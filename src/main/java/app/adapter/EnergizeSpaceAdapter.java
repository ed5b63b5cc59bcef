/*
 * Shows floors and their checkable spaces as one flat list: floor headers use view type 0 and
 * space items use view type 1, each with its own layout. The check flag lives on each item bean,
 * and bindItem turns it into a selected or unselected background. getCheckedItems and
 * countCheckedItems scan the flat data list for checked items. getCheckedItemCopies turns those
 * checked items into new beans. getCheckedFloors instead walks each floor's own children and
 * builds floor copies that hold only the checked children.
 */
package app.adapter;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 改变空间-空间列表适配器
 */
public class EnergizeSpaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The data list mixes ChildrenBean floors and ChildrenItemBean spaces, and each entity's item
     * type must be 0 or 1 to match the layouts registered here and the casts in convert.
     */
    public EnergizeSpaceAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_change_smart_scene_space_floor_layout);
        addItemType(1, R.layout.item_change_smart_scene_space_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts rely on view type 0 always holding a ChildrenBean and type 1 a
        // ChildrenItemBean; a mismatch throws ClassCastException, and any other type is left
        // unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindFloor(helper, (SceneEnergizeSpaceModel.ChildrenBean) item);
                break;
            case 1:
                bindItem(helper, (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) item);
                break;
            default:
                break;
        }
    }


    /**
     * 获取选中的数据
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> getCheckedItemCopies() {
        // Each copy carries only floor, floorId, id, label and type, with check forced to true, so
        // callers can change the copies without touching the rows shown here.
        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> copies = new ArrayList<>();
          List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> multiItemEntities = getCheckedItems();
           // Logs the checked items as JSON, which runs the checked-item scan a second time.
           LogUtils.info( "getSelectItem == " + new Gson().toJson(getCheckedItems()));
        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : multiItemEntities) {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean copy = new SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean();
            copy.setFloor(item.getFloor());
            copy.setFloorId(item.getFloorId());
            copy.setId(item.getId());
            copy.setLabel(item.getLabel());
            copy.setType(item.getType());
            copy.setCheck(true);
            copies.add(copy);
        }
        return copies;
    }

    /**
     * For each floor row, appends the floor's checked children whose floorId matches the floor id
     * to that floor's lastChildren list. A floor with at least one such child becomes a new
     * ChildrenBean carrying those children and the floor's disabled, id, key and label; other
     * floors are skipped. Example: a floor with three children, two of them checked, yields one
     * copy holding two children.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean> getCheckedFloors() {
        List<SceneEnergizeSpaceModel.ChildrenBean> copies = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof SceneEnergizeSpaceModel.ChildrenBean) {
                SceneEnergizeSpaceModel.ChildrenBean floor = (SceneEnergizeSpaceModel.ChildrenBean) entity;
                for (MultiItemEntity item : floor.getChildren()) {
                    if (item instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                        SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) item;
                        if (childrenItemBean.isCheck()) {
                            // Only children whose floorId equals this floor's id are collected, so
                            // children listed under a floor but tagged with another floor id are
                            // dropped.
                            if (childrenItemBean.getFloorId() == floor.getId()) {
                             floor.getLastChildren().add(childrenItemBean);
                            }
                        }
                    }
                }

                // A null or empty lastChildren means nothing was checked on this floor, so no copy
                // is made and the floor is absent from the result.
                if (floor.getLastChildren()!=null&&floor.getLastChildren().size()>0){
                    SceneEnergizeSpaceModel.ChildrenBean copy = new SceneEnergizeSpaceModel.ChildrenBean();
                    copy.setChildren(floor.getLastChildren());
                    copy.setDisabled(floor.getDisabled());
                    copy.setId(floor.getId());
                    copy.setKey(floor.getKey());
                    copy.setLabel(floor.getLabel());
                    copies.add(copy);
                }

            }
        }
        return copies;
    }

    /**
     * Returns the checked item beans themselves, not copies, in data-list order; only items that
     * are rows of getData are seen, never children held only inside a floor's child list.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> getCheckedItems() {

        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> copies = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof  SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) entity;
                if (   (( SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean)entity).isCheck()){
                    copies.add(item);
                }

            }
        }
        return copies;
    }
    /**
     * Uses the same filter as getCheckedItems but only counts, so it returns 0 for an empty list
     * or when nothing is checked.
     */
    public int countCheckedItems() {

        int  num = 0;
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof  SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {

                if (   (( SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean)entity).isCheck()){
                    num++;
                  }

            }
        }
        return num;
    }

    /**
     * Logs the whole floor bean as JSON on each bind; the only thing shown is the floor label.
     */
    public final void bindFloor(BaseViewHolder baseViewHolder, SceneEnergizeSpaceModel.ChildrenBean childrenBean) {
       LogUtils.info( "childrenBean ===== " + new Gson().toJson(childrenBean));
        baseViewHolder.setText(R.id.floorNameTxt, childrenBean.getLabel());
    }

    public final void bindItem(BaseViewHolder baseViewHolder, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean) {

        // The background is recomputed from the check flag on every bind, so a recycled view shows
        // the right state once the row is rebound after its flag changes.
        baseViewHolder.setBackgroundRes(
                R.id.styleNameTxt,
                childrenItemBean.isCheck() ? R.drawable.shape_change_energize_space_select_bg : R.drawable.shape_change_energize_space_not_select_bg);
        baseViewHolder.setText(R.id.styleNameTxt, childrenItemBean.getLabel());
    }
}
