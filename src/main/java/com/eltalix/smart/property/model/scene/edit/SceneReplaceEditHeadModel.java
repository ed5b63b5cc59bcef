/*
 * Header row for a scene replace-edit list, holding the scene name, space id and name, an app flag
 * and a type label. It reports item type 0, so a multi-type adapter can tell it apart from
 * SceneReplaceEditItemModel rows, which report 1. getInstance fills only the space fields from a
 * SmartHardEquipmentModel, leaving the scene name unset and isApp false. The type label starts as
 * the literal shown until setTypeName replaces it.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

public class SceneReplaceEditHeadModel extends BaseModel implements MultiItemEntity {
    public String typeName = "自定义";
    public String sceneName;
    public String spaceName;
    public String spaceId;
    public boolean isApp;

    public SceneReplaceEditHeadModel() {
    }

    /**
     * Copies the space id and name from nextReq, so nextReq must not be null.
     */
    public static SceneReplaceEditHeadModel getInstance(SmartHardEquipmentModel nextReq){
        SceneReplaceEditHeadModel editHeadModel = new SceneReplaceEditHeadModel();
        editHeadModel.setSpaceId(nextReq.getSpaceId());
        editHeadModel.setSpaceName(nextReq.getSpaceName());
        return editHeadModel;
    }


    public String getSceneName() {
        return sceneName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public static class SpaceDetail extends BaseModel{
    }
}
