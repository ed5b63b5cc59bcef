/*
 * Module object that FragmentComponentBuilder requires before build will succeed.
 */
package app.di;

import androidx.fragment.app.Fragment;

public class FragmentModule {
    public FragmentModule(Fragment fragment) {
    }
}
