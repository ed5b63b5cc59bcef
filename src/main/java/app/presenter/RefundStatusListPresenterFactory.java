/*
 * Supplies RefundStatusListPresenter instances to dependency injection. Each get() constructs a
 * fresh presenter from the provided App and then runs the members injector on it, so every
 * injected member is set before any caller receives it.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundStatusListPresenterFactory implements Factory<RefundStatusListPresenter> {
    public final MembersInjector<RefundStatusListPresenter> membersInjector;
    public final Provider<App> appProvider;

    public RefundStatusListPresenterFactory(MembersInjector<RefundStatusListPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static Factory<RefundStatusListPresenter> create(MembersInjector<RefundStatusListPresenter> membersInjector, Provider<App> appProvider) {
        return new RefundStatusListPresenterFactory(membersInjector, appProvider);
    }

    @Override
    public RefundStatusListPresenter get() {
        RefundStatusListPresenter instance = new RefundStatusListPresenter(appProvider.get());
        // This step is what makes the instance usable, because the constructor ignores the App it
        // is given and assigns no fields.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
