/*
 * Builds the request that sends a batch of device item commands. Each SmartEquipmentModel names a
 * device, an item, a value and a timeout, and toRequestBody posts the list as a JSON array.
 */
package com.eltalix.smart.property.model.hard;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SmartCommandRequestModel extends CernoHttpCommonRequest {
    public List<SmartEquipmentModel> list;


    /**
     * Returns a fresh empty list when none is set, without storing it, so items added to that
     * result are lost; use setList to attach commands.
     */
    public List<SmartEquipmentModel> getList() {
        return list == null?new ArrayList<>():list;
    }

    public void setList(List<SmartEquipmentModel> list) {
        this.list = list;
    }

    @Override
    public RequestBody toRequestBody() {
        // Only the list is serialized, not this request object, so the body is a bare JSON array
        // of command objects.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(list));
    }

    public static class SmartEquipmentModel extends BaseModel {
        public String deviceId;
        public String itemId;
        public int timeout;
        public String value;

        public SmartEquipmentModel(String deviceId, String itemId, String value) {
            // The three-argument form fills timeout with 10 and delegates to the full constructor.
            this(deviceId, itemId, 10, value);
        }

        public SmartEquipmentModel(String deviceId, String itemId, int timeout, String value) {
            this.deviceId = deviceId;
            this.itemId = itemId;
            this.timeout = timeout;
            this.value = value;
        }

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
}
