/*
 * Supplies selectable filter options for order search, each with an id, a label and a checked flag
 * that starts false. Both factory methods build a new list on each call and log it as JSON.
 */
package com.eltalix.smart.property.model.pay;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class OrderQueryCheckModel extends BaseModel {
    public int id;
    public String name;
    public boolean isChecked;

    public OrderQueryCheckModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Pairs labels from order_status_search_array with ids from order_status_status_array by
     * index. Each id string must parse as an int, or Integer.parseInt throws
     * NumberFormatException, and the id array must be at least as long as the label array.
     */
    public static List<OrderQueryCheckModel> getOrderStatus() {
        List<String> status = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.order_status_search_array));
        List<String> statusId = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.order_status_status_array));
        List<OrderQueryCheckModel> result = new ArrayList<>();
        for (int num = 0; num < status.size(); num++) {
            result.add(new OrderQueryCheckModel(Integer.parseInt(statusId.get(num)), status.get(num)));
        }
        LogUtils.info("result == " + new Gson().toJson(result));
        return result;
    }

    public static List<OrderQueryCheckModel> getSearchDate() {
        List<OrderQueryCheckModel> result = new ArrayList<>();
        result.add(new OrderQueryCheckModel(0, "近一个月"));
        result.add(new OrderQueryCheckModel(1, "近三个月"));
        result.add(new OrderQueryCheckModel(2, "近半年"));
        result.add(new OrderQueryCheckModel(3, "今年"));
        Calendar calendar = Calendar.getInstance();
        int nowDate = calendar.get(Calendar.YEAR);
        // The two past-year options both use id 4, so the id alone cannot tell them apart. The
        // year appears only in the name, built from the current calendar year minus one and minus
        // two.
        result.add(new OrderQueryCheckModel(4, (nowDate - 1) + "年"));
        result.add(new OrderQueryCheckModel(4, (nowDate - 2) + "年"));
        LogUtils.info("result == " + new Gson().toJson(result));
        return result;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
