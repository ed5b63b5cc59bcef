package com.eltalix.smart.property.widget;

import android.content.Context;

import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;
import e.e.a.c.a.e.a_2;

import java.util.List;

/**
 * items must match the adapter's list in order, because getDivider indexes it by position. With
 * the one-argument constructor items stays null and getDivider throws NullPointerException.
 */
public class SmartChangeEnergizeSpaceDividerDecorate extends Y_DividerItemDecoration {

    public List<a_2> items;

    public SmartChangeEnergizeSpaceDividerDecorate(Context context) {
        super(context);
    }


    public SmartChangeEnergizeSpaceDividerDecorate(Context context, List<a_2> items) {
        super(context);
        this.items = items;
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        a_2 multiItemEntity = items.get(itemPosition);
        // ChildrenBean entries get a builder with nothing set. Every other entry is cast to
        // ChildrenItemBean, and any other type throws ClassCastException.
        if (multiItemEntity instanceof SceneEnergizeSpaceModel.ChildrenBean) {
            divider = new c_2()
                    .a();
        } else {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) items.get(itemPosition);
            // The three-step cycle follows the bean's own index, not the list position, so
            // ChildrenBean rows in between do not shift it.
            if (childrenItemBean.getIndex() % 3 == 0) {
                divider = new c_2()
                        .d(true, 0x00FFFFFF, 5, 0, 0)
                        .b(true, 0x00FFFFFF, 10, 0, 0)
                        .a();
            } else if (childrenItemBean.getIndex() % 3 == 1) {
                divider = new c_2()
                        .c(true, 0x00FFFFFF, 5, 0, 0)
                        .d(true, 0x00FFFFFF, 5, 0, 0)
                        .b(true, 0x00FFFFFF, 10, 0, 0)
                        .a();
            } else {
                divider = new c_2()
                        .c(true, 0x00FFFFFF, 5, 0, 0)
                        .b(true, 0x00FFFFFF, 10, 0, 0)
                        .a();
            }
        }

        return divider;
    }
}
