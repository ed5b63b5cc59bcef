/*
 * Holds the data for adding a scene: its name, its scene type, the chosen space items, and the
 * space models the items are picked from. The getters for both lists create and store a list on
 * first use, so anything a caller adds to the returned list is kept. isExist checks a space item
 * against the chosen list. getItemType reports 0, the same item type as SceneEditHeadModel.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.enums.SceneTypeEnum;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneAddModel extends BaseSceneEditModel {
    /**
     * 场景名称
     */
    public String name;
    /**
     * 场景类型
     */
    public SceneTypeEnum sceneTypeEnum;
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceList;

    public List<SceneEnergizeSpaceModel> spaceModelList;

    public String getName() {
        return name;
    }

    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }

    /**
     * Stores the new list, unlike getters that return a throwaway empty list, so items added to
     * the result are kept.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> getSpaceList() {
        if (spaceList == null) {
            spaceList = new ArrayList<>();
        }
        return spaceList;
    }


    /**
     * Never returns an empty list: a null or empty list is replaced by a new one holding a single
     * placeholder SceneEnergizeSpaceModel with an empty children list. An empty list given to
     * setSpaceModelList is replaced, not filled, so the caller's own reference never sees the
     * placeholder.
     */
    public List<SceneEnergizeSpaceModel> getSpaceModelList() {
        if (spaceModelList==null||spaceModelList.size()==0){
            spaceModelList=new ArrayList<>();
            SceneEnergizeSpaceModel sceneEnergizeSpaceModel=new SceneEnergizeSpaceModel();
            List<SceneEnergizeSpaceModel.ChildrenBean> children=new ArrayList<>();
            sceneEnergizeSpaceModel.setChildren(children);
            spaceModelList.add(sceneEnergizeSpaceModel);

        }
        return spaceModelList;
    }

    /**
     * Scans getSpaceList and stops at the first entry whose getId() matches the argument's. On an
     * unset list it returns false and leaves spaceList holding a new empty list.
     */
    public boolean isExist(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean){
        boolean isExist = false;
        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean : getSpaceList()){
            if (bean.getId() == childrenItemBean.getId()) {
                isExist = true;
                break;
            }
        }

        return isExist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    public void setSpaceList(List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceList) {
        this.spaceList = spaceList;
    }

    public void setSpaceModelList(List<SceneEnergizeSpaceModel> spaceModelList) {
        this.spaceModelList = spaceModelList;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A name with an int type; the one-argument constructor leaves type at 0.
     */
    public static class EditSpaceModel extends BaseModel {
        public String name;
        public int type;

        public EditSpaceModel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public EditSpaceModel(String name, int type) {
            this.name = name;
            this.type = type;

        }
    }
}
