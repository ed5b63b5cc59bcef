/*
 * Lets a fragment consume a back press before FragmentUtils pops the back stack.
 */
package app.util;

public interface BackHandler {
    boolean isBackHandled();
}
