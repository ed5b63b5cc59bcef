/*
 * Stores the given scene type, but getSceneTypeEnum returns OFFICETYPE for every instance, so the
 * constructor argument never reaches that getter.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.enums.SceneTypeEnum;

public class SceneTypeCommonOperatorModel extends BaseSceneTypeModel {
    public SceneTypeCommonOperatorModel(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }
    @Override
    public SceneTypeEnum getSceneTypeEnum() {
        return SceneTypeEnum.OFFICETYPE;
    }
}
