/*
 * Runs a camera QR scanner and passes each decoded result to DeviceAccessActivity. This activity
 * is the scanner view's delegate, so decode results, camera errors and brightness changes all
 * arrive through the QRCodeView.Delegate callbacks. The camera starts with spotting in onStart,
 * stops in onStop and is released in onDestroy, so scanning runs only while the screen is visible.
 * One button toggles the flashlight.
 */
package com.eltalix.smart.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.eltalix.smart.property.R;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.smart.property.common.util.ActivityUtils;
import app.annotation.Order;

@Order(R.layout.activity_scan)
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {
    public static final String TAG = ScanActivity.class.getSimpleName();

    @BindView(R.id.zxingview)
    public ZXingView mZXingView;
    @BindView(R.id.switchBtn)
    public TextView mSwitchBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setup(this);

        mZXingView.setDelegate(this);

        mSwitchBtn.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    private void vibrate2() {
        // Vibrates for 200 ms as feedback for a successful scan.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate2();

        Intent intent = new Intent(ScanActivity.this, DeviceAccessActivity.class);
        Bundle bundle = new Bundle();
        // The decoded text is passed on unchanged under the key "URL".
        bundle.putString("URL", result);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is appended at most once and cut off again when light returns: a tip "T"
        // becomes "T" plus the hint while dark, then goes back to "T".
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switchBtn) {
            // The button label doubles as the flash state. If it shows the turn-on text, the flash
            // opens and the label switches; any other text closes the flash.
            if (mSwitchBtn.getText().equals("打开闪光灯")) {
                mZXingView.openFlashlight();
                mSwitchBtn.setText("关闭闪光灯");
            } else {
                mZXingView.closeFlashlight();
                mSwitchBtn.setText("打开闪光灯");
            }
        }
    }

}
