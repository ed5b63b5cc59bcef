/*
 * Offers a static method that takes a SwitchAdapter.SwitchListener and does nothing.
 */
package app.adapter;

public final class SwitchCallbacks {
   public static void noop(SwitchAdapter.SwitchListener listener) {
   }
}
