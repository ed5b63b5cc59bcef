/*
 * Pairs a space name used for searching with a list of integer indexes.
 */
package com.eltalix.smart.property.model.scene.edit;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class EnergizeSpaceSearchModel extends BaseModel {

    public List<Integer> includeIndexList;
    public String spaceName;

    public EnergizeSpaceSearchModel(String spaceName) {
        this.spaceName = spaceName;
    }

    public List<Integer> getIncludeIndexList() {
        // A null list yields a new empty list that is not stored, so additions to it are lost;
        // attach a list with setIncludeIndexList.
        return includeIndexList == null ? new ArrayList<>() : includeIndexList;
    }

    public String getSpaceName() {
        return spaceName;
    }


    public void setIncludeIndexList(List<Integer> includeIndexList) {
        this.includeIndexList = includeIndexList;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }
}
