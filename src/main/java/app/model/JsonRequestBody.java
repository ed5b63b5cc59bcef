package app.model;

import com.google.gson.Gson;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBody extends BaseRequestModel implements Serializable {
    /**
     * Builds a fresh Gson on every call. The body is labelled UTF-8 JSON.
     */
    public RequestBody toRequestBody() {

        Gson gson = new Gson();
        String json = gson.toJson(this);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
