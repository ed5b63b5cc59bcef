/*
 * Creates BillQueryPresenter instances for Dagger. get() takes an App from the provider and
 * constructs the presenter with it. It then runs the members injector on the new object, so
 * injected fields are filled before the object is returned. Each call to get() builds a new
 * presenter.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillQueryPresenterFactory implements Factory<BillQueryPresenter> {
    public final MembersInjector<BillQueryPresenter> membersInjector;
    public final Provider<App> appProvider;

    public BillQueryPresenterFactory(MembersInjector<BillQueryPresenter> membersInjector,
                                     Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static Factory<BillQueryPresenter> create(MembersInjector<BillQueryPresenter> membersInjector,
                                                     Provider<App> appProvider) {
        return new BillQueryPresenterFactory(membersInjector, appProvider);
    }

    @Override
    public BillQueryPresenter get() {
        BillQueryPresenter instance = new BillQueryPresenter(appProvider.get());
        // Injection runs after construction, so injected fields are not yet set inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
