/*
 * Field-less model whose only behavior is reporting item type 0 through MultiItemEntity.
 */
package com.eltalix.smart.property.model.alarm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class AlarmListDealDetailModel extends BaseModel implements MultiItemEntity {


    @Override
    public int getItemType() {
        return 0;
    }
}
