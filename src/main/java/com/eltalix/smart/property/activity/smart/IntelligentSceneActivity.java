/*
 * Shows the scene types of one floor or shop as swipeable tabs, each backed by a SceneFragment,
 * under a collapsing header whose title slides and fades as the app bar scrolls. initBeforeContent
 * reads the floor model and builds the lists. initData lays out the header, attaches the adapter
 * and calls loadScenes, which fills titles and sceneFragments from the server. Tab taps and page
 * swipes are kept in step by two listeners that both restyle the tabs, refresh the count label and
 * swap the animated background. Fragments report their item counts through onValueChanged, and any
 * RESULT_OK result, such as from the add screen, makes every fragment reload.
 */
package com.eltalix.smart.property.activity.smart;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.fragment.scene.SceneFragment;
import com.eltalix.smart.property.model.scene.SceneResponseTypeModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import com.google.gson.Gson;

import e.n.a.a.view.ValueChangeListener;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import app.prefs.SharedPrefsManager;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.HackyViewPager;
import net.talretra.framework.rx.view.TitleManager;

/**
 * Implements ValueChangeListener so each SceneFragment can push its item count to the header, and
 * OnClickListener for the add and back buttons.
 */
@Order(R.layout.activity_intelligent_scene_layout)
public class IntelligentSceneActivity extends BaseActivity implements ValueChangeListener, View.OnClickListener {

    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.viewPage)
    public HackyViewPager viewPage;
    /**
     * Tab titles, one per scene type in server order; the pager adapter's getCount reads this
     * size, and entries line up by index with sceneFragments.
     */
    public List<String> titles;
    /**
     * Fragments indexed like titles; getItem, onValueChanged and both tab listeners look them up
     * by tab position.
     */
    public ArrayList<SceneFragment> sceneFragments;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    /**
     * Action bar height plus status bar height, set in initData; it is the top margin the scene
     * title takes when the app bar is fully expanded, and the upper bound of that margin while
     * scrolling.
     */
    public int topOffset;

    @BindView(R.id.search_layout)
    public RelativeLayout search_layout;
    @BindView(R.id.sceneLayout)
    public RelativeLayout sceneLayout;
    @BindView(R.id.sceneTxt)
    public TextView sceneTxt;
    @BindView(R.id.sceneNumTxt)
    public TextView sceneNumTxt;
    public int sceneTxtHeight;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.addBtn)
    public ImageButton addBtn;
    @BindView(R.id.buildNameTxt)
    public TextView buildNameTxt;
    @BindView(R.id.slidBg)
    public RelativeLayout slidBg;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    public SceneFragmentAdapter pagerAdapter;

    /**
     * Pixel width of the scene name plus the count text, minus 5dp, from measureTitleWidth; the
     * offset listener uses it to centre the title once the bar collapses.
     */
    public int titleWidth = 0;

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }


    /**
     * Fetches the scene types for AppConstants.version and appends one SceneFragment per type.
     * It runs from initData and again from onErrorReload.
     */
    public final void loadScenes() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("projectId", AppConstants.version);
        // setErrorUIReference(this) ties failures to this activity's error UI, and onErrorReload
        // below calls loadScenes again.
        RequestHelper.execute(PropertyApiClient.getInstance().getSceneTypes(request.toRequestBody())
                , new BaseObserver<List<SceneResponseTypeModel>>(this) {
                    @Override
                    public void onNext(List<SceneResponseTypeModel> list) {
                        super.onNext(list);
                        // An empty list leaves no tabs and shows the no-data text; any other size
                        // hides it.
                        noDataTxt.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        App.getInstance().onSceneResponse(list);
                        // Stores the value of Gson's r for the list under "scene_type".
                        SharedPrefsManager.getInstance().putString("scene_type", new Gson().toJson(list));

                        // Titles are rebuilt from scratch, and each type then adds a title and a
                        // fragment at the same index i.
                        titles.clear();
                        for (int i = 0; i < list.size(); i++) {
                            titles.add(list.get(i).getName());
                            SceneFragment sceneFragment = new SceneFragment();
                            sceneFragment.setStatusListener(IntelligentSceneActivity.this);
                            // Integer.parseInt throws NumberFormatException for a non-numeric type
                            // string.
                            SceneTypeEnum sceneTypeEnum = SceneTypeEnum.fromInteger(Integer.parseInt(list.get(i).getType()));
                            // Arguments give the fragment its scene type, its tab index i, the raw
                            // type model and the floor model.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("enum_key", sceneTypeEnum);
                            bundle.putInt("int_key", i);
                            bundle.putSerializable("serial_scene_type_space", list.get(i));
                            bundle.putSerializable("serial_key", floorShopModel);
                            sceneFragment.setArguments(bundle);
                            sceneFragments.add(sceneFragment);
                        }

                        // Restores full opacity in case the collapse listener had faded the
                        // background to zero.
                        if (null != slidBg.getBackground()) {
                            slidBg.getBackground().setAlpha(255);
                        }
                        // The pager adapter is notified before the tab layout so the tabs rebuild
                        // from the new page count and titles.
                        pagerAdapter.notifyDataSetChanged();
                        // Keeping every page within the off-screen limit means swiping never
                        // destroys a fragment, so all of them stay available to the tab listeners.
                        viewPage.setOffscreenPageLimit(titles.size());
                        listTableLayout.notifyDataSetChanged();
                    }
                }.setShow(false).setErrorUIReference(this));
    }

    /**
     * 动画形式切换滑动背景
     */
    public final void animateSlidBackground(SceneTypeEnum sceneTypeEnum) {
        // The office image is the default for every scene type not matched below; only MEETINGTYPE
        // and CUSTOMETYPE get their own image.
        int resId = R.mipmap.icon_office_bg;
        switch (sceneTypeEnum) {
            case MEETINGTYPE:
                resId = R.mipmap.icon_scene_administration_office;
                break;
            case CUSTOMETYPE:
                resId = R.mipmap.icon_custom_bg;
                break;
        }
        slidBg.setBackgroundResource(resId);
        // A running fade is cancelled first so two animators never set the alpha of the same
        // background at once. The tab listeners reach this method twice in a row, once through
        // onValueChanged, and the second call cancels the first fade.
        if (null != slidAnimator) {
            slidAnimator.cancel();
            slidAnimator = null;
        }
        //设置Interpolator
        LinearInterpolator lir = new LinearInterpolator();
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_large_in_center);
        hyperspaceJumpAnimation.setInterpolator(lir);
        // The view scales in through the loaded animation while the ValueAnimator below fades the
        // new drawable from transparent to opaque over 1000 ms.
        slidBg.startAnimation(hyperspaceJumpAnimation);

        slidAnimator = ValueAnimator.ofInt(0, 255);
        slidAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                slidBg.getBackground().setAlpha(value);
            }
        });
        slidAnimator.setDuration(1000); //设置动画Animator播放时间
        slidAnimator.start();
    }

    /**
     * Holds the latest fade so the next call can cancel it; null before the first call.
     */
    public ValueAnimator slidAnimator;
    /**
     * Floor or shop this screen belongs to, read from the launching intent under serial_key and
     * forwarded to every SceneFragment and to the add screen.
     */
    public SmartHardProjectFloorShopModel floorShopModel;

    /**
     * Gives the tab at pos 20sp white text and every other tab 13sp white text at alpha 0x88, so
     * only one tab is emphasised.
     */
    public final void applyTabStyles(int pos) {
        // Tabs are restyled only when pos is below the tab count. For pos at or after it,
        // nothing changes.
        if (pos >= listTableLayout.getTabCount()) {
            return;
        }
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tv = listTableLayout.getTitleView(i);
            if (pos == i) {
                tv.setTextSize(20);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv.setTextSize(13);
                tv.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    /**
     * Adds the glyph-bound widths of sceneTxt and sceneNumTxt, measured with each view's current
     * Paint so a text-size change is reflected, and subtracts 5dp. For example, widths of 180 and
     * 40 pixels with 5dp at 15 pixels give titleWidth 205.
     */
    public final void measureTitleWidth() {
        Rect rect = new Rect();
        Paint paint = sceneTxt.getPaint();
        paint.getTextBounds(sceneTxt.getText(),
                0, sceneTxt.getText().toString().length(), rect);

        Rect countRect = new Rect();
        Paint countPaint = sceneNumTxt.getPaint();
        countPaint.getTextBounds(sceneNumTxt.getText(),
                0, sceneNumTxt.getText().toString().length(), countRect);
        titleWidth = (rect.right - rect.left) + (countRect.right - countRect.left) - ScreenUtils.dpToPx(5);
    }

    /**
     * Creates the lists and a first adapter and reads the floor model; getExtras is dereferenced
     * directly, so the launching intent must carry extras.
     */
    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        sceneFragments = new ArrayList<>();
        titles = new ArrayList<>();
        pagerAdapter = new SceneFragmentAdapter(getSupportFragmentManager());
        floorShopModel = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.smart_condition));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        addBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Tapping a tab moves the pager and refreshes the header; when the page actually changes,
        // setCurrentItem also fires onPageSelected below, which repeats the same refresh.
        listTableLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.info("typeAdapter == ");
                viewPage.setCurrentItem(position);

                applyTabStyles(position);
                // onValueChanged also animates the background, so the call on the next line
                // restarts that animation.
                onValueChanged(position, sceneFragments.get(position).getItemCount());
                animateSlidBackground(sceneFragments.get(position).getSceneType());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swipes drive the tab strip: setCurrentTab keeps the selected tab in step with the page
        // before the header is refreshed.
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.info("typeAdapter == ");
                // listTableLayout is set to null by the view binding's unbind, so a late page
                // event then does nothing.
                if (null != listTableLayout) {
                    listTableLayout.setCurrentTab(position);
                    applyTabStyles(position);
                    onValueChanged(position, sceneFragments.get(position).getItemCount());
                    animateSlidBackground(sceneFragments.get(position).getSceneType());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Moves and fades the header title as the app bar scrolls; i is the bar's vertical offset,
        // 0 when fully expanded and minus getTotalScrollRange when fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                LogUtils.info("isFist == ," + topOffset);
                // Fully collapsed: the background is hidden and both texts are 14sp; otherwise the
                // 26sp name and 12sp count are used.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (null != slidBg.getBackground()) {
                        slidBg.getBackground().setAlpha(0);
                    }
                    sceneTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    sceneNumTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    sceneTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                    sceneNumTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }

                // The width is measured again after the size change so the centring below uses the
                // new width.
                measureTitleWidth();

                int statusHeight = ScreenUtils.getStatusBarHeight(IntelligentSceneActivity.this);
                //最大
                int translationTopMax = topOffset;

                //最小
                int translationTopMin = statusHeight;

                // The top margin follows 80% of the scroll, clamped between the status bar height
                // and topOffset. With topOffset 200 and a 60-pixel status bar, i = -100 gives 120,
                // and i = -200 gives 40, which is raised to 60.
                int translationTop = (int) (translationTopMax + (float) i * 0.8F);
                if (translationTop > translationTopMax) {
                    translationTop = translationTopMax;
                }
                if (translationTop < translationTopMin) {
                    translationTop = translationTopMin;
                }


                // Alpha is 1 at i = 0 and reaches 0 once the scroll is three times (topOffset -
                // statusHeight); with the numbers above, i = -105 gives 1 - 35/140 = 0.75, and
                // anything past -420 is floored at 0.
                float alpha = 1 + ((float) i / 3) / (topOffset - statusHeight);
                if (alpha < 0) {
                    alpha = 0;
                }

                LogUtils.info("alpha === " + alpha);

                //最小
                int marginLeftMin = ScreenUtils.getScreenWidth() / 2 - titleWidth / 2;

                // Background opacity tracks the same alpha, 255 at full expansion.
                if (null != slidBg.getBackground()) {
                    slidBg.getBackground().setAlpha((int) (255 * alpha));
                }

                // The left margin moves from 18dp toward the centred position as alpha drops:
                // ratioNumber is (1 - alpha) * 1.8, capped at 1, and the result is scaled by 1.2.
                // With a 1080-pixel screen and titleWidth 200 the centre is 440; alpha 0.75 gives
                // 440 * 0.45 * 1.2 = 237, alpha 1 gives 0, which is raised to 18dp, and alpha 0.4
                // gives 528, which is lowered to 440.
                int translationLeft = marginLeftMin;
                float ratio = 1.8F;
                float ratioNumber = (1 - alpha) * ratio;
                if (ratioNumber > 1) {
                    ratioNumber = 1;
                }
                translationLeft = (int) (translationLeft * ratioNumber * 1.2);
                LogUtils.info("alpha =marginLeft== " + translationLeft + "," + marginLeftMin + "," + ratioNumber);

                if (translationLeft < ScreenUtils.dpToPx(18)) {
                    translationLeft = ScreenUtils.dpToPx(18);
                }

                if (translationLeft > ScreenUtils.getScreenWidth() / 2 - titleWidth / 2) {
                    translationLeft = ScreenUtils.getScreenWidth() / 2 - titleWidth / 2;
                }

                sceneTxtHeight = sceneTxt.getLayoutParams().height;
                LogUtils.info("translationY " + translationTop + "," + i + "," + alpha + "," + (topOffset - statusHeight) + "," + i / 2 + "," + ratioNumber + "," + translationLeft);
                // New margins on the title container's layout params, rather than a translation,
                // place the title, so each offset change lays it out again.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sceneLayout.getLayoutParams();
                params.setMargins(translationLeft, translationTop, 0, 0);
                sceneLayout.setLayoutParams(params);
                // This repeats the hiding after the alpha step above, because that step sets 255 *
                // alpha, which is above zero if alpha has not yet reached 0 at full collapse; a
                // fully collapsed bar therefore always has no background.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (null != slidBg.getBackground()) {
                        slidBg.getBackground().setAlpha(0);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // setStatusBar makes the status bar transparent, so the search bar and the title are
        // pushed down by its height.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) search_layout.getLayoutParams();
        layoutParam.topMargin = ScreenUtils.getStatusBarHeight(getBaseContext());
        search_layout.setLayoutParams(layoutParam);

        RelativeLayout.LayoutParams paramTitle = (RelativeLayout.LayoutParams) sceneLayout.getLayoutParams();
        paramTitle.topMargin = ScreenUtils.getStatusBarHeight(getBaseContext());
        sceneLayout.setLayoutParams(paramTitle);


        topOffset = ScreenUtils.getActionBarHeight(IntelligentSceneActivity.this) + ScreenUtils.getStatusBarHeight(IntelligentSceneActivity.this);
        // floorShopModel from initBeforeContent must be non-null here.
        buildNameTxt.setText(floorShopModel.getName());

        //设置头
        setStatusBar();
        measureTitleWidth();
        // A fresh adapter replaces the one built in initBeforeContent; both read the same titles
        // and sceneFragments lists.
        pagerAdapter = new SceneFragmentAdapter(getSupportFragmentManager());
        viewPage.setAdapter(pagerAdapter);
        // titles is still empty at this point; loadScenes sets the limit again once the list is
        // filled.
        viewPage.setOffscreenPageLimit(titles.size());
        listTableLayout.setViewPager(viewPage);
        applyTabStyles(0);

        LogUtils.info("translationY ," + topOffset);
        loadScenes();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by the tab listeners and, through setStatusListener, by each fragment. Only a call
     * whose position matches the selected tab updates the header, so fragments loading off screen
     * do not overwrite it. The label is ". ", then the count, then a fixed suffix, for example ".
     * 3个".
     */
    @Override
    public void onValueChanged(int position, int itemCount) {
        int currentTab = listTableLayout.getCurrentTab();
        if (position == currentTab) {
            sceneLayout.setVisibility(View.VISIBLE);
            this.animateSlidBackground(sceneFragments.get(position).getSceneType());
            sceneNumTxt.setText(". " + itemCount + "个");
        }
    }

    /**
     * addBtn opens the add screen with the floor model under serial_key and a request code, and
     * ivBack closes this screen; other ids are ignored.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBtn: {
                Intent intent = new Intent(this, AddSceneActivity.class);
                final Bundle b = new Bundle();
                b.putSerializable("serial_key", floorShopModel);
                intent.putExtras(b);
                startActivityForResult(intent, 10007);
                break;
            }
            case R.id.ivBack: {
                finish();
                break;
            }
        }
    }

    /**
     * Any RESULT_OK, whatever the request code, makes every fragment fetch its scenes again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            for (SceneFragment sceneFragment :
                    sceneFragments) {
                sceneFragment.reloadScenes();
            }
        }
    }

    /**
     * Retries the scene-type fetch when the error UI asks for a reload.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();

        loadScenes();
    }

    @Override
    public void setStatusBar() {
        LogUtils.info("setStatusBar");
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(IntelligentSceneActivity.this, Color.TRANSPARENT, null);
    }

    /**
     * getCount uses titles while getItem reads sceneFragments at the same index, so every title
     * must have a fragment at that position.
     */
    public class SceneFragmentAdapter extends FragmentPagerAdapter {

        public SceneFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return sceneFragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
