/*
 * A floor record holding its own id, a buildingId, a name and an mxgraphId. Any layout behaviour
 * comes from BaseTableLayoutModel.
 */
package com.eltalix.smart.property.model.project;

import com.eltalix.smart.property.model.BaseTableLayoutModel;

/**
 * 楼层
 *
 */

public class BuildFloorModel extends BaseTableLayoutModel {
    public int buildingId;
    public int id;
    /**
     * Typed Object, so it can hold any value. Check its runtime type before casting.
     */
    public Object mxgraphId;
    public String name;

    public int getBuildingId() {
        return buildingId;
    }

    public int getId() {
        return id;
    }

    public Object getMxgraphId() {
        return mxgraphId;
    }

    public String getName() {
        return name;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMxgraphId(Object mxgraphId) {
        this.mxgraphId = mxgraphId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
