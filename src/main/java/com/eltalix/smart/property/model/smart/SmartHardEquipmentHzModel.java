/*
 * Wraps a single category string so that a multi-type list adapter can pick a row layout for it;
 * getItemType turns the string into a view type by exact, case-sensitive comparison.
 */
package com.eltalix.smart.property.model.smart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentHzModel extends BaseModel implements MultiItemEntity {


    public String category;

    public SmartHardEquipmentHzModel(String category) {
        this.category = category;
    }

    /**
     * A null or unmatched category falls through to 0, which is also the type given for
     * "ZD0009006", so those rows share one view type; 5 is never returned.
     */
    @Override
    public int getItemType() {
        // Maps the device category code to the list view type.
        if ("ZD0009003".equals(category)) {
            return 3;
        }
        if ("kg".equals(category)) {
            return 4;
        }
        if ("ZD0009004".equals(category)) {
            return 2;
        }
        if ("ZD0009005".equals(category)) {
            return 1;
        }
        if ("ZD0009006".equals(category)) {
            return 0;
        }

        if ("ZD0009007".equals(category)) {
            return 6;
        }
        if ("ZD0009008".equals(category)) {
            return 7;
        }
        if ("ZD0009009".equals(category)) {
            return 8;
        }
        if ("ZD0009010".equals(category)) {
            return 9;
        }
        if ("kt".equals(category)) {
            return 10;
        }
        if ("tyy".equals(category)) {
            return 11;
        }
        if ("cl".equals(category)) {
            return 12;
        }
        return 0;
    }
}
