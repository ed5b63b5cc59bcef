package app.model;

import e.l.b.e_2;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBody extends BaseRequestModel implements Serializable {
    /**
     * Builds a fresh e_2 on every call. The body is labelled UTF-8 JSON.
     */
    public RequestBody toRequestBody() {

        e_2 gson = new e_2();
        String json = gson.r(this);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
