/*
 * Shows a document chosen by the int under "int_key" in the launching intent. initBeforeContent
 * copies that int into protocolType, and both configTitle and initData switch on it. Types 1 and 2
 * get a title and a bundled asset page in a JavaScript-enabled WebView. Types 3 and 4 get only a
 * title, and any other value gets neither.
 */
package com.eltalix.smart.property.activity.config;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;

import net.talretra.framework.rx.view.TitleManager;

import app.annotation.Order;

@Order(R.layout.activity_protocol_layout)
public class ProtocolActivity extends BaseActivity{

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Stays 0 when the intent has no extras; getInt also returns 0 when "int_key" is absent, and 0
     * matches no case in either switch.
     */
    public int protocolType = 0;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                protocolType = getIntent().getExtras().getInt("int_key");
            }
        }
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        // Unlisted values leave the builder's title as it already was.
        switch (protocolType) {
            case 1:
                builder.setTitle("服务协议");
                break;
            case 2:
                builder.setTitle("隐私政策");
                break;
            case 3:
                builder.setTitle("帮助中心");
                break;
            case 4:
                builder.setTitle("租赁合同");
                break;
        }
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        // The transparent colour set here is replaced on the next line by the gray background
        // resource.
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        webView.setBackgroundResource(R.color.gray_ff363a43);
        // 支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        // 设置出现缩放工具 是否可缩放
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Only types 1 and 2 load a page, so types 3 and 4 show a title over an empty WebView.
        switch (protocolType) {
            case 1:
                webView.loadUrl("file:///android_asset/agreement.html");
                break;
            case 2:
                webView.loadUrl("file:///android_asset/privacyPolicy.html");
                break;
        }
    }

}
