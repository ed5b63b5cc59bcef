/*
 * Runs a payment hand-off inside a WebView. When the "string_key" extra is non-empty, initData
 * loads the bundled formsubmit.html with JavaScript enabled. Each time a page finishes loading,
 * the client calls the page's submit function with the URL-encoded payload. Navigations to mbspay:
 * URLs are intercepted and passed to the system as ACTION_VIEW, but only when one fixed package
 * has a launcher entry. Pages with SSL errors are refused.
 */
package com.eltalix.smart.property.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;

import java.net.URLEncoder;

import app.annotation.Order;
import app.util.LogUtils;

import net.talretra.framework.rx.view.TitleManager;

@Order(R.layout.activity_pay_center_detail_layout)
public class PayCenterActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * May be null or empty when the extra is absent; in that case nothing is ever loaded.
     */
    public String payData;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        payData = this.getIntent().getExtras().getString("string_key");
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.pay_center));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // No cache is used, so each load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setHapticFeedbackEnabled(false);  // 去掉长按屏幕的震动

        //设置Web视图
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.info("data === " + payData);

                // onPageFinished fires for every completed page load, so submit runs again after
                // any later navigation while payData is non-empty.
                if (!TextUtils.isEmpty(payData)) {
                    // The one-argument URLEncoder.encode uses the platform default charset, and
                    // its output is placed directly between the parentheses of the submit call.
                    view.loadUrl("javascript:submit(" + URLEncoder.encode(payData) + ")");
                }
            }
            @Override public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error){
                handler.cancel();   //证书无效时拒绝连接
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.info("data ==1111111= " + payData);
                // Returning true for mbspay: URLs stops the WebView from loading that scheme
                // itself. When the package is not installed, the tap does nothing.
                if (url.startsWith("mbspay:")){
                    String pkgName = "com.chinamworld.main";
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, so this only checks presence. The intent actually started carries the
                    // intercepted URL.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkgName);
                    if (launchIntent != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }
                // Any other URL is left to the WebView to load normally.
                return false;
            }
        });

        if (!TextUtils.isEmpty(payData)) {
            webView.loadUrl("file:///android_asset/formsubmit.html");
        }

    }
}
