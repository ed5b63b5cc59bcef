/*
 * Four command kinds with no data of their own; callers branch on the constant.
 */
package com.eltalix.smart.property.enums;

/**
 * 设备命令的种类，决定命令结果交给哪个回调
 */
public enum SmartEquipmentCommandEnum {
    POWERCOMMAND,
    AIRSPEEDCOMMAND,
    TEMPERATUECOMMAND,
    AIRMODECOMMAND
}
