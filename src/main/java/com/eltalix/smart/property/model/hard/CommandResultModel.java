/*
 * Holds the outcome of one command sent to a device item, keyed by deviceId and itemId, with the
 * returned value. success is kept as a String, so callers compare its text rather than test a
 * boolean, and id stays 0 when not set.
 */
package com.eltalix.smart.property.model.hard;

import net.talretra.framework.rx.model.BaseModel;

public class CommandResultModel extends BaseModel {
    public int id;
    public String value;
    public String itemId;
    public String deviceId;
    public String success;

    public String getDeviceId() {
        return deviceId;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
