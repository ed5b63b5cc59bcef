/*
 * Routes a back press through an activity's fragments before the back stack. Fragments are checked
 * from last to first, and the first one that passes isFragmentHandled consumes the press. If none
 * does, a non-empty back stack is popped. A false result means neither path handled the press.
 */
package app.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FragmentUtils {
    public static boolean handleBackPressed(FragmentActivity fragmentActivity) {
        return popBackStackIfHandled(fragmentActivity.getSupportFragmentManager());
    }

    public static boolean popBackStackIfHandled(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // A null fragment list is treated as nothing to handle, so the back stack is not popped
        // either.
        if (fragments == null) {
            return false;
        }
        // Walks backwards, so the most recently added fragments get the first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentHandled(fragments.get(i))) {
                return true;
            }
        }
        // When no fragment handles back and getBackStackEntryCount() is positive, calls
        // popBackStack() and reports back as handled.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean isFragmentHandled(Fragment fragment) {
        // All four checks must pass, and isBackHandled runs only once the fragment is non-null,
        // visible, user-visible and a BackHandler, because && stops at the first false.
        return fragment != null && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof BackHandler
                && ((BackHandler) fragment).isBackHandled();
    }
}
