/*
 * Supplies OrderListPresenter instances to dependency injection. Each get() builds a new presenter
 * from the App currently provided, then runs the members injector on it, so injected members are
 * set before the presenter is returned.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
    public final MembersInjector<OrderListPresenter> membersInjector;
    public final Provider<App> appProvider;

    public OrderListPresenterFactory(MembersInjector<OrderListPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector, Provider<App> appProvider) {
        return new OrderListPresenterFactory(membersInjector, appProvider);
    }

    @Override
    public OrderListPresenter get() {
        OrderListPresenter instance = new OrderListPresenter(appProvider.get());
        // Injection has to follow construction, because the presenter's constructor ignores its
        // App argument and sets nothing itself.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
