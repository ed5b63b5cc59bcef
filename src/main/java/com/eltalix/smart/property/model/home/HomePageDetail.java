/*
 * A home page card whose type field also serves as its item type for a multi-item adapter.
 */
package com.eltalix.smart.property.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

/**
 * 首页卡片：type 0 项目概况，1 实时能耗，2 节能趋势
 */
public class HomePageDetail extends BaseModel implements MultiItemEntity {
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns type unchanged, so the adapter picks the layout registered for the value set through
     * setType.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
