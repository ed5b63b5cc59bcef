/*
 * Injects a BaseMvpActivity in two steps: first the injector for its BaseActivity members runs,
 * then its presenter is assigned from the provider.
 */
package app.inject;

import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.activity.BaseMvpActivity;

import app.di.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivityMembersInjector<T extends Presenter> implements MembersInjector<BaseMvpActivity<T>> {

    public final MembersInjector<BaseActivity> parentInjector;
    public final Provider<T> presenterProvider;

    public BaseMvpActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<T> presenterProvider) {
        this.parentInjector = parentInjector;
        this.presenterProvider = presenterProvider;
    }


    public static <T extends Presenter> MembersInjector<BaseMvpActivity<T>> create(MembersInjector<BaseActivity> parentInjector, Provider<T> presenterProvider) {
        return new BaseMvpActivityMembersInjector<>(parentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<T> instance) {
        // A null activity fails with NullPointerException before any member is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            // Each call asks the provider again, so whether two activities share a presenter
            // depends on the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }


}
