/*
 * Static hooks for a switch listener: canStart and canStop always return true, and onStart and
 * onStop do nothing with the listener.
 */
package app.ui.widget;

import com.eltalix.smart.property.widget.AutoVzSwitch;

public final class AutoVzSwitchHelper {

    public static boolean canStop(final AutoVzSwitch.SwitchListener listener) {
        return true;
    }

    public static boolean canStart(final AutoVzSwitch.SwitchListener listener) {
        return true;
    }

    public static void onStop(final AutoVzSwitch.SwitchListener listener) {

    }

    public static void onStart(final AutoVzSwitch.SwitchListener listener) {
    }
}
