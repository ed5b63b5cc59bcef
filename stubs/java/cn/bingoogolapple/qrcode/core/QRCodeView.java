/*
 * Stand-in for BGA-QRCode (cn.bingoogolapple.qrcode), which is not served. The real view drives a
 * camera, a device; this plain stand-in shows the scan box and tracks the camera, spotting and
 * flashlight states only. A decoded text is handed in through onDecoded(), which passes it to the
 * delegate while spotting is on (startSpotAndShowRect() with the camera running).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    final ScanBoxView scanBoxView;
    Delegate delegate;
    boolean cameraOn, spotting, flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(INVISIBLE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Starts the camera if needed, shows the scan box and starts spotting codes. */
    public void startSpotAndShowRect() {
        startCamera();
        scanBoxView.setVisibility(VISIBLE);
        spotting = true;
    }

    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
        cameraOn = false;
        scanBoxView.setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    /** Hands a decoded text to the delegate, as the camera's decoder would, while spotting. */
    public void onDecoded(String result) {
        if (cameraOn && spotting && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
