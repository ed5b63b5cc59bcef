package com.eltalix.smart.property.enums;

/**
 * 情景类型：服务器的类型编号和显示名称
 */
public enum SceneTypeEnum {
    OFFICETYPE(1, "Office"),
    MEETINGTYPE(2, "Meeting"),
    EXHIBITIONHALLTYPE(3, "Exhibition hall"),
    CUSTOMETYPE(4, "Custom");

    public final int code;
    public final String name;

    SceneTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * An unknown code counts as an office scene.
     */
    public static SceneTypeEnum fromInteger(int code) {
        for (SceneTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return OFFICETYPE;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
