/*
 * Base activity that picks its layout from an @Order annotation or getLayout(), binds views with
 * ButterKnife, applies a title and a status bar colour, then calls the initData, initViews and
 * initListeners hooks in that order. When a subclass turns on error or progress UI, setContentView
 * stacks the content, an error view and a loading view in one container, and the StatusView
 * methods switch their visibility. Each subclass except LoginActivity registers a receiver that,
 * on the login-expired broadcast, clears the stored token, finishes the tracked activities and
 * opens the login screen. It also offers confirm dialogs and fragment replacement, and registers
 * itself with App, which onDestroy undoes.
 */
package com.eltalix.smart.property.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.config.LoginActivity;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.fragment.CommonDialog;

import com.jaeger.library.StatusBarUtil;

import app.prefs.SharedPrefsManager;
import app.annotation.Order;
import app.ui.state.RefreshCallback;
import app.ui.state.StatusView;
import app.util.FragmentUtils;
import app.util.LogUtils;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.talretra.framework.activity.RxAppCompatActivity;
import net.talretra.framework.rx.view.TitleManager;

/**
 * 基础Activity
 */
public class BaseActivity extends RxAppCompatActivity implements StatusView {
    /**
     * Created in onCreate right after setContentView and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * These view fields are set only by setContentView when isAllowDealErrorUI or
     * isAllowShowProgressUI returns true; otherwise they stay null, which is why the StatusView
     * methods check the flags first.
     */
    public FrameLayout contentContainer;
    public View errorView;
    /**
     * Stays null when getCustomErrorView supplies the error view, so showErrorView then skips
     * setting the text.
     */
    public TextView errorTextView;
    public View loadingView;
    public View contentView;
    public ImageView loadingImageView;

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation and swipe_left_out as the exit animation for this close.
        this.overridePendingTransition(0, R.anim.swipe_left_out);
    }


    public int getLayout() {
        return 0;
    }


    /**
     * 更改标题
     * 如果不请求 返回null
     */
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        // Subclasses may change or replace the builder; returning null makes onCreate fall back to
        // a fresh builder tied to this activity.
        return builder;
    }

    /**
     * 注册监听
     */
    public void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the subclass hook after the framework's resume work has finished.
        onResumeCallback();
    }

    public void onResumeCallback() {

    }


    /**
     * 初始化视图,不需要绑定视图
     */
    public void initViews() {

    }


    /**
     * 初始化一些数据
     */
    public void initData() {
    }



    /**
     * Called in onCreate before setContentView, so work that must come before inflation goes here.
     */
    public void initBeforeContent() {

    }



    /**
     * 显示通用自定义dialog
     *
     * @param msg             dialog内容
     * @param onRefreshCallBack 回调
     * @param confirm 确认按钮名称
     * @param cancel 取消按钮名称
     */
    public void showCustomConfirmDialog(String msg, RefreshCallback onRefreshCallBack,String confirm,String cancel) {
        // Inflates the shared dialog layout and fills in the message and both button labels before
        // wrapping it in a CommonDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call_phone_layout, null);
        TextView msgTxt = view.findViewById(R.id.msgTxt);
        msgTxt.setText(msg);
        TextView canCelBtn = view.findViewById(R.id.canCelBtn);
        canCelBtn.setText(cancel);
        TextView sureBtn = view.findViewById(R.id.sureBtn);
        sureBtn.setText(confirm);
        CommonDialog commonDialog = new CommonDialog(view);
        commonDialog.setFixedSize(true);
        // Not cancelable, so back presses and outside touches do not close it; only the two
        // buttons dismiss it.
        commonDialog.setCancelable(false);
        canCelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel maps to RefreshCallback.onRefresh; the dialog is dismissed before the
                // callback runs, and with a null callback the button only closes the dialog.
                commonDialog.dismiss();
                if (onRefreshCallBack != null) {
                    onRefreshCallBack.onRefresh();
                }
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm maps to onLoadMore, again after dismissing.
                commonDialog.dismiss();
                if (onRefreshCallBack != null) {
                    onRefreshCallBack.onLoadMore();
                }
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }
    /**
     * 显示通用dialog 默认按钮文本
     *
     * @param msg             dialog内容
     * @param onRefreshCallBack 回调
     */
    public void showDefaultConfirmDialog(String msg, RefreshCallback onRefreshCallBack) {
        // Uses the sure and cancel string resources as the confirm and cancel labels.
        showCustomConfirmDialog(msg,onRefreshCallBack,getResources().getString(R.string.sure),getResources().getString(R.string.cancel));
    }

    /**
     * Handles the forced-logout broadcast: clears the saved token and role info, removes this
     * activity from App's list, finishes all tracked activities, shows a re-login toast, starts
     * LoginActivity with int_key set to 1 and finishes itself.
     */
    public BroadcastReceiver loginExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("validity_broadcast")) {
                LogUtils.info("onReceive =======");
                SharedPrefsManager.getInstance().putString("login_token", "");
                SharedPrefsManager.getInstance().putString("user_role_info", "");
                App.getInstance().removeActivity(BaseActivity.this);
                App.getInstance().finishAllActivities();
                ToastUtil.makeText(App.getInstance(),"长时间未操作或账号在其他地方登录，请重新登录后使用").show();
                Intent loginIntent = new Intent(BaseActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 1);
                loginIntent.putExtras(bundle);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
                BaseActivity.this.finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the saved fragment state under the support library key before super.onCreate, so
        // fragments from a previous instance are not restored from it.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        int layout;
        // An @Order value on the concrete class wins over getLayout(); for example, MainActivity's
        // annotation supplies R.layout.activity_main without overriding getLayout.
        Order bindLayout = this.getClass().getAnnotation(Order.class);
        if (bindLayout != null) {
            layout = bindLayout.value();
        } else {
            layout = getLayout();
        }
        initBeforeContent();
        // Goes through the overridden setContentView below, which may wrap the layout in the error
        // and loading container.
        setContentView(layout);
        // Binding must follow setContentView so the views it looks up already exist.
        unbinder = ButterKnife.bind(this);
        TitleManager.Builder titleBuilder = new TitleManager.Builder();
        titleBuilder.setActivity(this);
        titleBuilder = configTitle(titleBuilder);
        // A null from configTitle is replaced by a new builder set to this activity, so apply
        // always gets a builder.
        if (titleBuilder == null) {
            titleBuilder = new TitleManager.Builder();
            titleBuilder.setActivity(this);
        }
        // Failures while applying the title are only logged and do not stop onCreate.
        try {
            new TitleManager().apply(titleBuilder);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        WeakReference<Context> mWeakContext = new WeakReference<>(this);

        setStatusBar();
        // The hooks run after binding and the title, in the order data, views, listeners;
        // MainActivity relies on bound views already in initData.
        initData();
        initViews();
        initListeners();
        // Registers this activity with App; onDestroy removes it again.
        App.getInstance().addActivity(this);
        //全局注销监听
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("validity_broadcast");
        // LoginActivity never registers, so the expiry broadcast does not close the login screen
        // itself.
        if (!(this instanceof LoginActivity)) {
            // Only senders holding the app's own signature permission reach the receiver.
            registerReceiver(loginExpiredReceiver, mIntentFilter, getPackageName() + ".permission.VALIDITY_BROADCAST", null);
        }
    }

    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        // Colours the status bar with gray_ff363a43, passing 0 as the alpha argument; subclasses
        // may override this.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // unregisterReceiver throws for a receiver that was never registered, which is the case in
        // LoginActivity, so the exception is caught and printed.
        try {
            if (loginExpiredReceiver != null) {
                unregisterReceiver(loginExpiredReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Undoes the addActivity call from onCreate; App.watch receives the activity only after
        // super.onDestroy.
        App.getInstance().removeActivity(this);
        super.onDestroy();
        App.watch(this);
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when FragmentUtils.handleBackPressed returns false.
        if (!FragmentUtils.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }


    /**
     * 替换fragment
     */
    public void replaceFragment(int contentId, Fragment fragment, boolean addStack) {
        // Replaces whatever fragment sits in contentId; with addStack true, Back pops to the
        // previous one. commit() is asynchronous and throws if called after the state is saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 打开过渡动画
        transaction.setTransition(4097);
        transaction.replace(contentId, fragment);
        if (addStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void setContentView(int layout) {
        // With neither flag on, the layout is set the normal way and the error and loading fields
        // stay null.
        if (isAllowDealErrorUI() || isAllowShowProgressUI()) {
            // Content, error and loading views become siblings in android.R.id.content; added in
            // that order, the loading view draws on top, then the error view, then the content.
            contentContainer = findViewById(android.R.id.content);
            if (getCustomErrorView() == null) {
                errorView = LayoutInflater.from(this).inflate(R.layout.default_error_show_layout, contentContainer, false);
                errorTextView = errorView.findViewById(R.id.default_text_view);
                // The default error view's reload button calls onErrorReload, which subclasses
                // override.
                errorView.findViewById(R.id.reloadBtn).setOnClickListener(view -> onErrorReload());
            } else {
                errorView = getCustomErrorView();
            }

            loadingView = LayoutInflater.from(this).inflate(R.layout.default_activity_loading_layout, contentContainer, false);
            loadingImageView=loadingView.findViewById(R.id.loadImg);
            contentView = LayoutInflater.from(this).inflate(layout, contentContainer, false);
            contentContainer.addView(contentView);
            contentContainer.addView(errorView);
            contentContainer.addView(loadingView);
            // Both overlays start hidden, so only the content shows until a StatusView method is
            // called.
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            super.setContentView(layout);
        }

    }

    /**
     * Return a view here to replace the default error layout; its text and reload handling are
     * then up to the subclass.
     */
    public View getCustomErrorView() {
        return null;
    }

    public void onErrorReload() {

    }

    /**
     * Both flags are read in setContentView and in every StatusView method, so they must return
     * the same value for the whole life of the activity; showErrorView and hideErrorView use
     * errorView and loadingView without null checks.
     */
    public boolean isAllowDealErrorUI() {
        return false;
    }

    public boolean isAllowShowProgressUI() {
        return false;
    }

    @Override
    public void showLoadingView() {
        // Showing the loading view first hides any error view, then starts the looping GIF.
        if (!isAllowShowProgressUI()) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        LogUtils.info("showLoadingView");
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadLoadingGif(loadingImageView);
        }

    }

    @Override
    public void hideLoadingView() {
        if (!isAllowShowProgressUI()) {
            return;
        }
        LogUtils.info("hideLoadingView");
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showErrorView(Throwable error) {
        if (!isAllowDealErrorUI()) {
            return;
        }
        if (errorTextView != null) {
            // The message is fixed; the Throwable argument is not read.
            errorTextView.setText("服务器开小差了，请稍后点击重试~");
        }
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorView() {
        if (!isAllowDealErrorUI()) {
            return;
        }
        // Hides both the error and the loading view, leaving the content visible.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }
    public  void loadLoadingGif(ImageView imageView){
        // Loads the mipmap GIF with Glide and, once it is ready, sets its loop count to 1000
        // before Glide displays it.
        Glide.with(imageView.getContext())
                .asGif()
                .load(R.mipmap.icon_loading)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure the usual way.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide 这里是用了反射来实现次数改变的
                        if (resource instanceof GifDrawable) {  // 是GIF图片
                            // The reflective lookups follow GifDrawable's state to its frame
                            // loader and decoder; if any class, field or method is missing, the
                            // exception is printed and setLoopCount is skipped, so the GIF keeps
                            // its own loop count.
                            try {
                                Field fieldState = GifDrawable.class.getDeclaredField("state");
                                fieldState.setAccessible(true);
                                Class<?> clazzGifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                                Field fieldFrameLoader = clazzGifState.getDeclaredField("frameLoader");
                                fieldFrameLoader.setAccessible(true);
                                Class<?> clazzFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                Field fieldDecoder = clazzFrameLoader.getDeclaredField("gifDecoder");
                                fieldDecoder.setAccessible(true);
                                Class<?> clazzGifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object objDecoder = fieldDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                                Method getDelay = clazzGifDecoder.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);
                                // 设置GIF的循环次数
                                resource.setLoopCount(1000);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning false lets Glide put the drawable into the ImageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }
}
