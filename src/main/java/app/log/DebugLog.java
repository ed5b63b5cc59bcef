/*
 * Sends log lines to an optional listener, or else to Android's Log, and can also mirror them into
 * a TextView on the handler's thread. When no tag is given, the tag becomes the calling class and
 * the message gets the calling method and line. Both are found by walking the stack past this
 * class's own frames. The static fields are process-wide state that callers set before logging.
 */
package app.log;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

public class DebugLog {
    public static TextView logView;

    public interface LogSink {
        void write(String tag, String message);
    }

    public static LogSink listener;

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * view updates run on that thread.
     */
    public static Handler handler = new Handler();

    @SuppressLint("DefaultLocale")
    public static String withCaller(String dstStr) {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        // Skips every leading frame from this class, for example withCaller, log and info, so the
        // first other frame is the code that called info.
        int position = 0;
        for (StackTraceElement element : elements) {
            if (!element.getClassName().equals(DebugLog.class.getName())) {
                break;
            }
            position++;
        }
        StackTraceElement caller = elements[position];

        return String.format("[%s][%d]%s", caller.getMethodName(), caller.getLineNumber(), dstStr);
    }

    public static String callerClassName() {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        int position = 0;
        for (StackTraceElement element : elements) {
            if (!element.getClassName().equals(DebugLog.class.getName())) {
                break;
            }
            position++;
        }
        StackTraceElement caller = elements[position];
        return caller.getClassName();
    }

    public static void info(String message) {
        log(message, "");
    }

    public static void log(String message, String key) {
        // The view receives the plain message, before the caller prefix is added below.
        if (logView != null) {
            appendToView(message);
        }

        if (TextUtils.isEmpty(key)) {
            key = callerClassName();
            message = withCaller(message);
        }

        if (listener != null) {
            listener.write(key, message);
        } else {
            Log.i(key, message);
        }
    }

    public static void appendToView(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again here because logView may be cleared between posting and running.
                if (logView == null) {
                    return;
                }
                CharSequence text = logView.getText() + "\n" + message;
                logView.setText(text);
            }
        });
    }
}
