/*
 * Spaces a grid that mixes group entries with their child items, looking up each position in the
 * items list. Group entries (ChildrenBean) get an empty divider. Every other entry is cast to
 * ChildrenItemBean, and its own index, not the adapter position, picks one of three column
 * layouts, so the column count restarts in each group. Column gaps come out at 5 + 5 = 10,
 * matching the 10 under each child.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SmartChangeEnergizeSpaceDividerDecorate extends Y_DividerItemDecoration {

    /**
     * Held by reference, not copied, and getDivider indexes it by adapter position, so it must
     * list the same entries in the same order as the adapter. Instances built with the
     * one-argument constructor need it assigned before any divider is requested.
     */
    public List<MultiItemEntity> items;

    public SmartChangeEnergizeSpaceDividerDecorate(Context context) {
        super(context);
    }


    public SmartChangeEnergizeSpaceDividerDecorate(Context context, List<MultiItemEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        MultiItemEntity multiItemEntity = items.get(itemPosition);
        if (multiItemEntity instanceof SceneEnergizeSpaceModel.ChildrenBean) {
            divider = new Y_DividerBuilder()
                    .create();
        } else {
            // Any entry that is not a ChildrenBean must be a ChildrenItemBean, or this cast throws
            // ClassCastException.
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) items.get(itemPosition);
            // Index 0, 3, 6 and so on is the left column, index 1, 4 and so on is the middle
            // column with space on both sides, and the rest form the right column.
            if (childrenItemBean.getIndex() % 3 == 0) {
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0x00FFFFFF, 5, 0, 0)
                        .setBottomSideLine(true, 0x00FFFFFF, 10, 0, 0)
                        .create();
            } else if (childrenItemBean.getIndex() % 3 == 1) {
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true, 0x00FFFFFF, 5, 0, 0)
                        .setRightSideLine(true, 0x00FFFFFF, 5, 0, 0)
                        .setBottomSideLine(true, 0x00FFFFFF, 10, 0, 0)
                        .create();
            } else {
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true, 0x00FFFFFF, 5, 0, 0)
                        .setBottomSideLine(true, 0x00FFFFFF, 10, 0, 0)
                        .create();
            }
        }

        return divider;
    }
}
