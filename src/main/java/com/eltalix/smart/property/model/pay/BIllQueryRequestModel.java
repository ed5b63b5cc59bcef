/*
 * Serialises the whole object with Gson into a JSON body, so enterpriseId is sent while the base
 * class's transient pair object stays out.
 */
package com.eltalix.smart.property.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Bill list query, sent as a JSON body.
 */
public class BIllQueryRequestModel extends CernoHttpPageRequest {

    public String enterpriseId;

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    @Override
    public RequestBody toRequestBody() {
        // Gson's default settings omit null fields, so a request with no enterpriseId set sends
        // the body {}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }
}
