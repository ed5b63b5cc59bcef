/*
 * Carries a timer definition and its device commands to the server. Callers fill the public fields
 * or setters, and the request framework then calls toRequestBody. That method turns the field
 * values of this object, nested command entries included, into a JSON body with Gson.
 */
package com.eltalix.smart.property.model.ahu;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddTimerRequest extends CernoHttpCommonRequest {
    public Integer id;
    public Integer refId;
    public String loopType;
    public String expression;
    public String status; //状态
    public String time;
    public Integer taskId;//任务id
    public List<CommandListDTO> commandList;

    /**
     * Returns a new empty list when commandList is null but does not store it, so items added to
     * that list are lost; call setCommandList to build the list in place.
     */
    public List<CommandListDTO> getCommandList() {
        return commandList == null ? new ArrayList<>() : commandList;
    }

    public String getExpression() {
        return expression;
    }

    public Integer getId() {
        return id;
    }

    public String getLoopType() {
        return loopType;
    }

    public Integer getRefId() {
        return refId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unboxes the Integer field, so taskId must be set before this is called or the unboxing
     * throws NullPointerException.
     */
    public int getTaskId() {
        return taskId;
    }

    public String getTime() {
        return time;
    }

    public void setCommandList(List<CommandListDTO> commandList) {
        this.commandList = commandList;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public void setRefId(Integer refId) {
        this.refId = refId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An int argument selects this overload over the Integer one; both store the same boxed field.
     */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    // serializes this request as the JSON body
    @Override
    public RequestBody toRequestBody() {
        // A plain new Gson() leaves out null fields, so an unset id, refId or commandList is
        // absent from the JSON rather than sent as null, while each CommandListDTO's int timeout
        // always appears, as 0 if unset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(this));
    }

    /**
     * One command inside commandList. It is a plain class with no BaseModel parent and is
     * serialized as one element of the JSON array.
     */
    public static class CommandListDTO {
        public String deviceId;//设备id
        public String itemId; //参数id
        public String value; //参数取值
        public int timeout; //延时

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
