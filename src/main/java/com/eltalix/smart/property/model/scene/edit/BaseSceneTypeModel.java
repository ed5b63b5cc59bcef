/*
 * Abstract holder of a scene type that defaults to CUSTOMETYPE. The getter is left to subclasses,
 * so the setter's value shows only if they return this field.
 */
package com.eltalix.smart.property.model.scene.edit;

import com.eltalix.smart.property.enums.SceneTypeEnum;

public abstract class BaseSceneTypeModel {
    public SceneTypeEnum sceneTypeEnum = SceneTypeEnum.CUSTOMETYPE;

    public void setSceneTypeEnum(SceneTypeEnum sceneTypeEnum) {
        this.sceneTypeEnum = sceneTypeEnum;
    }

    public abstract SceneTypeEnum getSceneTypeEnum();


}
