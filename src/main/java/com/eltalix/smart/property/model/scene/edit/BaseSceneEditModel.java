/*
 * Base entry for the scene edit list: it reports view type 0 and span size 0 unless a subclass
 * overrides them, as SceneAddItemModel does with type 1.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.picker.SpanSizeProvider;

import net.talretra.framework.rx.model.BaseModel;

public class BaseSceneEditModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }
}
