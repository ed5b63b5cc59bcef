/*
 * Models a tree of floors (ChildrenBean) under one top-level node, each floor holding space
 * entries (ChildrenItemBean) with a check flag. setAllLastSpaceList applies an earlier selection
 * to the tree by matching ids, and getAllSpaceList reads the checked spaces back out. Both walk
 * the children field directly, so the tree must be filled first by setChildren or by
 * deserialization. The nested classes also report an item type and a span size: 0 and 3 for
 * floors, 1 and 1 for spaces. List adapters use these values to tell rows apart and to size them.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import app.util.picker.SpanSizeProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class SceneEnergizeSpaceModel extends BaseModel {

    public List<ChildrenBean> children;
    public String key;
    public String label;
    public int id;
    public Object disabled;

    public List<ChildrenBean.ChildrenItemBean> allLastSpaceList;

    // Collects all checked spaces, tagging each with its floor label
    public List<ChildrenBean.ChildrenItemBean> getAllSpaceList(){
        // The result holds the tree's own item objects, not copies, so the setFloor call writes
        // into the tree as well. For example, floor "3F" with space A checked and B unchecked
        // yields [A], and A.floor becomes "3F". Results follow floor order, then space order.
        List<ChildrenBean.ChildrenItemBean> spaceList0 = new ArrayList<>();
        for (ChildrenBean childrenBean : children) {
            // The local children hides the field inside the loop. A floor with a null list yields
            // an empty list here and adds nothing.
            List<ChildrenBean.ChildrenItemBean> children = childrenBean.getChildren();
            for (ChildrenBean.ChildrenItemBean childrenBean1 : children) {
                if(childrenBean1.isCheck()){
                    childrenBean1.setFloor(childrenBean.getLabel());
                    spaceList0.add(childrenBean1);
                }
            }
        }
        return spaceList0;
    }

    public List<ChildrenBean> getFloorAllSpaceList(){
        // Builds a new list holding the same floor objects, so reordering the result leaves the
        // model's list as it is. Changes made to a floor show up in both lists.
        List<ChildrenBean> spaceList0 = new ArrayList<>();
        for (ChildrenBean childrenBean : children) {
            spaceList0.add(childrenBean);
        }
        return spaceList0;
    }
    public List<ChildrenBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public int getId() {
        return id;
    }

    public Object getDisabled() {
        return disabled;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDisabled(Object disabled) {
        this.disabled = disabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // Clears every check flag, then copies the check state of items with matching ids
    public void setAllLastSpaceList(List<ChildrenBean.ChildrenItemBean> allLastSpaceList) {
        // The list reference is kept as passed in.
        this.allLastSpaceList = allLastSpaceList;
        // Resetting first means a space that is missing from the new list ends up unchecked,
        // rather than keeping its old flag.
        for (ChildrenBean childrenBean : children) {
            List<ChildrenBean.ChildrenItemBean> children = childrenBean.getChildren();
            for (ChildrenBean.ChildrenItemBean childrenBean1 : children) {
                childrenBean1.setCheck(false);
            }
        }
        // Matching is by int id across every floor, so an id found on two floors is set on both.
        // If the list repeats an id, the later entry wins. Example: the tree has spaces 5 and 7
        // both checked, and the list holds only {id 5, check true}. Afterwards 5 is checked and 7
        // is unchecked. An entry with check false also leaves its match unchecked.
        for (ChildrenBean.ChildrenItemBean itemBean : allLastSpaceList) {
            for (ChildrenBean childrenBean : children) {
                List<ChildrenBean.ChildrenItemBean> children = childrenBean.getChildren();
                for (ChildrenBean.ChildrenItemBean childrenBean1 : children) {
                    if(childrenBean1.getId()==itemBean.getId()){
                        childrenBean1.setCheck(itemBean.isCheck());
                    }
                }
            }
        }
        // The whole tree is serialized for this log line, so its cost grows with the number of
        // floors and spaces.
        LogUtils.info("allLastSpaceList == "+new Gson().toJson(children));
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A floor node: its children list holds the spaces shown in the grid under it.
     */
    public static class ChildrenBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {


        @Override
        public int getSpanSize() {
            return 3;
        }

        @Override
        public int getItemType() {
            return 0;
        }


        public String key;
        public String label;
        public int id;
        public Object disabled;
        public List<ChildrenItemBean> lastChildren;

        public List<ChildrenItemBean> children;

        /**
         * Unlike getChildren, this getter stores the list it creates, so items added to the
         * returned list stay in lastChildren.
         */
        public List<ChildrenItemBean> getLastChildren() {
            if(lastChildren==null){
                lastChildren = new ArrayList<>();
            }
            return lastChildren;
        }

        public List<ChildrenItemBean> getChildren() {
            // The empty list is not stored, so adding to it does not change the floor.
            return children == null ? new ArrayList<>() : children;
        }

        public int getId() {
            return id;
        }

        public Object getDisabled() {
            return disabled;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDisabled(Object disabled) {
            this.disabled = disabled;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setChildren(List<ChildrenItemBean> children) {
            this.children = children;
        }

        /**
         * A selectable space leaf. Its children field is an untyped Object and is not walked by
         * any method shown here.
         */
        public static class ChildrenItemBean extends BaseModel implements MultiItemEntity, SpanSizeProvider {


            @Override
            public int getSpanSize() {
                return 1;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * The selection flag: setAllLastSpaceList writes it and getAllSpaceList reads it.
             */
            public boolean check;
            public Object children;

            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }

            public int floorId;
            public int id;
            public String key;
            public String label;
            public List<Integer> includeIndexList;
            public int index;
            public int type;
            public Object disabled;
            /**
             * Set by getAllSpaceList from the parent floor's label when the space is checked;
             * otherwise it holds whatever was set or deserialized.
             */
            public String floor;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean isCheck) {
                this.check = isCheck;
            }

            public String getFloor() {
                return floor;
            }

            public int getFloorId() {
                return floorId;
            }

            public int getId() {
                return id;
            }

            public List<Integer> getIncludeIndexList() {
                return includeIndexList == null ? new ArrayList<>() : includeIndexList;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public void setFloorId(int floorId) {
                this.floorId = floorId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIncludeIndexList(List<Integer> includeIndexList) {
                this.includeIndexList = includeIndexList;
            }

            public int getIndex() {
                return index;
            }

            public Object getDisabled() {
                return disabled;
            }

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public int getType() {
                return type;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setDisabled(Object disabled) {
                this.disabled = disabled;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
