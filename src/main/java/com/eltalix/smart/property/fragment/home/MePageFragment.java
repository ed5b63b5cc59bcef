/*
 * Profile tab: shows the stored user's name and phone. Taps route to about, bill query, cache
 * clearing, camera-gated scanning, and logout after confirmation. initView reads "login_info" from
 * SharedPrefsManager and parses it with Gson into a LoginModel. initData registers this fragment
 * as click listener on eight views, and onClick dispatches on their ids. The status bar colour is
 * applied on lazy preparation and on lazy load while shown. Logout runs only from the dialog's
 * continue button, which dismisses the dialog and then calls logout to reset app state and open
 * LoginActivity.
 */
package com.eltalix.smart.property.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.ScanActivity;
import com.eltalix.smart.property.activity.config.AboutMeActivity;
import com.eltalix.smart.property.activity.config.LoginActivity;
import com.eltalix.smart.property.activity.pay.BillQueryActivity;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.config.LoginModel;

import app.prefs.SharedPrefsManager;
import app.main.base.core.util.CacheCleaner;
import io.reactivex.Observable;
import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.DensityHelper;
import app.util.LogUtils;
import app.util.ToastUtil;

import net.talretra.framework.activity.RxAppCompatActivity;

@Order(R.layout.fragment_me)
public class MePageFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.headerPortraitImg)
    public ImageView headerPortraitImg;

    @BindView(R.id.nameTxt)
    public TextView nameTxt;

    @BindView(R.id.dutyTxt)
    public TextView dutyTxt;

    @BindView(R.id.clearDishTxt)
    public TextView clearDishTxt;

    @BindView(R.id.deviceAccessTxt)
    public TextView deviceAccessTxt;

    @BindView(R.id.changePwdTxt)
    public TextView changePwdTxt;

    @BindView(R.id.payFeesTxt)
    public TextViewDrawable payFeesTxt;

    @BindView(R.id.aboutMeTxt)
    public TextView aboutMeTxt;

    @BindView(R.id.alarmBtn)
    public ImageButton alarmBtn;

    @BindView(R.id.unReadTxt)
    public TextView unReadTxt;

    @BindView(R.id.exitBtn)
    public Button exitBtn;

    @Override
    public void initData() {
        super.initData();
        exitBtn.setOnClickListener(this);
        headerPortraitImg.setOnClickListener(this);
        changePwdTxt.setOnClickListener(this);
        deviceAccessTxt.setOnClickListener(this);
        aboutMeTxt.setOnClickListener(this);
        alarmBtn.setOnClickListener(this);
        // headerPortraitImg, changePwdTxt and alarmBtn are registered too, but onClick has no case
        // for them, so they reach the default branch.
        clearDishTxt.setOnClickListener(this);

        payFeesTxt.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // When nothing has been saved the default argument is returned, and Gson parses whatever
        // string comes back.
        String loginInfoStr = SharedPrefsManager.getInstance().getString("login_info", "");

        LoginModel loginModel = new com.google.gson.Gson().fromJson(loginInfoStr, LoginModel.class);

        String inputAccountStr;
        // Prefers the full name and falls back to the user name, so an account with an empty full
        // name and user name "u1" is shown as "u1".
        if (TextUtils.isEmpty(loginModel.getFullName())) {
            inputAccountStr = loginModel.getUserName();
        } else {
            inputAccountStr = loginModel.getFullName();
        }

        nameTxt.setText(inputAccountStr);

        dutyTxt.setText(loginModel.getTelphone());// 电话

        // The default head image is set as the placeholder for headerPortraitImg.
        Glide.with(getHostActivity()).load("")
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_me_head_default_bg))
                .into(headerPortraitImg);


    }

    @Override
    public void setStatusBar() {
        // The last argument of setColor is the status bar alpha, which is 0 here.
        com.jaeger.library.StatusBarUtil.setColor(getHostActivity(), Color.parseColor("#3E434E"), 0);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The colour is applied only when the fragment is currently shown, so a hidden tab leaves
        // the host activity's status bar alone.
        if (isShownFlag()) {
            setStatusBar();
        }
    }

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        LogUtils.info("showUiVisible ");
        setStatusBar();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exitBtn:
                // 展示退出对话框
                showExitDialog();
                break;
            case R.id.aboutMeTxt:
                // 跳到关于我们
                Intent aboutMeIntent = new Intent(getHostActivity(), AboutMeActivity.class);
                startActivity(aboutMeIntent);
                break;
            case R.id.payFeesTxt:
                Intent intent = new Intent(getHostActivity(), BillQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.clearDishTxt:
                clearCache();// 清除缓存
                break;
            case R.id.deviceAccessTxt:
                // ScanActivity starts only when the camera permission is granted. A denial emits
                // false and nothing happens.
                new com.tbruyelle.rxpermissions2.RxPermissions(getActivity()).request(Manifest.permission.CAMERA)// 访问相机权限
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // activityOf returns the host activity, for use inside the
                                    // anonymous consumer.
                                    Intent intent = new Intent(activityOf(MePageFragment.this), ScanActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            default:
                break;
        }

    }

    public static RxAppCompatActivity activityOf(MePageFragment mePageFragment) {
        return mePageFragment.getHostActivity();
    }

    /**
     * The cache is cleared inside map, so the work happens when RequestHelper subscribes and not
     * when the Observable is built.
     */
    public final void clearCache() {
        // 防止重复点击
        if (DensityHelper.tryRunDelayed()) {
            return;
        }

        Observable<Boolean> observable = Observable.just(Boolean.TRUE)
                .map(it -> {
                    CacheCleaner.getInstance().clearAll(getHostActivity());
                    return Boolean.TRUE;
                });
        RequestHelper.execute(observable, new BaseObserver<Boolean>(getHostActivity()) {
            @Override
            public void onNext(Boolean integer) {
                super.onNext(integer);
                // getResources on the fragment needs it to still be attached when onNext arrives,
                // while the toast itself uses the App context.
                ToastUtil.makeText(App.getInstance(), MePageFragment.this.getResources().getString(R.string.clear_success)).show();
            }
        });
    }

    /**
     * Static bridge so the dialog's anonymous listener can call logout on this fragment.
     */
    public static void logoutFrom(MePageFragment mePageFragment) {
        mePageFragment.logout();
    }

    // 登出操作
    public final void logout() {
        // Login state is cleared with onLogin(null) before anything else. The host is removed from
        // App's list before finishAllActivities, then it launches LoginActivity and finishes
        // itself.
        App.getInstance().onLogin(null);
        App.getInstance().removeActivity(getHostActivity());
        App.getInstance().onAppStart();

        App.getInstance().finishAllActivities();

        startActivity(new Intent(getHostActivity(), LoginActivity.class));
        getHostActivity().finish();
    }

    // 退出确认对话框
    public final void showExitDialog() {

        // Both buttons dismiss the dialog, and only the continue button goes on to log out.
        CommonDialog dialog = new CommonDialog();
        dialog.setResultText("您真的要退出吗");
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setContinueText(getHostActivity().getResources().getString(R.string.exit_sure));
        dialog.setFixedSize(true);
        dialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                // The dialog is dismissed before logout finishes the activities underneath it.
                dialog.dismiss();
                logoutFrom(MePageFragment.this);
            }
        });

        dialog.setCancelListener(new CommonDialog.CancelListener() {

            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }
}
