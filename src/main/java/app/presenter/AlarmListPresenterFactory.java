/*
 * Creates AlarmListPresenter instances for Dagger. get() takes an App from the provider and passes
 * it to the constructor. It then runs the members injector on the new object, so injected fields
 * are filled before the object is returned. Each call to get() builds a fresh presenter.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmListPresenterFactory implements Factory<AlarmListPresenter> {
    public final MembersInjector<AlarmListPresenter> membersInjector;
    public final Provider<App> appProvider;

    public AlarmListPresenterFactory(MembersInjector<AlarmListPresenter> membersInjector,
                                     Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static Factory<AlarmListPresenter> create(MembersInjector<AlarmListPresenter> membersInjector,
                                                     Provider<App> appProvider) {
        return new AlarmListPresenterFactory(membersInjector, appProvider);
    }

    @Override
    public AlarmListPresenter get() {
        AlarmListPresenter instance = new AlarmListPresenter(appProvider.get());
        // Injection runs after construction, so injected fields are still unset while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
