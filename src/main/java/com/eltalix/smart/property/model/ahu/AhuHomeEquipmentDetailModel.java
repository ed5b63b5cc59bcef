/*
 * List cell holding no data that always reports item type 0 and span size 0 to its adapter.
 */
package com.eltalix.smart.property.model.ahu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util.picker.SpanSizeProvider;

import net.talretra.framework.rx.model.BaseModel;

public class AhuHomeEquipmentDetailModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }
}
