/*
 * Extends BaseModel with a public integer index and a public selected flag, reached through plain
 * getters and setters.
 */
package com.eltalix.smart.property.model;

import net.talretra.framework.rx.model.BaseModel;

public class BaseTableLayoutModel extends BaseModel {
    public int indexNo;

    public boolean select;

    public int getIndexNo() {
        return indexNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
