/*
 * Shows a splash layout, waits for a one-step countdown run through RequestHelper, then sends the
 * user to login or to the main screen. navigateToNext runs from the observer's onRelease and is
 * guarded by hasNavigated, so a repeated release opens no second screen.
 */
package com.eltalix.smart.property.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.config.LoginActivity;

import java.util.concurrent.TimeUnit;

import app.prefs.SharedPrefsManager;
import app.util.LogUtils;
import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

@Order(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    public boolean hasNavigated = false; // 防止重复执行

    @Override
    public void initData() {
        super.initData();

        RequestHelper.subscribe(RequestHelper.countdown(1, 1L, TimeUnit.SECONDS), new BaseObserver<Long>(this) {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // 延迟结束，跳转
                navigateToNext();
            }
        }.setShow(false));
    }

    @Override
    public void setStatusBar() {
        LogUtils.info("setStatusBar");
        // Makes the status bar fully transparent (alpha 0) over the splash content, with no view
        // to offset.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    private void navigateToNext() {
        if (hasNavigated) return;
        hasNavigated = true;

        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        // Stored login data chooses the route: a missing or empty "login_info" opens
        // LoginActivity, and any other value opens MainActivity.
        String loginInfo = prefs.getString("login_info", "");

        if (TextUtils.isEmpty(loginInfo)) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() on both paths removes the splash from the back stack, so pressing Back on
            // the next screen does not return here.
            finish();
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
