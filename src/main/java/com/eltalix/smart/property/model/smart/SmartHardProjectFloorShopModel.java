/*
 * Models a two-level tree: this object holds TreeVosBean nodes, and each node holds
 * TreeVosSpaceBean leaves that carry per-leaf device counts. getAllTreeVos and getAllTreeVosSpace
 * each build a new list for display, with a synthetic first entry named "全部" that aggregates the
 * level below. The stored lists are left unchanged.
 */
package com.eltalix.smart.property.model.smart;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardProjectFloorShopModel extends BaseModel {
    public int deviceNum;
    public Boolean disabled;
    public int id;
    public String name;
    public List<TreeVosBean> treeVos;

    /**
     * Returns a new list with a synthetic node named "全部" at index 0, followed by the stored
     * nodes. That node's leaves are every leaf of every non-null node, flattened in order; nodes A
     * with 2 leaves and B with 3 give [全部 (5 leaves), A, B]. A null field returns an empty list
     * with no synthetic node, while an empty field returns only the synthetic node with no leaves.
     */
    public List<TreeVosBean> getAllTreeVos() {
        List<TreeVosBean> treeVos = new ArrayList<>();
        if (this.treeVos == null) {
            return new ArrayList<>();
        }

        treeVos.addAll(this.treeVos);
        TreeVosBean treeVosBean = new TreeVosBean();
        treeVosBean.setName("全部");
        List<TreeVosBean.TreeVosSpaceBean> spaceBeans = new ArrayList<>();
        for (TreeVosBean treeVosBean1 : this.treeVos) {
            if (treeVosBean1 != null && treeVosBean1.getTreeVos() != null && treeVosBean1.getTreeVos().size() > 0) {
                spaceBeans.addAll(treeVosBean1.getTreeVos());
            }
        }
        treeVosBean.setTreeVos(spaceBeans);
        treeVos.add(0, treeVosBean);
        return treeVos;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TreeVosBean> getTreeVos() {
        return treeVos == null ? new ArrayList<>() : treeVos;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTreeVos(List<TreeVosBean> treeVos) {
        this.treeVos = treeVos;
    }

    public static class TreeVosBean extends BaseModel {

        public Object disabled;
        public int id;
        public String name;
        public List<TreeVosSpaceBean> treeVos;

        /**
         * Same pattern one level down. The synthetic "全部" leaf at index 0 carries the sum of the
         * leaves' device counts, so leaves with 2 and 5 devices give it 7, and the leaves
         * themselves follow it. A null field gives an empty list; an empty one gives only the
         * synthetic leaf with count 0.
         */
        public List<TreeVosSpaceBean> getAllTreeVosSpace() {
            List<TreeVosSpaceBean> treeVosSpaceBeans = new ArrayList<>();
            if (treeVos == null) {
                return new ArrayList<>();
            }

            treeVosSpaceBeans.addAll(treeVos);
            TreeVosSpaceBean treeVosSpaceBean = new TreeVosSpaceBean();
            treeVosSpaceBean.setName("全部");
            int num = 0;
            // Collected as List<Object> because a leaf's treeVos field is typed Object.
            List<Object> spaceBeans = new ArrayList<>();
            for (TreeVosSpaceBean treeVosSpaceBean1 : treeVos) {
                num += treeVosSpaceBean1.getDeviceNum();
                spaceBeans.add(treeVosSpaceBean1);
            }
            treeVosSpaceBean.setDeviceNum(num);
            treeVosSpaceBean.setTreeVos(spaceBeans);
            treeVosSpaceBeans.add(0, treeVosSpaceBean);
            return treeVosSpaceBeans;
        }

        public Object getDisabled() {
            return disabled;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TreeVosSpaceBean> getTreeVos() {
            return treeVos == null ? new ArrayList<>() : treeVos;
        }

        public void setDisabled(Object disabled) {
            this.disabled = disabled;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTreeVos(List<TreeVosSpaceBean> treeVos) {
            this.treeVos = treeVos;
        }

        /**
         * Leaf of the tree. deviceNum is the count summed by getAllTreeVosSpace, and on the
         * synthetic entry the untyped treeVos holds the leaf list.
         */
        public static class TreeVosSpaceBean extends BaseModel {

            public int deviceNum;
            public Boolean disabled;
            public int id;
            public String name;
            public Object treeVos;

            public int getDeviceNum() {
                return deviceNum;
            }

            public Boolean getDisabled() {
                return disabled;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getTreeVos() {
                return treeVos;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }

            public void setDisabled(Boolean disabled) {
                this.disabled = disabled;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTreeVos(Object treeVos) {
                this.treeVos = treeVos;
            }
        }
    }
}
