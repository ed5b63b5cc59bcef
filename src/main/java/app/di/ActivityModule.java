/*
 * Module object that the builder in DaggerActivityComponent requires before build succeeds.
 */
package app.di;

import android.app.Activity;

public class ActivityModule {
    public ActivityModule(Activity activity) {
    }
}
