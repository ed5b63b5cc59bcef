/*
 * Maps the server's scene type numbers to constants with display names, and maps numbers back to
 * constants through fromInteger.
 */
package com.eltalix.smart.property.enums;

/**
 * 情景类型：服务器的类型编号和显示名称
 */
public enum SceneTypeEnum {
    OFFICETYPE(1, "办公室"),
    MEETINGTYPE(2, "会议室"),
    EXHIBITIONHALLTYPE(3, "展厅"),
    CUSTOMETYPE(4, "自定义");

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
        // Scans all four values in order: fromInteger(3) gives EXHIBITIONHALLTYPE, while 0 or 5
        // fall through to OFFICETYPE.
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
