/*
 * Holds one bill search option: a name given at construction and a list of Integer indexes it
 * includes. getIncludeIndexList returns a new empty list when unset, without storing it, so
 * additions to that result are lost.
 */
package com.eltalix.smart.property.model.pay;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class BillSearchDetailModel extends BaseModel {
    public List<Integer> includeIndexList;
    public String name;

    public BillSearchDetailModel(String name) {
        this.name = name;
    }

    public List<Integer> getIncludeIndexList() {
        return includeIndexList == null ? new ArrayList<>() : includeIndexList;
    }

    public String getName() {
        return name;
    }

    public void setIncludeIndexList(List<Integer> includeIndexList) {
        this.includeIndexList = includeIndexList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
