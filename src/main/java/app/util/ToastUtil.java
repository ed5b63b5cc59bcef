package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; in debug mode every toast text is also logged under the tag given to init.
 */
public final class ToastUtil {
    public static Context context;
    public static String tag = "";
    public static boolean debug;

    public static void init(Context context, String tag) {
        ToastUtil.context = context;
        ToastUtil.tag = tag;
    }

    public static Toast makeText(Context context, CharSequence text) {
        if (debug) {
            LogUtils.debugWithTag(String.valueOf(text), tag);
        }
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, String text) {
        return makeText(context, text);
    }

    /**
     * Shows a string resource with the context given to init.
     */
    public static void showToast(int resId) {
        makeText(context, context.getString(resId)).show();
    }

    public static class Builder {
        public boolean debug;

        public static Builder create() {
            return new Builder();
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void build() {
            ToastUtil.debug = debug;
        }
    }
}
