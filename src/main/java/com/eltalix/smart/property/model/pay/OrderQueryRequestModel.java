package com.eltalix.smart.property.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Order list query. Every filter is a String and is sent as a JSON body; null filters are left out.
 */
public class OrderQueryRequestModel extends CernoHttpPageRequest {

    public String status;
    public String title;
    public String type;
    public String search;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public RequestBody toRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }
}
