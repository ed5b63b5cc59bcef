/*
 * Exposes the App instance, which DaggerAppComponent serves through one cached provider.
 */
package app.di;

import com.eltalix.smart.property.app.App;

public interface AppComponent {
    App getContext();
}
