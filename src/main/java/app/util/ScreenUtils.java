/*
 * Keeps display metrics in static fields, which init fills from the static initializer using
 * BaseApp.getApp(). Also provides dp conversion, dialog widths, and action bar and status bar
 * heights. getScreenWidth and getScreenHeight query the default display on every call instead of
 * reading the cached fields. The dialog size methods overwrite the shared sideLength and
 * dialogWidth each time they run. dpToPx depends on density, which stays 0 until init gets a
 * non-null context.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import java.lang.reflect.Field;

import net.talretra.framework.app.BaseApp;
import net.talretra.framework.util.Utils;

/**
 * 屏幕宽高，pixel和dp转换，dialog宽度（内部调用Utils.getContext）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ScreenUtils {

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    // init sets this to the shorter side, and whichever dialog size method ran last overwrites it.
    public static int sideLength = 0;
    /**
     * 每dp对应的像素数
     */
    public static float density = 0;
    public static int densityDpi = 0;
    /**
     * Dialog宽度比例
     */
    public static double dialogRatio = 0.85;

    // Holds the latest result of getDialogSizeMax or getDialogSizeMin.
    public static int dialogWidth;

    /**
     * 状态栏高度
     */
    public static int statusBarHeight = 0;

    static {
        // Runs the first time the class is used. If BaseApp.getApp() returns null, init returns
        // early and every metric stays 0.
        ScreenUtils.init(BaseApp.getApp());
    }

    public static float dpToPxFloat(float dp) {
        // No rounding, so 10 dp at density 2.5 gives 25.0.
        return dp * density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest, so 3 dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (int) (dp * density + 0.5f);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        int actionBarHeight;
        // Returns 0 when the theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // The dimension is converted with the display metrics of Utils.getContext(), not those
            // of the context passed in.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    Utils.getContext().getResources().getDisplayMetrics());
            return actionBarHeight;
        }
        return 0;
    }

    /**
     * 按屏幕长边计算Dialog宽度
     */
    public static int getDialogSizeMax() {
        // On a 1080×2340 display the long side is 2340, and 2340 × 0.85 = 1989.
        sideLength = getScreenWidth() < getScreenHeight() ? getScreenHeight() : getScreenWidth();
        dialogWidth = (int) (sideLength * dialogRatio);
        return dialogWidth;
    }

    /**
     * 按屏幕短边计算Dialog宽度
     */
    public static int getDialogSizeMin() {
        // On a 1080×2340 display the short side is 1080, and 1080 × 0.85 = 918.
        sideLength = getScreenWidth() < getScreenHeight() ? getScreenWidth() : getScreenHeight();
        if (getScreenWidth() < getScreenHeight()) {
            getScreenHeight();
        } else {
            getScreenWidth();
        }
        dialogWidth = (int) (sideLength * dialogRatio);
        return dialogWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {

        WindowManager wm = (WindowManager) Utils.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // From API 17, getRealSize returns the full display size; older versions use getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            // 可能有虚拟按键的情况
            wm.getDefaultDisplay().getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            wm.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.y;
    }
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            // 可能有虚拟按键的情况
            wm.getDefaultDisplay().getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            wm.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.x;
    }

    public static int getStatusBarHeight(Context context) {
        // The height is cached in the static field, and 0 means it has not been found yet.
        if (statusBarHeight == 0) {
            try {
                // Reads the internal status_bar_height resource id by reflection. Any failure is
                // printed and leaves the height at 0, which the fallback below handles.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Falls back to 25 dp, which is 75 px at density 3. Before init, density is 0 and this
        // yields 0, so the next call tries again.
        if (statusBarHeight == 0) {
            //默认状态栏25dp
            statusBarHeight = dpToPx((float) 25.0);
        }

        return statusBarHeight;
    }

    /**
     * 初始化屏幕参数
     */
    public static void init(Context context) {
        // A null context leaves all previous values unchanged.
        if (context == null) {
            return;
        }
        DisplayMetrics displayMetrics
                = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Takes the shorter side, so a 1080×2340 display gives 1080.
        sideLength = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = displayMetrics.density;
        float scaledDensity = displayMetrics.scaledDensity;
        float xdpi = displayMetrics.xdpi;
        float ydpi = displayMetrics.ydpi;
        densityDpi = displayMetrics.densityDpi;
        Log.d("Demo.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight="
                + screenHeight + " density=" + density);

    }

}
