/*
 * Supplies SceneEditPresenter instances to dependency injection. Each get() builds a new presenter
 * from the App currently provided and then runs the members injector on it, so every injected
 * member is in place before the presenter is returned.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneEditPresenterFactory implements Factory<SceneEditPresenter> {
    public final MembersInjector<SceneEditPresenter> membersInjector;
    public final Provider<App> appProvider;

    public SceneEditPresenterFactory(MembersInjector<SceneEditPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static Factory<SceneEditPresenter> create(MembersInjector<SceneEditPresenter> membersInjector, Provider<App> appProvider) {
        return new SceneEditPresenterFactory(membersInjector, appProvider);
    }

    @Override
    public SceneEditPresenter get() {
        SceneEditPresenter instance = new SceneEditPresenter(appProvider.get());
        // Must follow construction, because the constructor ignores its App argument and sets no
        // fields.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
