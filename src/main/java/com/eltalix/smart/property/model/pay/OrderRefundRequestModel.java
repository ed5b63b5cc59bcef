/*
 * Carries the filters for a paged refund list query, all as Strings, and serializes itself into a
 * JSON request body.
 */
package com.eltalix.smart.property.model.pay;

import com.google.gson.Gson;

import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderRefundRequestModel extends CernoHttpPageRequest {

    /**
     * Each filter stays null until it is set, which keeps it out of the JSON body.
     */
    public String refundNo;
    public String refundType;
    public String serialNo;
    public String status;
    public String typeTime;
    public String title;

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeTime() {
        return typeTime;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeTime(String typeTime) {
        this.typeTime = typeTime;
    }

    @Override
    public RequestBody toRequestBody() {
        // Gson serializes this whole instance by reflection, so any field added to this class also
        // enters the body; fields left null are omitted, because default Gson skips nulls.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }
}
