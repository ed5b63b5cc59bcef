/*
 * Base fragment that builds its view from a layout id and can wrap it in a frame that holds error
 * and loading overlays. onCreateView takes the layout from @Order or getLayout. It then either
 * inflates the content alone or, when the subclass allows error handling or lazy loading is
 * requested through the arguments, inflates a FrameLayout container and adds the content (unless
 * lazy), the error view and the loading view. onViewCreated then runs initTitle, initView,
 * initListener and initData in that order. The show and hide methods change the overlays only when
 * isAllowShowProgressUI or isAllowDealErrorUI returns true.
 */
package com.eltalix.smart.property.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltalix.smart.property.R;

import e.n.a.a.view.ActivityLayoutProvider;
import e.n.a.a.view.MainActivityLayout;
import com.jaeger.library.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.annotation.Flags;
import app.annotation.Order;
import app.ui.state.RefreshCallback;
import app.util.LogUtils;

import net.talretra.framework.fragment.RxBaseFragment;
import net.talretra.framework.rx.view.TitleManager;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends RxBaseFragment implements ActivityLayoutProvider {

    /**
     * Resolved in onCreateView and 0 until then.
     */
    public int layoutId;
    public Unbinder unbinder;
    public ImageView loadImg;
    /**
     * rootView is the wrapping container when overlays or lazy loading are used; on the plain path
     * onCreateView leaves it unset. contentView is the inflated page layout.
     */
    public View rootView, contentView, loadingView, errorView;
    public TextView errorTextView;
    public Bundle savedState;
    public TitleManager.TitleMode titleMode = TitleManager.TitleMode.DEF_PAGE;

    /**
     * A weak reference does not keep the activity reachable; onDetach clears it.
     */
    public WeakReference<Context> contextRef;

    public boolean lazyLoad;//默认不延迟加载

    public ViewGroup container;
    public LayoutInflater layoutInflater;

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        contextRef = new WeakReference<Context>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument "intent_boolean_lazyLoad" overrides the default; when it is absent, the
            // current value is kept.
            lazyLoad = bundle.getBoolean("intent_boolean_lazyLoad", lazyLoad);
        }
        // Subclass hook that runs after lazyLoad has been read from the arguments.
        initArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;

        final Class<? extends BaseFragment> currentClass = this.getClass();
        // An @Order value on the runtime class takes precedence over getLayout.
        if (currentClass.getAnnotation(Order.class) != null) {
            layoutId = currentClass.getAnnotation(Order.class).value();
        } else {
            layoutId = getLayout();
        }

        // A custom loading view should also contain a loadImg view. Otherwise loadImg is null and
        // showLoadingView skips the GIF.
        if (getCustomLoadingView() == null) {
            loadingView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_loading_layout, container, false);
            loadImg = loadingView.findViewById(R.id.loadImg);
        } else {
            loadingView = getCustomLoadingView();
            loadImg = loadingView.findViewById(R.id.loadImg);
        }

        LogUtils.info("ButterKnife.bind = " + lazyLoad + "," + isAllowDealErrorUI());
        // There are three cases. With overlays allowed and no lazy loading, the container gets the
        // content now. With lazy loading, the container starts without content, which
        // BaseLazyFragment.lazyCreateView adds later. With neither, the content is returned
        // directly with no overlays.
        if (isAllowDealErrorUI() || lazyLoad) {
            rootView = inflater.inflate(R.layout.fragment_error_container_layout, container, false);
            LogUtils.info("onCreateViewLazy " + (rootView == null));
            if (!lazyLoad) {
                contentView = inflater.inflate(layoutId, container, false);
                ((FrameLayout) rootView).addView(contentView);
            }
        } else {
            // Plain path: errorView stays null and the loading view inflated above is never
            // attached.
            contentView = inflater.inflate(layoutId, container, false);
            super.bindViews(inflater, contentView, savedInstanceState);
            return contentView;
        }
        // The default error view wires its reload button to onErrorReload. A custom error view
        // must wire its own reload action, and errorTextView stays null for it.
        if (getCustomErrorView() == null) {
            errorView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_error_show_layout, container, false);
            errorTextView = errorView.findViewById(R.id.default_text_view);
            Button reloadBtn = errorView.findViewById(R.id.reloadBtn);
            reloadBtn.setOnClickListener(view -> onErrorReload());
        } else {
            errorView = getCustomErrorView();
        }
        ((FrameLayout) rootView).addView(errorView);
        ((FrameLayout) rootView).addView(loadingView);
        // The error view is added before the loading view, so loading draws on top. Both start
        // hidden so the content shows first.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        super.bindViews(inflater, rootView, savedInstanceState);

        return rootView;
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(getHostActivity(), getHostActivity().getResources().getColor(R.color.gray_ff363a43), 0);

    }

    public final void initTitle() {
        //首先看是否有titleMode定义
        if (getArguments() != null && getArguments().containsKey(TitleManager.TitleMode.class.getName())) {
            // A TitleMode stored in the arguments under the enum class's name replaces the
            // DEF_PAGE default.
            titleMode = (TitleManager.TitleMode) getArguments().getSerializable(TitleManager.TitleMode.class.getName());
        }

        TitleManager.Builder builder = new TitleManager.Builder();
        builder.setFragment(this);
        builder.setTitleMode(titleMode);
        builder = customizeTitle(builder);
        // A subclass that returns null from customizeTitle gets a bare builder with only the
        // fragment set, so the title mode is not applied.
        if (builder == null) {
            builder = new TitleManager.Builder();
            builder.setFragment(this);
        }

        if (this.getClass().getAnnotation(Flags.class) != null) {
            int resId = this.getClass().getAnnotation(Flags.class).value();
            // The @Flags value is used as a string resource id; 0 or a negative value means no
            // title is set.
            if (resId > 0) {
                builder.setTitle(getString(resId));
            }
        }

        // Any failure while applying the title is logged, not thrown, so view setup continues.
        try {
            TitleManager titleManager = new TitleManager();
            titleManager.apply(builder);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }

    public TitleManager.Builder customizeTitle(TitleManager.Builder builder) {
        return builder;
    }

    @Override
    public int getLayout() {
        return MainActivityLayout.getLayoutId(this);
    }

    public void refreshOnResume() {

    }

    public void initArgs() {

    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public boolean isAllowShowProgressUI() {
        return false;
    }

    public boolean isAllowDealErrorUI() {
        return false;
    }

    public void onErrorReload() {

    }

    public void dealOnError(Throwable e) {

    }

    public View getCustomErrorView() {
        return null;
    }

    public View getCustomLoadingView() {
        return null;
    }

    @Override
    public void showLoadingView() {
        LogUtils.info("showLoadingView");
        // Returns before touching any view unless the subclass opts in. The error view is hidden
        // first so it is not left showing under the loading overlay.
        if (!isAllowShowProgressUI()) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        LogUtils.info("showLoadingView");
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            if (loadImg != null) {
                loadGif(loadImg);
            }
        }
    }

    @Override
    public void hideLoadingView() {
        if (!isAllowShowProgressUI()) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(Throwable error) {
        if (!isAllowDealErrorUI()) {
            return;
        }
        // These calls assume onCreateView ran while isAllowDealErrorUI returned true, because
        // errorView is only created then.
        loadingView.setVisibility(View.GONE);
        if (errorTextView != null) {
            // Only the default error view receives the fixed network message; a custom one keeps
            // its own text.
            errorTextView.setText("网络似乎不顺畅~");
        }
        errorView.setVisibility(View.VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorView() {
        if (!isAllowDealErrorUI()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取title mode
        initTitle();
        // Runs after the title setup, in the order view, listeners, data, so initData can use
        // views and listeners that already exist.
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Both view references are dropped after unbinding, so the destroyed fragment no longer
        // points at its layout.
        contentView = null;
        rootView = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (contextRef != null) {
            contextRef.clear();
        }
        super.onDetach();
    }


    /**
     * The cancel button, labelled canelTagStr, calls callback.onRefresh, and the confirm button,
     * labelled tagStr, calls callback.onLoadMore, each after dismissing. A null callback only
     * dismisses. The dialog is set non-cancelable and shown through the child fragment manager.
     */
    public void showDialog(String msg, RefreshCallback callback, String tagStr, String canelTagStr) {
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_call_phone_layout, null);
        TextView msgTxt = view.findViewById(R.id.msgTxt);
        msgTxt.setText(msg);
        final TextView canCelBtn = view.findViewById(R.id.canCelBtn);
        canCelBtn.setText(canelTagStr);
        final TextView sureBtn = view.findViewById(R.id.sureBtn);
        sureBtn.setText(tagStr);

        final CommonDialog dialog = new CommonDialog(view);
        dialog.setFixedSize(true);
        dialog.setCancelable(false);

        canCelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onRefresh();
            }
        });

        sureBtn.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onLoadMore();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }


    /**
     * Labels come from the sure and cancel string resources, so confirming leads to onLoadMore and
     * cancelling to onRefresh.
     */
    public void showConfirmDialog(String msg, RefreshCallback callback) {
        String tagStr = getResources().getString(R.string.sure);
        String canelTagStr = getHostActivity().getResources().getString(R.string.cancel);
        showDialog(msg, callback, tagStr, canelTagStr);
    }


    /**
     * Loads the loading GIF into the view and, once it is ready, sets its loop count to 1000. Both
     * listener methods return false, so Glide still displays the result or handles the failure
     * itself.
     */
    public final void loadGif(ImageView imageView) {
        Glide.with(imageView.getContext())
                .asGif()
                .load(R.mipmap.icon_loading)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            // Any failed reflective lookup here is printed and skips setLoopCount,
                            // because that call comes after the lookups in the same try block.
                            try {
                                // 获取字段
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);//开启访问权限

                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);

                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").
                                        getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                gifDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                                //获取每帧播放时长
                                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);

                                ((GifDrawable) resource).setLoopCount(1000);//设置循环次数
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
                        return false;
                    }
                })
                .into(imageView);
    }
}
