/*
 * Builds the activity-level injection graph: an App provider that reads the supplied AppComponent,
 * presenter providers built on it, and member injectors that set each activity's presenter.
 * Instances come only through ActivityComponentBuilder, which requires both an ActivityModule and
 * an AppComponent. initialize then wires providers in dependency order: appProvider first, then
 * the presenter factories that take it, then the injectors that take those factories. Each inject
 * method only forwards to the matching injector field.
 */
package app.di;

import com.eltalix.smart.property.activity.BaseMvpActivity;
import com.eltalix.smart.property.activity.BaseMvpKtActivity;
import com.eltalix.smart.property.activity.KotlinMvpActivity;
import com.eltalix.smart.property.activity.pay.OrderSearchActivity;
import com.eltalix.smart.property.activity.smart.EditSceneNewActivity;
import com.eltalix.smart.property.app.App;

import app.ahu.binding.TestKotlinMeBinding;
import app.inject.BaseMvpActivityMembersInjector;
import app.inject.BaseMvpKtActivityMembersInjector;
import app.presenter.BillSearchPresenter;
import app.presenter.BillSearchPresenterFactory;
import app.presenter.SceneEditPresenter;
import app.presenter.SceneEditPresenterFactory;
import app.view.BillSearchView;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
    // This provider is not cached. Every get asks the AppComponent again and throws
    // NullPointerException if it answers null.
    public Provider<App> appProvider;

    // Supplies SceneEditPresenter, which is used only by the EditSceneNewActivity injector.
    public Provider<SceneEditPresenter> presenterProvider;

    // Shared by the OrderSearchActivity and KotlinMvpActivity injectors, so both take
    // BillSearchPresenter from the same factory.
    public Provider<BillSearchPresenter> orderPresenterProvider;

    public dagger.MembersInjector<BaseMvpKtActivity<BillSearchView, BillSearchPresenter, TestKotlinMeBinding>> baseMvpKtActivityInjector;

    public dagger.MembersInjector<KotlinMvpActivity> kotlinMvpActivityInjector;

    public dagger.MembersInjector<BaseMvpActivity<BillSearchPresenter>> orderBaseActivityInjector;

    public dagger.MembersInjector<OrderSearchActivity> orderSearchActivityInjector;

    public dagger.MembersInjector<EditSceneNewActivity> editSceneNewActivityInjector;

    public dagger.MembersInjector<BaseMvpActivity<SceneEditPresenter>> baseMvpActivityInjector;

    public DaggerActivityComponent(ActivityComponentBuilder builder) {
        initialize(builder);
    }

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    @Override
    public void injectKotlinMvpActivity(KotlinMvpActivity activity) {
        kotlinMvpActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectOrderSearchActivity(OrderSearchActivity activity) {
        orderSearchActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectEditSceneNewActivity(EditSceneNewActivity activity) {
        editSceneNewActivityInjector.injectMembers(activity);
    }

    // Order matters here. Every field passed to a factory below must already be assigned above it,
    // or the factory would capture null and fail on its first get.
    public final void initialize(final ActivityComponentBuilder builder) {
        this.appProvider =
                new dagger.internal.Factory<App>() {
                    // Read once, when this factory object is created. Assigning a different
                    // appComponent to the builder afterwards has no effect on this component.
                    public final AppComponent appComponent = ActivityComponentBuilder.getAppComponent(builder);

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
        // The no-op members injector means the presenter receives no field injection at this
        // point; only appProvider is passed to its factory.
        this.presenterProvider = SceneEditPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.baseMvpActivityInjector =
                BaseMvpActivityMembersInjector.create(
                        dagger.internal.MembersInjectors.noOp(), (Provider) presenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseMvpActivityInjector);
        // The double cast through the raw MembersInjector type is needed because the generic types
        // are not assignable. At run time it is the same object, so EditSceneNewActivity receives
        // exactly the injection BaseMvpActivityMembersInjector performs with a SceneEditPresenter
        // provider.
        this.editSceneNewActivityInjector =
                (dagger.MembersInjector<EditSceneNewActivity>) (dagger.MembersInjector) baseMvpActivityInjector;
        this.orderPresenterProvider = BillSearchPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), appProvider);
        this.orderBaseActivityInjector =
                BaseMvpActivityMembersInjector.create(
                        dagger.internal.MembersInjectors.noOp(), (Provider) orderPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(orderBaseActivityInjector);
        // OrderSearchActivity is injected by the BaseMvpActivity injector built on
        // orderPresenterProvider.
        this.orderSearchActivityInjector =
                (dagger.MembersInjector<OrderSearchActivity>)
                        (dagger.MembersInjector) orderBaseActivityInjector;
        // KotlinMvpActivity also draws its presenter from orderPresenterProvider, but through the
        // Kotlin base injector instead of the BaseMvpActivity one.
        this.baseMvpKtActivityInjector =
                BaseMvpKtActivityMembersInjector.create(
                        dagger.internal.MembersInjectors.noOp(), (Provider) orderPresenterProvider);
        dagger.internal.MembersInjectors.delegatingTo(baseMvpKtActivityInjector);
        this.kotlinMvpActivityInjector =
                (dagger.MembersInjector<KotlinMvpActivity>)
                        (dagger.MembersInjector) baseMvpKtActivityInjector;
    }

    // Collects the two required inputs. Setters reject null immediately, and build rejects a
    // missing input with IllegalStateException, so a component never exists without both.
    public static final class ActivityComponentBuilder {
        public ActivityModule activityModule;

        public AppComponent appComponent;

        public ActivityComponentBuilder() {
        }

        /**
         * Static accessor that the anonymous App factory in initialize uses to reach the builder's
         * AppComponent.
         */
        public static AppComponent getAppComponent(ActivityComponentBuilder builder) {
            return builder.appComponent;
        }

        /**
         * Example: calling appComponent(x) without activityModule(...) fails here with
         * "activityModule must be set", because the module check comes first.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponentBuilder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }

}
