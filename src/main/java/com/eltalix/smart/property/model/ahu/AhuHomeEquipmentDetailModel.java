package com.eltalix.smart.property.model.ahu;

import e.e.a.c.a.e.a_2;
import app.util.picker.SpanSizeProvider;

import net.talretra.framework.rx.model.BaseModel;

/**
 * Every instance reports item type 0 and span size 0, whatever it holds.
 */
public class AhuHomeEquipmentDetailModel extends BaseModel implements a_2, SpanSizeProvider {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }
}
