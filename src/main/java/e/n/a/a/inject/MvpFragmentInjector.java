/*
 * Fills the injected members of a BaseMvpFragment in two steps. It first delegates to the injector
 * for the BaseLazyFragment supertype. It then sets the fragment's presenter field to whatever the
 * presenter provider returns. A null fragment is rejected with a NullPointerException before
 * anything is injected.
 */
package e.n.a.a.inject;

import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.fragment.BaseMvpFragment;

import app.di.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragmentInjector<T extends Presenter> implements MembersInjector<BaseMvpFragment<T>> {
    public final MembersInjector<BaseLazyFragment> lazyFragmentInjector;
    public final Provider<T> presenterProvider;

    public MvpFragmentInjector(MembersInjector<BaseLazyFragment> lazyFragmentInjector, Provider<T> presenterProvider) {
        this.lazyFragmentInjector = lazyFragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends Presenter> MembersInjector<BaseMvpFragment<T>> create(MembersInjector<BaseLazyFragment> lazyFragmentInjector, Provider<T> presenterProvider) {
        return new MvpFragmentInjector<T>(lazyFragmentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Supertype members are injected first, so the presenter assignment is the last change
            // made to the fragment.
            lazyFragmentInjector.injectMembers(instance);
            instance.presenter = presenterProvider.get();
        }
    }
}
