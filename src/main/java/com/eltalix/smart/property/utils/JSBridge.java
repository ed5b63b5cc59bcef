/*
 * Lets WebView JavaScript call postMessage, which shows each message as a toast on the application
 * context, after a fixed prefix.
 */
package com.eltalix.smart.property.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.eltalix.smart.property.app.App;

import app.util.ToastUtil;

public class JSBridge {
    public JSBridge(Context context) {
    }

    @JavascriptInterface
    public void postMessage(String msg) {
        ToastUtil.makeToast(App.getInstance(), "\u901a\u8fc7Natvie\u4f20\u9012\u7684Toast:" + msg).show();
    }

}
