/*
 * An order list entry that always reports view type 0 to a multi-type adapter; OrderResult is an
 * empty nested model.
 */
package com.eltalix.smart.property.model.pay;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class OrderStateListModel extends BaseModel implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    public static class OrderResult extends BaseModel {}

}
