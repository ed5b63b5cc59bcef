/*
 * An event carrying only an integer code, which receivers branch on through getCode.
 */
package com.eltalix.smart.property.model;

/**
 * EventBus消息：100 订单变化，101 退款变化，200 项目/楼层刷新
 */
public class EventBusModel {
    public int code;

    public EventBusModel(int code) {
        this.code = code;
    }

    /**
     * Creates a new event on every call; nothing is shared between calls.
     */
    public static EventBusModel getInstance(int code) {
        return new EventBusModel(code);
    }

    public int getCode() {
        return code;
    }
}
