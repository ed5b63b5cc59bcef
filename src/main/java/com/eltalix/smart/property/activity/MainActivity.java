/*
 * Home screen with three tabs (home, service, me) shown in a ViewPager and selected through a
 * CommonTabLayout and three Lottie icons. Tab clicks and icon clicks both go through selectTab,
 * which plays the chosen icon's animation and resets the others, and then move the pager without
 * smooth scrolling. Each resume checks whether notifications are enabled and shows or dismisses a
 * dialog that leads to the system settings. Exiting takes a second back press, and a new intent
 * rebuilds the pager on the first tab.
 */
package com.eltalix.smart.property.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.fragment.home.HomeAhuFragment;
import com.eltalix.smart.property.fragment.home.MePageFragment;
import com.eltalix.smart.property.fragment.home.SmartPageNewFragment;
import com.eltalix.smart.property.model.BaseFragmentArgs;
import com.eltalix.smart.property.model.HomeTabEntity;
import com.eltalix.smart.property.widget.NoScrollViewPager;

import app.adapter.FragmentArgsPagerAdapter;
import app.util.picker.AnimationUtil;
import app.annotation.Order;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Order(R.layout.activity_main)
public class MainActivity extends BaseActivity {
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
     * Time of the last back press that showed the exit toast; the start value 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime = 0;
    public FragmentArgsPagerAdapter pagerAdapter;
    /**
     * Kept so a dialog still on screen can be dismissed before a new one is made, or when
     * notifications get turned on.
     */
    public CommonDialog notificationDialog;

    /**
     * Syncs only the icon animation and the tab strip; callers move the ViewPager themselves.
     */
    public static void selectTab(MainActivity activity, int position) {
        activity.updateTabAnimation(position);
        activity.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the adapter and returns to the first tab whenever the activity receives a new
        // intent.
        setupViewPager();
    }

    public final void setupViewPager() {
        // One empty Bundle is added to all three fragment args.
        Bundle bundle = new Bundle();
        List<BaseFragmentArgs> fragmentArgsList = new ArrayList<>();
        //首页
        BaseFragmentArgs homeFragmentArgs = new BaseFragmentArgs(HomeAhuFragment.class,
                R.string.home, R.drawable.selector_icon_back);
        homeFragmentArgs.addBundle(bundle);
        fragmentArgsList.add(homeFragmentArgs);
        //服务
        BaseFragmentArgs smartPageArgs = new BaseFragmentArgs(SmartPageNewFragment.class,
                R.string.service,
                R.drawable.selector_icon_back);
        smartPageArgs.addBundle(bundle);
        fragmentArgsList.add(smartPageArgs);
        //我的
        BaseFragmentArgs mePageArgs = new BaseFragmentArgs(MePageFragment.class,
                R.string.me,
                R.drawable.selector_icon_back);
        mePageArgs.addBundle(bundle);
        fragmentArgsList.add(mePageArgs);
        // viewpager的adapter
        pagerAdapter = new FragmentArgsPagerAdapter(getSupportFragmentManager(), getContext(), fragmentArgsList);
        // The limit equals the page count (3), so every page stays loaded once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragmentArgsList.size());
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from HomeTabEntity, apart from the fragment args, so both lists must
        // keep the same order.
        tabLayout.setTabData(HomeTabEntity.getHomeTabList());
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        // Pager, tab strip and icons are all reset to tab 0.
        updateTabAnimation(0);
    }

    public final void showNotificationDialog() {

        // Dismisses a dialog still on screen, so repeated resumes do not stack two of them.
        if (notificationDialog != null && notificationDialog.getDialog() != null && notificationDialog.getDialog().isShowing()) {
            notificationDialog.dismiss();
        }
        notificationDialog = new CommonDialog();
        notificationDialog.setFixedSize(true);
        notificationDialog.setContinueText(getResources().getString(R.string.sure));
        notificationDialog.setCancelText(getResources().getString(R.string.cancel));
        notificationDialog.setResultText("还没有开启通知权限，点击去开启");
        notificationDialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                // First tries the app notification settings screen, passing the package and uid
                // under both the platform extra names and the app_package/app_uid keys.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    MainActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    MainActivity.this.startActivity(intent);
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


    @Override
    public void initListeners() {
        super.initListeners();
        // Each Lottie icon selects its tab (0, 1, 2) and jumps the pager there without animation.
        la_aw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.selectTab(MainActivity.this, 0);
                viewPager.setCurrentItem(0, false);
            }
        });
        la_aw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.selectTab(MainActivity.this, 1);
                viewPager.setCurrentItem(1, false);
            }
        });
        la_aw3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.selectTab(MainActivity.this, 2);
                viewPager.setCurrentItem(2, false);
            }
        });
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager moves first, then the icons and tab strip follow; selectTab sets the
                // tab strip to the position it already shows.
                viewPager.setCurrentItem(position, false);
                MainActivity.selectTab(MainActivity.this, position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Runs inside BaseActivity.onCreate after ButterKnife binding, so viewPager and tabLayout
        // are already bound here.
        setupViewPager();
        onPostInit();
    }


    public final void onPostInit() {

    }

    /**
     * For the chosen tab, plays its animation and replaces its update listeners with one that pins
     * progress at 1 while the animator is paused; the other two lose their listeners, are paused
     * and reset to progress 0. Any value other than 0 or 1 is treated as tab 2.
     */
    public final void updateTabAnimation(int tabNo) {
        if (tabNo == 0) {
            la_aw.playAnimation();
            la_aw.removeAllUpdateListeners();
            la_aw.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Keeps the selected icon on its last frame while its animation is paused.
                    if (valueAnimator.isPaused()) {
                        la_aw.setProgress(1f);
                    }
                }
            });
            la_aw2.removeAllUpdateListeners();
            la_aw3.removeAllUpdateListeners();
            la_aw2.pauseAnimation();
            la_aw3.pauseAnimation();
            la_aw2.setProgress(0f);
            la_aw3.setProgress(0f);
        } else if (tabNo == 1) {
            la_aw2.playAnimation();
            la_aw2.removeAllUpdateListeners();
            la_aw2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (valueAnimator.isPaused()) {
                        la_aw2.setProgress(1f);
                    }
                }
            });
            la_aw.removeAllUpdateListeners();
            la_aw.setProgress(0f);
            la_aw3.removeAllUpdateListeners();
            la_aw3.setProgress(0f);
            la_aw.pauseAnimation();
            la_aw3.pauseAnimation();
        } else {
            la_aw3.playAnimation();
            la_aw3.removeAllUpdateListeners();
            la_aw3.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (valueAnimator.isPaused()) {
                        la_aw3.setProgress(1f);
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


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Uses whole seconds: with the last toast at 10000 ms, a press at 13999 gives 3, which is
        // not above 3, and exits; a press at 14000 gives 4, shows the toast again and resets the
        // timer.
        if ((currentTime - lastBackPressTime) / 1000 > 3) {
            lastBackPressTime = currentTime;
            ToastUtil.makeText(getApplication(), getResources().getString(R.string.exit_app_notify)).show();
        } else {
            // Goes through BaseActivity's back handling, so fragments can still consume the press.
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so coming back from the settings screen with notifications on
        // dismisses the dialog.
        if (!AnimationUtil.areNotificationsEnabled(MainActivity.this)) { //系统通知开关是否打开了
            showNotificationDialog();
        } else {
            if (notificationDialog != null && notificationDialog.getDialog() != null && notificationDialog.getDialog().isShowing()) {
                notificationDialog.dismiss();
            }
        }


    }


}
