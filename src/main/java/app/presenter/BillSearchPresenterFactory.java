/*
 * Dagger factory that builds a BillSearchPresenter from the App supplied by the provider, then
 * runs member injection on it before returning it. Each get() call produces a new presenter, and
 * create() wraps the same two dependencies in a new factory.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillSearchPresenterFactory implements Factory<BillSearchPresenter> {
  public final MembersInjector<BillSearchPresenter> membersInjector;

  public final Provider<App> appProvider;

  public BillSearchPresenterFactory(
      MembersInjector<BillSearchPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public BillSearchPresenter get() {
    // Constructor injection comes first, so the members injector always receives a fully
    // constructed presenter.
    BillSearchPresenter instance = new BillSearchPresenter(appProvider.get());
    // Fills any injected members before the caller sees the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BillSearchPresenter> create(
      MembersInjector<BillSearchPresenter> membersInjector, Provider<App> appProvider) {
    return new BillSearchPresenterFactory(membersInjector, appProvider);
  }
}
