/*
 * Dagger factory that creates a DeviceListPresenter with the App from its provider and then hands
 * it to the members injector. Each get() call returns a new, fully injected presenter, and the
 * static create() wraps the same two dependencies in a new factory.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  public final MembersInjector<DeviceListPresenter> membersInjector;

  public final Provider<App> appProvider;

  public DeviceListPresenterFactory(
      MembersInjector<DeviceListPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // Constructing first means member injection always works on a complete object.
    DeviceListPresenter instance = new DeviceListPresenter(appProvider.get());
    // Injected members are filled before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceListPresenter> create(
      MembersInjector<DeviceListPresenter> membersInjector, Provider<App> appProvider) {
    return new DeviceListPresenterFactory(membersInjector, appProvider);
  }
}
