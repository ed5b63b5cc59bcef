/*
 * Shows a web page in a WebView, adding the stored login token to its URL and exposing a JSBridge
 * to page scripts as deviceJump.
 */
package com.eltalix.smart.property.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.utils.JSBridge;

import app.prefs.SharedPrefsManager;
import app.annotation.Order;

import com.jaeger.library.StatusBarUtil;

@Order(R.layout.activity_device_access)
public class DeviceAccessActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a "URL" extra. The token is joined with "&", so the URL must already carry a query
        // string: page?id=5 becomes page?id=5&token=<stored token>, with an empty value if no
        // token is stored.
        String url = getIntent().getExtras().getString("URL");
        url=url+"&"+"token"+"="+ SharedPrefsManager.getInstance().getString("login_token","");
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持放大缩小
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存机制：无论是否有网络，只要本地有，就直接加载缓存中的数据
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.requestFocusFromTouch();
        JSBridge jsBridge = new JSBridge(this);
        // Page scripts reach the bridge through the global object named deviceJump.
        webView.addJavascriptInterface(jsBridge, "deviceJump");
        // The page loads only after the settings and the bridge are in place, so the first page
        // already sees them.
        webView.loadUrl(url);
    }


    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }
}
