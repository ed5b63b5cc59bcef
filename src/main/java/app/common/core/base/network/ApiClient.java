/*
 * Sends a request without waiting for it: the call is enqueued on the OkHttp client that
 * PropertyApiClient holds, and both callbacks only write to the log, so callers get no result or
 * error back.
 */
package app.common.core.base.network;

import app.network.api.PropertyApiClient;
import app.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基础网络客户端：在应用的 OkHttp 客户端上后台执行请求，结果写入日志；没有请求时什么也不发
 */
public class ApiClient {
    public static ApiClient instance;

    /**
     * Creates the shared instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void execute(Request request) {
        if (request == null) {
            return;
        }
        PropertyApiClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.error("execute " + request.url() + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.info("execute " + request.url() + " -> " + response.code());
                // The body is never read, and closing the response hands its connection back to
                // the client.
                response.close();
            }
        });
    }
}
