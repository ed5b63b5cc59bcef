/*
 * Adds FLAG_KEEP_SCREEN_ON to the activity's window, where it stays until the flag is cleared or
 * the window goes away.
 */
package app.smart.property.common.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 扫码界面设置：扫码期间保持屏幕常亮
 */
public final class ActivityUtils {

    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
