/*
 * Holds one page of list results read by Gson: a total row count, the item list and an untyped
 * banner payload, and each field also accepts alternate JSON keys. createBy builds a new page by
 * copying the total from a ServerListBean and turning each of its items into a T through a
 * Converter.
 */
package com.eltalix.smart.property.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AppList<T extends BaseModel> {

    /**
     * Gson fills this from "total", or from "totalRow" or "advert" when one of those keys appears
     * instead. IAppListProxy compares it with the adapter's count to decide whether more pages
     * remain.
     */
    @SerializedName(alternate = {"totalRow", "advert"}, value = "total")
    public int totalRow; //总数

    @SerializedName(alternate = {"data"}, value = "list")
    public List<T> list = new ArrayList<>(); //数据集合

    @SerializedName(alternate = {"data_dim"}, value = "banner")
    public Object banner; //广告位集合

    public AppList() {

    }

    /**
     * Ignores this instance's own fields and returns a new AppList. It loops over model.getList()
     * directly, so that list must not be null. A Converter exception stops the loop and is thrown
     * to the caller, so no partial page comes back.
     */
    public <S extends BaseModel> AppList<T> createBy(ServerListBean<S> model, Converter<T, S> converter) throws Exception {
        List<S> list = model.getList();
        AppList<T> objectAppList = new AppList<>();
        objectAppList.setTotalRow(model.getTotalRow());
        for (S s : list) {
            T t = converter.createBy(s);
            objectAppList.list.add(t);
        }
        return objectAppList;
    }

    public interface Converter<T, S> {
        T createBy(S model) throws Exception;
    }

    public Object getBanner() {
        return banner;
    }

    /**
     * A null list, whether from JSON or from setList(null), is swapped for an empty one here, so
     * callers can call isEmpty() without a null check.
     */
    public List<T> getList() {
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setBanner(Object banner) {
        this.banner = banner;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
