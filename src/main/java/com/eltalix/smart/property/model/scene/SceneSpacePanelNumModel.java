/*
 * A panel device within a space, with the list of its items, each of which links to a scene by id
 * and name. An isError flag marks the panel. Each item also holds two int background fields that
 * are filled through setters. getPanelItemList returns an empty list when no items were assigned.
 */
package com.eltalix.smart.property.model.scene;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneSpacePanelNumModel extends BaseModel {
    /**
     * False by default and changed only through setError.
     */
    public boolean isError;
    public String panelDeviceId;
    public int spaceId;
    public List<PanelItemListBean> panelItemList;

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public boolean isError() {
        return isError;
    }

    public String getPanelDeviceId() {
        return panelDeviceId;
    }

    public List<PanelItemListBean> getPanelItemList() {
        // Returns a new unstored empty list when the field is null, so adding to it does not add
        // items to the panel.
        return panelItemList == null ? new ArrayList<>() : panelItemList;
    }

    public int getSpaceId() {
        return spaceId;
    }

    /**
     * The parameter is named deviceId but is stored into panelDeviceId.
     */
    public void setPanelDeviceId(String deviceId) {
        this.panelDeviceId = deviceId;
    }

    public void setPanelItemList(List<PanelItemListBean> panelItemList) {
        this.panelItemList = panelItemList;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }


    /**
     * One item on the panel, holding scene id and name, tuyaCode and value as strings.
     */
    public static class PanelItemListBean extends BaseModel {
        /**
         * Int background fields stay 0 until setNotSelectBg and setSelectBg are called.
         */
        public int notSelectBg;
        public int selectBg;

        public String itemId;
        public String sceneId;
        public String sceneName;
        public String tuyaCode;
        public String value;

        public int getNotSelectBg() {
            return notSelectBg;
        }

        public int getSelectBg() {
            return selectBg;
        }

        public String getItemId() {
            return itemId;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getValue() {
            return value;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setNotSelectBg(int notSelectBg) {
            this.notSelectBg = notSelectBg;
        }

        public void setSelectBg(int selectBg) {
            this.selectBg = selectBg;
        }
    }
}
