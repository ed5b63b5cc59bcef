/*
 * Keeps its per-request state in fields: the disposable received on subscribe, and the dialog
 * created in onBegin, which onRelease dismisses and clears. The host's context decides whether a
 * dialog can appear at all, while the error view works without a host.
 */
package net.talretra.framework.rx;

import android.app.Activity;
import android.content.Context;

import app.subscription.SubscriptionHost;
import app.ui.state.StatusView;
import app.util.LogUtils;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.talretra.framework.exception.IgnoreRunTimeError;
import net.talretra.framework.exception.IgnoreShowError;
import net.talretra.framework.rx.dialog.DelayedLoadingDialog;

/**
 * Observer bound to its host: registers its subscription with the host, shows a loading dialog
 * while it runs unless setShow(false), and reports failures to the error view or as a toast.
 * onBegin() runs on subscribe and onRelease() after completion or error.
 */
public class BaseObserver<T> implements Observer<T> {
    public SubscriptionHost host;
    /**
     * Defaults to true, so a dialog appears unless setShow(false) is called before subscribing.
     */
    public boolean show = true;
    public StatusView errorUIReference;
    public Disposable disposable;
    public DelayedLoadingDialog loadingDialog;

    public BaseObserver() {
    }

    public BaseObserver(SubscriptionHost host) {
        this.host = host;
    }

    public BaseObserver<T> setShow(boolean show) {
        this.show = show;
        return this;
    }

    public BaseObserver<T> setErrorUIReference(StatusView errorUIReference) {
        this.errorUIReference = errorUIReference;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable is kept so that onRelease can take the same instance back off the host.
        disposable = d;
        if (host != null) {
            host.addDisposable(d);
        }
        onBegin();
    }

    public void onBegin() {
        Context context = host != null ? host.getContext() : null;
        // A dialog needs an Activity context; a null host or a context that is not an Activity
        // skips only the dialog, not the error view below.
        if (show && context instanceof Activity) {
            loadingDialog = new DelayedLoadingDialog(context);
            loadingDialog.showLoading();
        }
        if (errorUIReference != null) {
            errorUIReference.hideErrorView();
            errorUIReference.showLoadingView();
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("onError " + e);
        // When an error view is attached, the error goes there and no toast shows. Otherwise a
        // toast needs an error that is not one of the two ignore types, a host with a context, and
        // a non-null message.
        if (errorUIReference != null) {
            errorUIReference.showErrorView(e);
        } else if (!(e instanceof IgnoreShowError || e instanceof IgnoreRunTimeError) && host != null
                && host.getContext() != null && e.getMessage() != null) {
            ToastUtil.makeText(host.getContext(), e.getMessage()).show();
        }
        onRelease();
    }

    @Override
    public void onComplete() {
        onRelease();
    }

    public void onRelease() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            // Clearing the reference makes a second release do nothing to the dialog.
            loadingDialog = null;
        }
        if (errorUIReference != null) {
            errorUIReference.hideLoadingView();
        }
        // Hands the finished subscription back to the host through removeDisposable.
        if (host != null && disposable != null) {
            host.removeDisposable(disposable);
        }
    }
}
