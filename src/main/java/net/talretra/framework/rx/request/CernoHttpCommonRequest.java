package net.talretra.framework.rx.request;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON object request body built from key/value pairs. Subclasses that serialise their own fields
 * override toRequestBody(); the pair object is transient so Gson leaves it out.
 */
public class CernoHttpCommonRequest {
    public transient JSONObject jsonObject = new JSONObject();

    public CernoHttpCommonRequest put(String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
