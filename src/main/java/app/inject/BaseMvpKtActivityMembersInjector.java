/*
 * Performs the same two-step injection for the view-binding activity base. BaseKtActivity members
 * are injected first, then the presenter, typed to the activity's view type V and binding type BD.
 */
package app.inject;

import androidx.viewbinding.ViewBinding;

import com.eltalix.smart.property.activity.BaseKtActivity;
import com.eltalix.smart.property.activity.BaseMvpKtActivity;

import app.di.View2;
import app.di.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpKtActivityMembersInjector<V extends View2, T extends Presenter<V>, BD extends ViewBinding> implements MembersInjector<BaseMvpKtActivity<V, T, BD>> {


    public final MembersInjector<BaseKtActivity<BD>> parentInjector;
    public final Provider<T> presenterProvider;

    public BaseMvpKtActivityMembersInjector(MembersInjector<BaseKtActivity<BD>> parentInjector, Provider<T> presenterProvider) {
        this.parentInjector = parentInjector;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The static factory lets callers build the injector with its generic types inferred from the
     * arguments.
     */
    public static <V extends View2, T extends Presenter<V>, BD extends ViewBinding> MembersInjector<BaseMvpKtActivity<V, T, BD>> create(MembersInjector<BaseKtActivity<BD>> parentInjector, Provider<T> presenterProvider) {
        return new BaseMvpKtActivityMembersInjector<>(parentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpKtActivity<V, T, BD> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Parent members are injected before the presenter, so the presenter field is set
            // last. A null activity throws NullPointerException before either step.
            this.parentInjector.injectMembers(instance);
            instance.presenter = this.presenterProvider.get();
        }
    }

}
