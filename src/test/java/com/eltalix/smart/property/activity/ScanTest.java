/*
 * Covers the device-access path: the me tab (pager page 2) opens the scanner when CAMERA is
 * granted, and a decoded code opens DeviceAccessActivity. That page loads the code's URL with the
 * stored login token appended. Other tests check the camera request round trip, the torch button's
 * label and the page's deviceJump bridge. scan and access are shared helpers that each return the
 * next screen on the path.
 */
package com.eltalix.smart.property.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.eltalix.smart.property.AppTestSupport;
import com.eltalix.smart.property.fragment.home.MePageFragment;
import com.eltalix.smart.property.utils.JSBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTestSupport {

    /** Me tab → device access with CAMERA granted → the scan screen. */
    static ScanActivity scan() {
        MainActivity main = startMain();
        // The permission is granted before the click so that the scanner opens without a request
        // dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.viewPager.setCurrentItem(2);
        waitFor(() -> true);
        ((MePageFragment) main.pagerAdapter.getItem(2)).deviceAccessTxt.performClick();
        Intent i = nextStarted();
        assertEquals(ScanActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ScanActivity.class, i).setup().get();
    }

    /** Feeds a decoded code to the scanner and opens the page it starts. */
    static DeviceAccessActivity access(ScanActivity scan, String code) {
        // Calls the decode callback directly, which also makes the scanner vibrate and start the
        // device access page.
        scan.mZXingView.onDecoded(code);
        return Robolectric.buildActivity(DeviceAccessActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void scannedCodeOpensItsDeviceAccessPageWithTheToken() {
        ScanActivity scan = scan();
        DeviceAccessActivity page = access(scan, "https://device.example/access?id=7");
        Vibrator vibrator = (Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE);
        // A decode vibrates for 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        String token = SharedPrefsManager.getInstance().getString("login_token", "");
        // The token is appended with "&", since the code already holds a query: "...access?id=7"
        // becomes "...access?id=7&token=" followed by the stored token.
        assertEquals("https://device.example/access?id=7&token=" + token,
                shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void cameraIsAskedForAndOnlyAGrantOpensTheScanner() {
        MainActivity main = startMain();
        main.viewPager.setCurrentItem(2);
        waitFor(() -> true);
        MePageFragment me = (MePageFragment) main.pagerAdapter.getItem(2);
        // Runs the denied case first, then the granted one, on the same me page.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            me.deviceAccessTxt.performClick();
            Intent asked = nextStarted(); // the system's permission dialog
            assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            // The result is delivered through the two permission extras, one name and one result,
            // as the system's permission screen would return them.
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
            waitFor(() -> true);
            // Only the granted result may start the scanner; after a denial nothing is started.
            Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(result == PackageManager.PERMISSION_GRANTED ? ScanActivity.class.getName() : null,
                    started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void torchButtonTogglesItsLabel() {
        ScanActivity scan = scan();
        scan.mSwitchBtn.performClick();
        // Each click swaps the label, so two clicks bring back the first text.
        assertEquals("关闭闪光灯", scan.mSwitchBtn.getText().toString());
        scan.mSwitchBtn.performClick();
        assertEquals("打开闪光灯", scan.mSwitchBtn.getText().toString());
    }

    @Test
    public void pagePostMessageShowsAToast() {
        DeviceAccessActivity page = access(scan(), "https://device.example/access?id=7");
        ((JSBridge) shadowOf(page.webView).getJavascriptInterface("deviceJump")).postMessage("door open");
        // Only the suffix is checked: the message appears after a colon at the end of the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(":door open"));
    }
}
