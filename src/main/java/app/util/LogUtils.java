/*
 * Logs at debug, info, warn and error levels, and copies each message into an optional on-screen
 * TextView. An empty tag makes the caller's class name the tag and adds a [method][line] prefix to
 * the message, both taken from a stack trace. When printer is set it gets the output instead of
 * android.util.Log. printer and debugView are shared static fields that callers assign.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

/**
 * 日志输出，未指定tag时以调用处类名为tag并在消息前加上方法名和行号
 */
public class LogUtils {
    /**
     * When non-null, it receives output for all four levels and Log is not called.
     */
    public static LogUtils.LogPrinter printer;
    /**
     * When set, each message is also appended here as given, before any tag lookup or prefix.
     */
    public static TextView debugView;
    /**
     * The Handler binds to the main Looper, so debug view updates run on the UI thread whichever
     * thread first loads LogUtils.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void debug(String msg) {
        // Passing an empty tag makes debugWithTag look up the caller.
        debugWithTag(msg, "");
    }

    public static void debugWithTag(String msg, String tag) {
        // The on-screen copy gets the raw message, without the [method][line] prefix.
        if (debugView != null) {
            appendToDebugView(msg);
        }
        // The tag and the prefix are derived together, so a caller-supplied tag leaves the message
        // unchanged.
        if (TextUtils.isEmpty(tag)) {
            tag = getCallerTag();
            msg = buildMessage(msg);
        }

        // Returning here means the printer and Log never both receive the same message.
        if (printer != null) {
            printer.debug(tag, msg);
            return;
        }
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        errorWithTag(msg, "");
    }

    public static void errorWithTag(String msg, String tag) {
        if (debugView != null) {
            appendToDebugView(msg);
        }
        if (TextUtils.isEmpty(tag)) {
            tag = getCallerTag();
            msg = buildMessage(msg);
        }

        if (printer != null) {
            printer.error(tag, msg);
            return;
        }
        Log.e(tag, msg);
    }

    @SuppressLint("DefaultLocale")
    public static String buildMessage(String msg) {
        // A new Throwable captures the current stack, and frames whose class is LogUtils are
        // skipped so the first remaining frame belongs to the caller.
        Throwable caller = new Throwable();
        StackTraceElement[] trace = caller.getStackTrace();
        int offset = 0;
        // For a trace of buildMessage, debugWithTag, debug and then MainActivity.onCreate, the
        // loop stops with offset 3.
        for (int exit = trace.length; offset < exit && trace[offset].getClassName().equals(LogUtils.class.getName()); ++offset) {
            ;
        }

        StackTraceElement e = trace[offset];

        return String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg);
    }

    public static String getCallerTag() {
        Throwable caller = new Throwable();
        StackTraceElement[] trace = caller.getStackTrace();
        int offset = 0;
        for (int exit = trace.length; offset < exit && trace[offset].getClassName().equals(LogUtils.class.getName()); ++offset) {
            ;
        }

        // Uses the fully qualified class name, including its package.
        String tag = trace[offset].getClassName();
        return tag;
    }

    public static void info(String msg) {
        infoWithTag(msg, "");
    }

    public static void infoWithTag(String msg, String tag) {
        if (debugView != null) {
            appendToDebugView(msg);
        }
        if (TextUtils.isEmpty(tag)) {
            tag = getCallerTag();
            msg = buildMessage(msg);
        }

        if (printer != null) {
            printer.info(tag, msg);
            return;
        }
        Log.i(tag, msg);
    }

    /**
     * 添加到debugView中显示
     */
    public static void appendToDebugView(final String msg) {

        // Posted to the main thread. debugView is checked again inside because it can be cleared
        // before the runnable runs.
        handler.post(() -> {
            if (debugView == null) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Each message goes on a new line after the existing text, so the text keeps growing,
            // and an empty view starts with a newline.
            stringBuilder.append(debugView.getText()).append("\n").append(msg);

            debugView.setText(stringBuilder.toString());
        });
    }

    public static void warn(String msg) {
        warnWithTag(msg, "");
    }

    public static void warnWithTag(String msg, String tag) {
        if (debugView != null) {
            appendToDebugView(msg);
        }
        if (TextUtils.isEmpty(tag)) {
            tag = getCallerTag();
            msg = buildMessage(msg);
        }

        if (printer != null) {
            printer.warn(tag, msg);
            return;
        }
        Log.w(tag, msg);
    }

    /**
     * Output sink with one method per level, each receiving the tag and message after any caller
     * lookup.
     */
    public interface LogPrinter {
        void info(String tag, String msg);
        void warn(String tag, String msg);
        void error(String tag, String msg);
        void debug(String tag, String msg);
    }
}
