/*
 * Hosts the home screen: a pager with two fragment pages, a tab bar, and three Lottie views that
 * act as page buttons. setupTabs builds the pager and resets everything to page 0, and it runs
 * both on the first data load and on every new intent. Tab selections and Lottie clicks both go
 * through setCurrentItem plus updateLottieAnimations, so the pager and the animations stay in
 * step. Each resume rechecks notification permission and then shows or dismisses a settings
 * prompt. Leaving with the back key needs a second press within a short window.
 */
package com.eltalix.smart.property.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.fragment.home.MePageFragment;
import com.eltalix.smart.property.fragment.home.SmartPageNewFragment;
import com.eltalix.smart.property.model.BaseFragmentArgs;
import com.eltalix.smart.property.model.HomeTabEntity;
import com.eltalix.smart.property.widget.NoScrollViewPager;

import app.adapter.FragmentArgsPagerAdapter;
import app.util.ToastUtil;
import app.util.picker.AnimationUtil;
import app.annotation.Order;

import java.util.ArrayList;
import java.util.List;

@Order(R.layout.activity_main)
public class MainTempActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    public CommonTabLayout tabLayout;
    @BindView(R.id.la_aw)
    public LottieAnimationView la_aw;
    @BindView(R.id.la_aw2)
    public LottieAnimationView la_aw2;
    @BindView(R.id.la_aw3)
    public LottieAnimationView la_aw3;

    /**
     * Overwritten with a fresh adapter each time setupTabs runs.
     */
    public FragmentArgsPagerAdapter pagerAdapter;
    /**
     * Holds the most recent notification prompt so onResume and showNotificationDialog can dismiss
     * it; null until the first prompt is built.
     */
    public CommonDialog notificationDialog;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press shows the hint.
     */
    public long lastBackPressTime;

    /* ===================== 生命周期 ===================== */

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the pages and returns to the first tab whenever the activity is relaunched with
        // a new intent.
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so coming back from system settings with permission granted
        // hides the prompt, and a revoked permission brings it back.
        if (!AnimationUtil.areNotificationsEnabled(this)) {
            showNotificationDialog();
        }else {
            // 通知权限已开启，关闭弹窗
            if (notificationDialog != null
                    && notificationDialog.getDialog() != null
                    && notificationDialog.getDialog().isShowing()) {
                notificationDialog.dismiss();
            }
        }
    }

    /* ===================== 初始化 ===================== */

    @Override
    public void initListeners() {
        super.initListeners();

        // la_aw and la_aw2 both select page 0 and la_aw3 selects page 1; passing false switches
        // pages without the scroll animation.
        la_aw.setOnClickListener(v -> {
            updateLottieAnimations(0);
            viewPager.setCurrentItem(0,false);
        });
        la_aw2.setOnClickListener(v -> {
            updateLottieAnimations(0);
            viewPager.setCurrentItem(0,false);
        });
        la_aw3.setOnClickListener(v -> {
            updateLottieAnimations(1);
            viewPager.setCurrentItem(1,false);
        });

        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // 不用处理
            }

            @Override
            public void onTabSelect(int position) {
                // The tab index goes straight to the pager, so HomeTabEntity's tab list must be in
                // the same order as the fragments built in setupTabs.
                viewPager.setCurrentItem(position, false);
                updateLottieAnimations(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setupTabs();
        afterSetup();
    }

    /* ===================== Tab 相关 ===================== */

    private void setupTabs() {
        // One Bundle object is attached to both pages, and nothing is put into it here.
        Bundle bundle = new Bundle();
        List<BaseFragmentArgs> fragments = new ArrayList<>();

        // Hidden on every rebuild, so la_aw2 and la_aw3 are left as the visible buttons for page 0
        // and page 1.
        la_aw.setVisibility(View.GONE);

        BaseFragmentArgs smartFragment = new BaseFragmentArgs(
                SmartPageNewFragment.class,
                R.string.service,
                R.drawable.selector_icon_back
        );
        smartFragment.addBundle(bundle);
        fragments.add(smartFragment);

        BaseFragmentArgs meFragment = new BaseFragmentArgs(
                MePageFragment.class,
                R.string.me,
                R.drawable.selector_icon_back
        );
        meFragment.addBundle(bundle);
        fragments.add(meFragment);

        pagerAdapter = new FragmentArgsPagerAdapter(
                getSupportFragmentManager(),
                getContext(),
                fragments
        );

        // The limit equals the page count (2), so the page not on screen is kept alive instead of
        // being destroyed.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabData(HomeTabEntity.getHomeTabList());

        // 默认选第一个
        viewPager.setCurrentItem(0);
        // Pager, tab bar and animations are all reset to index 0 so the three agree after a
        // rebuild.
        tabLayout.setCurrentTab(0);
        updateLottieAnimations(0);
    }

    /**
     * Plays the animation of the button for the chosen page and rewinds the other two to frame 0,
     * paused. Position 0 plays la_aw2; any other value plays la_aw3, so an index above 1 behaves
     * like 1.
     */
    private void updateLottieAnimations(int position) {
        if (position == 0) {
            // Listeners are cleared before a new one is added, so repeated taps do not stack
            // listeners on the same view.
            la_aw2.removeAllUpdateListeners();
            la_aw2.playAnimation();
            la_aw2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A pause during playback jumps the selected button to its last frame instead
                    // of leaving it part-way.
                    if (animation.isPaused()) {
                        la_aw2.setProgress(1f); // 停在最后一帧
                    }
                }
            });
            la_aw.removeAllUpdateListeners();
            la_aw.setProgress(0f); // 重置到第0帧
            la_aw3.removeAllUpdateListeners();
            la_aw3.setProgress(0f);
            la_aw.pauseAnimation();
            la_aw3.pauseAnimation();
        } else {
            la_aw3.removeAllUpdateListeners();
            la_aw3.playAnimation();
            la_aw3.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.isPaused()) {
                        la_aw3.setProgress(1f); // 停在最后一帧
                    }
                }
            });
            la_aw.removeAllUpdateListeners();
            la_aw2.removeAllUpdateListeners();
            la_aw.setProgress(0f);
            la_aw2.setProgress(0f);
            la_aw.pauseAnimation();
            la_aw2.pauseAnimation();
        }
    }

    /* ===================== 页面初始化后逻辑 ===================== */

    private void afterSetup() {
    }

    /* ===================== 权限/弹窗 ===================== */

    private void showNotificationDialog() {
        // Every resume with notifications off builds a new dialog. One still showing from an
        // earlier resume goes through dismiss() before it is replaced.
        if (notificationDialog != null
                && notificationDialog.getDialog() != null
                && notificationDialog.getDialog().isShowing()) {
            notificationDialog.dismiss();
        }

        // Each call makes a new dialog, and the field then points at it, so the cancel listener
        // and later resumes act on this instance.
        notificationDialog = new CommonDialog();
        notificationDialog.setFixedSize(true);
        notificationDialog.setContinueText(
                getResources().getString(R.string.sure));
        notificationDialog.setCancelText(
                getResources().getString(R.string.cancel));
        notificationDialog.setResultText("还没有开启通知权限，点击去开启");

        notificationDialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                // The app notification settings screen is tried first; if starting it throws, the
                // catch opens the app's details page, addressed by a package: URI.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                    // Package name and uid go under two sets of keys: the Settings constants and
                    // the plain app_package / app_uid names.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID",
                            getApplicationInfo().uid);

                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts(
                            "package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        });

        notificationDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                notificationDialog.dismiss();
            }
        });

        notificationDialog.show(getSupportFragmentManager(), "");
    }

    /* ===================== 返回键 ===================== */

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();

        // Integer division means the hint appears again only after at least 4000 ms. With the last
        // hint at 10000 ms, a press at 13999 gives 3, which is not above 3, so the app exits; a
        // press at 14000 gives 4 and shows the hint again.
        if ((current - lastBackPressTime) / 1000 > 3) {
            lastBackPressTime = current;
            ToastUtil.makeText(getApplication(),
                    getResources().getString(R.string.exit_app_notify))
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
