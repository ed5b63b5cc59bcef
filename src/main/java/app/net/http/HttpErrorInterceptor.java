/*
 * Passes 200 responses through untouched and turns 202 into an IOException. For any other code it
 * reads the body. A 401 or one fixed URL leads to an authorization-failure broadcast and an
 * exception. Otherwise a non-empty JSON body is parsed, and its error description becomes the
 * IOException message; an empty body lets the rebuilt response through.
 */
package app.net.http;

import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

import app.util.LogUtils;

import net.talretra.framework.app.BaseApp;
import net.talretra.framework.exception.IgnoreRunTimeError;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        // Taken from the response's request, so after redirects this is the final URL, not the
        // original one.
        HttpUrl httpUrl = response.request().url();
        LogUtils.error("HttpErrorInterceptor  response code " + response.message() + ",," + response.code());

        if (response.code() == 202) {
            throw new IOException("服务器已接受请求,但尚未处理(202)");
        }
        // Every other code, including 201, 204 and any 3xx that reaches here, takes the error
        // branch below.
        if (response.code() == 200) {
            return response;
        } else {
            // Reads and consumes the whole body so the error description can be parsed. The response
            // gets a fresh copy of it for whoever reads it next.
            String string = response.body().string();
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), string)).build();
            LogUtils.error("HttpErrorInterceptor request url " + response.request().url() + "," + string + "," + response.code());
            CernoHttpCommonResponse commonResponse = null;
            LogUtils.info("commonResponse = " + string);
            // The fixed-URL test compares the whole trimmed URL string, so any query string or
            // other host does not match.
            if (response.code() == 401 || "http://203.0.113.1:8010/center-service/heatProject/list".equals(httpUrl.toString().trim())) {
                //授权失败,发送广播
                LogUtils.info("onReceive =======");
                Intent intent = new Intent("validity_broadcast");
                BaseApp.getInstance().sendBroadcast(intent);
                // Thrown after the broadcast is sent, so receivers hear of it even though the call
                // fails.
                throw new IgnoreRunTimeError("授权失败");
            } else if (!TextUtils.isEmpty(string)) {
                LogUtils.info("commonResponse = ");
                // Body text that is not valid JSON makes Gson throw JsonSyntaxException, a runtime
                // exception, instead of the IOException below.
                commonResponse = new com.google.gson.Gson().fromJson(string, CernoHttpCommonResponse.class);
                if (commonResponse != null) {
                    LogUtils.info("commonResponse = " + commonResponse.getErrDesc());
                    throw new IOException(commonResponse.getErrDesc());
                }
            }
        }

        return response;
    }


}
