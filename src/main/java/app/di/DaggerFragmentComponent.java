/*
 * Builds the fragment-level injection graph in the same way for five fragments. It has an App
 * provider that reads the supplied AppComponent, one presenter provider per presenter type built
 * on that provider, and an MvpFragmentInjector per presenter type. FragmentComponentBuilder
 * requires both a FragmentModule and an AppComponent, and initialize wires everything in
 * dependency order. Each inject method forwards the fragment to the injector field for its class.
 */
package app.di;

import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.fragment.alarm.AlarmListFragment;
import com.eltalix.smart.property.fragment.home.SmartPageNewFragment;
import com.eltalix.smart.property.fragment.pay.BillQueryListFragment;
import com.eltalix.smart.property.fragment.pay.OrderStatusFragment;
import com.eltalix.smart.property.fragment.pay.RefundStatusFragment;

import e.n.a.a.inject.MvpFragmentInjector;
import app.presenter.AlarmListPresenter;
import app.presenter.AlarmListPresenterFactory;
import app.presenter.BillQueryPresenter;
import app.presenter.BillQueryPresenterFactory;
import app.presenter.DeviceListPresenter;
import app.presenter.DeviceListPresenterFactory;
import app.presenter.OrderListPresenter;
import app.presenter.OrderListPresenterFactory;
import app.presenter.RefundStatusListPresenter;
import app.presenter.RefundStatusListPresenterFactory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
    // Shared by all five presenter factories. Every get calls AppComponent.getContext again
    // instead of keeping its own copy.
    public Provider<App> appProvider;

    // Supplies DeviceListPresenter for the SmartPageNewFragment injector.
    public Provider<DeviceListPresenter> presenterProvider;

    public Provider<AlarmListPresenter> alarmPresenterProvider;

    public Provider<BillQueryPresenter> billQueryPresenterProvider;

    // Supplies OrderListPresenter, and it is the provider used for OrderStatusFragment.
    public Provider<OrderListPresenter> orderStatusPresenterProvider;

    // Supplies RefundStatusListPresenter for RefundStatusFragment.
    public Provider<RefundStatusListPresenter> refundPresenterProvider;

    public dagger.MembersInjector<BaseMvpFragment<AlarmListPresenter>> baseAlarmFragmentInjector;

    public dagger.MembersInjector<AlarmListFragment> alarmListFragmentInjector;

    public dagger.MembersInjector<BaseMvpFragment<DeviceListPresenter>> baseFragmentInjector;

    public dagger.MembersInjector<SmartPageNewFragment> smartPageNewFragmentInjector;

    public dagger.MembersInjector<BaseMvpFragment<BillQueryPresenter>> baseBillFragmentInjector;

    public dagger.MembersInjector<BillQueryListFragment> billQueryListFragmentInjector;

    public dagger.MembersInjector<BaseMvpFragment<OrderListPresenter>> baseOrderFragmentInjector;

    public dagger.MembersInjector<OrderStatusFragment> orderStatusFragmentInjector;

    public dagger.MembersInjector<BaseMvpFragment<RefundStatusListPresenter>> baseRefundFragmentInjector;

    public dagger.MembersInjector<RefundStatusFragment> refundStatusFragmentInjector;

    public DaggerFragmentComponent(FragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    // Injects through the shared base-fragment injector, so the fragment receives a presenter from
    // refundPresenterProvider.
    @Override
    public void injectRefundStatusFragment(RefundStatusFragment fragment) {
        refundStatusFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectOrderStatusFragment(OrderStatusFragment fragment) {
        orderStatusFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectBillQueryListFragment(BillQueryListFragment fragment) {
        billQueryListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectAlarmListFragment(AlarmListFragment fragment) {
        alarmListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectSmartPageNewFragment(SmartPageNewFragment fragment) {
        smartPageNewFragmentInjector.injectMembers(fragment);
    }

    // Each fragment gets the same three assignments: a presenter provider built on appProvider, an
    // MvpFragmentInjector built on that provider, and a cast of the injector to the concrete
    // fragment type. A new fragment needs these assignments, two new fields, an inject method here
    // and a method in FragmentComponent.
    public final void initialize(final FragmentComponentBuilder builder) {
        this.appProvider =
                new dagger.internal.Factory<App>() {
                    // Captured once, when the factory is created. Later changes to the builder's
                    // appComponent are not seen.
                    public final AppComponent appComponent = FragmentComponentBuilder.getAppComponent(builder);

                    @Override
                    public App get() {
                        App context = appComponent.getContext();
                        // A null App surfaces here, on the first get, rather than when build runs.
                        if (context == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return context;
                    }
                };
        // The no-op injector means the presenter gets no field injection here; its factory
        // receives only appProvider.
        this.presenterProvider = DeviceListPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseFragmentInjector =
                MvpFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), (Provider) presenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseFragmentInjector);
        // The double cast through the raw type is required because MembersInjector of
        // BaseMvpFragment<DeviceListPresenter> is not assignable to MembersInjector of
        // SmartPageNewFragment. At run time both fields point to the same injector object.
        this.smartPageNewFragmentInjector = (dagger.MembersInjector<SmartPageNewFragment>) (dagger.MembersInjector) baseFragmentInjector;
        this.alarmPresenterProvider = AlarmListPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseAlarmFragmentInjector =
                MvpFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), (Provider) alarmPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseAlarmFragmentInjector);
        // AlarmListFragment is served by the injector built on alarmPresenterProvider.
        this.alarmListFragmentInjector =
                (dagger.MembersInjector<AlarmListFragment>) (dagger.MembersInjector) baseAlarmFragmentInjector;
        this.billQueryPresenterProvider = BillQueryPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseBillFragmentInjector =
                MvpFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), (Provider) billQueryPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseBillFragmentInjector);
        // BillQueryListFragment is served by the injector built on billQueryPresenterProvider.
        this.billQueryListFragmentInjector =
                (dagger.MembersInjector<BillQueryListFragment>)
                        (dagger.MembersInjector) baseBillFragmentInjector;
        this.orderStatusPresenterProvider = OrderListPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseOrderFragmentInjector =
                MvpFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), (Provider) orderStatusPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseOrderFragmentInjector);
        // OrderStatusFragment is served by the injector built on orderStatusPresenterProvider.
        this.orderStatusFragmentInjector =
                (dagger.MembersInjector<OrderStatusFragment>)
                        (dagger.MembersInjector) baseOrderFragmentInjector;
        this.refundPresenterProvider = RefundStatusListPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseRefundFragmentInjector =
                MvpFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), (Provider) refundPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseRefundFragmentInjector);
        // RefundStatusFragment is served by the injector built on refundPresenterProvider.
        this.refundStatusFragmentInjector =
                (dagger.MembersInjector<RefundStatusFragment>)
                        (dagger.MembersInjector) baseRefundFragmentInjector;
    }

    // Collects the two required inputs. Null setters fail immediately, and missing inputs fail in
    // build, so a component is never created without both.
    public static final class FragmentComponentBuilder {
        public FragmentModule fragmentModule;

        public AppComponent appComponent;

        public FragmentComponentBuilder() {
        }

        /**
         * Static accessor that the anonymous App factory in initialize uses.
         */
        public static AppComponent getAppComponent(FragmentComponentBuilder builder) {
            return builder.appComponent;
        }

        /**
         * The checks run in a fixed order: with neither input set, the error reported is
         * "fragmentModule must be set".
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * Rejects null with NullPointerException; calling it again replaces the stored module.
         */
        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        /**
         * Rejects null with NullPointerException; calling it again replaces the stored component.
         */
        public FragmentComponentBuilder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
