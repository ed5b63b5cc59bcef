/*
 * Holds one device command: device id, item id, value and timeout, with plain accessors. It has
 * the same fields as the nested command DTOs of the timer models but is a separate top-level type.
 */
package com.eltalix.smart.property.model.ahu;

import net.talretra.framework.rx.model.BaseModel;

public class CommandListModel  extends BaseModel{
    public String deviceId;
    public String itemId;
    public String value;
    public int timeout;

    public String getDeviceId() {
        return deviceId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getValue() {
        return value;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
