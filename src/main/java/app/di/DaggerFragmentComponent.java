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

import h.a.a_2;

/**
 * Builds one injector per fragment type. Each presenter factory takes appProvider, and each
 * fragment injector is the MvpFragmentInjector for that presenter type, viewed as the concrete
 * fragment type.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
    public a_2<App> appProvider;

    public a_2<DeviceListPresenter> presenterProvider;

    public a_2<AlarmListPresenter> alarmPresenterProvider;

    public a_2<BillQueryPresenter> billQueryPresenterProvider;

    public a_2<OrderListPresenter> orderStatusPresenterProvider;

    public a_2<RefundStatusListPresenter> refundPresenterProvider;

    public f.a_2<BaseMvpFragment<AlarmListPresenter>> baseAlarmFragmentInjector;

    public f.a_2<AlarmListFragment> alarmListFragmentInjector;

    public f.a_2<BaseMvpFragment<DeviceListPresenter>> baseFragmentInjector;

    public f.a_2<SmartPageNewFragment> smartPageNewFragmentInjector;

    public f.a_2<BaseMvpFragment<BillQueryPresenter>> baseBillFragmentInjector;

    public f.a_2<BillQueryListFragment> billQueryListFragmentInjector;

    public f.a_2<BaseMvpFragment<OrderListPresenter>> baseOrderFragmentInjector;

    public f.a_2<OrderStatusFragment> orderStatusFragmentInjector;

    public f.a_2<BaseMvpFragment<RefundStatusListPresenter>> baseRefundFragmentInjector;

    public f.a_2<RefundStatusFragment> refundStatusFragmentInjector;

    public DaggerFragmentComponent(FragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    // Adding a fragment takes an interface method, a presenter provider and injector pair, and a
    // group in initialize().
    @Override
    public void injectRefundStatusFragment(RefundStatusFragment fragment) {
        refundStatusFragmentInjector.a(fragment);
    }

    @Override
    public void injectOrderStatusFragment(OrderStatusFragment fragment) {
        orderStatusFragmentInjector.a(fragment);
    }

    @Override
    public void injectBillQueryListFragment(BillQueryListFragment fragment) {
        billQueryListFragmentInjector.a(fragment);
    }

    @Override
    public void injectAlarmListFragment(AlarmListFragment fragment) {
        alarmListFragmentInjector.a(fragment);
    }

    @Override
    public void injectSmartPageNewFragment(SmartPageNewFragment fragment) {
        smartPageNewFragmentInjector.a(fragment);
    }

    public final void initialize(final FragmentComponentBuilder builder) {
        // Reads the App through the AppComponent on every get(); a null App throws
        // NullPointerException at injection time.
        this.appProvider =
                new f.b.a_2<App>() {
                    public final AppComponent appComponent = FragmentComponentBuilder.getAppComponent(builder);

                    @Override
                    public App get() {
                        App context = appComponent.getContext();
                        if (context == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return context;
                    }
                };
        // Within each group the order is fixed: presenter provider, then the base injector that
        // takes it, then the cast. Swapping the first two passes a null provider to the injector.
        this.presenterProvider = DeviceListPresenterFactory.create(f.b.b_2.b(), appProvider);
        this.baseFragmentInjector =
                MvpFragmentInjector.create(f.b.b_2.b(), (a_2) presenterProvider);
        f.b.b_2.a(baseFragmentInjector);
        // SmartPageNewFragment receives a DeviceListPresenter; the unchecked cast assumes it
        // extends BaseMvpFragment<DeviceListPresenter>.
        this.smartPageNewFragmentInjector = (f.a_2<SmartPageNewFragment>) (f.a_2) baseFragmentInjector;
        this.alarmPresenterProvider = AlarmListPresenterFactory.create(f.b.b_2.b(), appProvider);
        this.baseAlarmFragmentInjector =
                MvpFragmentInjector.create(f.b.b_2.b(), (a_2) alarmPresenterProvider);
        f.b.b_2.a(baseAlarmFragmentInjector);
        // The cast assumes AlarmListFragment extends BaseMvpFragment<AlarmListPresenter>.
        this.alarmListFragmentInjector =
                (f.a_2<AlarmListFragment>) (f.a_2) baseAlarmFragmentInjector;
        this.billQueryPresenterProvider = BillQueryPresenterFactory.create(f.b.b_2.b(), appProvider);
        this.baseBillFragmentInjector =
                MvpFragmentInjector.create(f.b.b_2.b(), (a_2) billQueryPresenterProvider);
        f.b.b_2.a(baseBillFragmentInjector);
        // The cast assumes BillQueryListFragment extends BaseMvpFragment<BillQueryPresenter>.
        this.billQueryListFragmentInjector =
                (f.a_2<BillQueryListFragment>)
                        (f.a_2) baseBillFragmentInjector;
        this.orderStatusPresenterProvider = OrderListPresenterFactory.create(f.b.b_2.b(), appProvider);
        this.baseOrderFragmentInjector =
                MvpFragmentInjector.create(f.b.b_2.b(), (a_2) orderStatusPresenterProvider);
        f.b.b_2.a(baseOrderFragmentInjector);
        // OrderStatusFragment receives an OrderListPresenter; the cast assumes it extends
        // BaseMvpFragment<OrderListPresenter>.
        this.orderStatusFragmentInjector =
                (f.a_2<OrderStatusFragment>)
                        (f.a_2) baseOrderFragmentInjector;
        this.refundPresenterProvider = RefundStatusListPresenterFactory.create(f.b.b_2.b(), appProvider);
        this.baseRefundFragmentInjector =
                MvpFragmentInjector.create(f.b.b_2.b(), (a_2) refundPresenterProvider);
        f.b.b_2.a(baseRefundFragmentInjector);
        // The cast assumes RefundStatusFragment extends
        // BaseMvpFragment<RefundStatusListPresenter>.
        this.refundStatusFragmentInjector =
                (f.a_2<RefundStatusFragment>)
                        (f.a_2) baseRefundFragmentInjector;
    }

    public static final class FragmentComponentBuilder {
        public FragmentModule fragmentModule;

        public AppComponent appComponent;

        public FragmentComponentBuilder() {
        }

        public static AppComponent getAppComponent(FragmentComponentBuilder builder) {
            return builder.appComponent;
        }

        /**
         * The setters reject null, so these checks fail only when a setter was never called.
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

        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            }
            this.fragmentModule = fragmentModule;
            return this;
        }

        public FragmentComponentBuilder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
