/*
 * Stores the given scene type and returns it unchanged from getSceneTypeEnum, so passing null
 * yields null.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.enums.SceneTypeEnum;

public class SceneTypeCustomOperatorModel extends BaseSceneTypeModel {
    public SceneTypeCustomOperatorModel(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }
    @Override
    public SceneTypeEnum getSceneTypeEnum() {
        return sceneTypeEnum;
    }
}
