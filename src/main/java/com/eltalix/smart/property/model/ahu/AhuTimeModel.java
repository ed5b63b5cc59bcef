/*
 * Timer entry holding its loop type, schedule expression, trigger time, status and device
 * commands, plus a local isCheck selection flag. workDay reads loopType, expression and time to
 * produce a workday (工作日) or non-workday (非工作日) label.
 */
package com.eltalix.smart.property.model.ahu;

import android.text.TextUtils;

import app.util.picker.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AhuTimeModel extends BaseModel {
    public int id;
    public int refId;
    public String loopType;
    public String expression;
    public String status; //状态
    public String time;
    public boolean isCheck;
    public List<CommandListDTO> commandList;

    /**
     * A null list gives a new empty list that is not stored, so changes to it do not reach the
     * field.
     */
    public List<CommandListDTO> getCommandList() {
        return commandList == null ? new ArrayList<>() : commandList;
    }

    public String getExpression() {
        return expression;
    }

    public int getId() {
        return id;
    }

    public String getLoopType() {
        return loopType;
    }

    public int getRefId() {
        return refId;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCommandList(List<CommandListDTO> commandList) {
        this.commandList = commandList;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Has the same fields as AddTimerRequest.CommandListDTO but is a separate type extending
     * BaseModel, so lists of the two cannot be passed for each other without copying.
     */
    public static class CommandListDTO extends BaseModel {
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

    // describes the days the timer runs on, from the weekday names in the expression or the time's weekday
    public String workDay() {
        // For loop type "1", a null or empty expression falls back to the weekday of time, which
        // is converted from FORMAT_FULL_DATETIME to FORMAT_DATE first. Otherwise a single SAT or
        // SUN makes the whole expression a non-workday.
        if ("1".equals(loopType)) {
            if (TextUtils.isEmpty(expression))
                return DateUtils.getWeekday(DateUtils.convertDate(time, DateUtils.FORMAT_FULL_DATETIME, DateUtils.FORMAT_DATE));
            if (expression.contains("SAT") || expression.contains("SUN")) {
                return "非工作日";
            }
            return "工作日";
        }
        // Any other loopType, null included, needs a non-null expression. Here one weekday name is
        // enough for a workday, so "MON,SAT" gives 工作日 in this branch but 非工作日 under loop type
        // "1".
        if (expression.contains("MON") || expression.contains("TUE") || expression.contains("WED") || expression.contains("THU") || expression.contains("FRI")) {
            return "工作日";
        }
        return "非工作日";
    }
}
