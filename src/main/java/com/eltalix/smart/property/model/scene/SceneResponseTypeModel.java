package com.eltalix.smart.property.model.scene;

import net.talretra.framework.rx.model.BaseModel;

/**
 * One scene type offered in a project; type is the server's numeric code as text.
 */
public class SceneResponseTypeModel extends BaseModel {
    public String type;
    public String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
