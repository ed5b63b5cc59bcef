/*
 * Shows all alarms in three tab pages backed by AlarmListFragment instances, with a filter strip
 * of alarm types, a project picker, and a search header that moves and fades as the app bar
 * collapses. initBeforeContent calls initData3, which creates the per-page filter state, titles,
 * fragments and adapter; initData attaches them and sets the collapse distance; initListeners
 * wires everything. The filter models are shared by all pages, so checkedStates keeps one list of
 * flags per page. A filter click records the flag for the current page, and a page change copies
 * that page's saved flags back into the models. The app bar offset drives the search box's
 * vertical shift, its side margins, and the title's visibility and alpha.
 */
package com.eltalix.smart.property.activity.alarm;

import androidx.fragment.app.FragmentPagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.fragment.alarm.AlarmListFragment;
import com.eltalix.smart.property.model.alarm.AlarmTypeDetailModel;

import app.adapter.AlarmTypeAdapter;
import app.prefs.AppConstants;
import app.util.picker.ItemSelectListener;
import app.util.picker.PickerDialogs;
import e.n.a.a.view.EmptyCallback;

import app.annotation.Order;
import app.util.LogUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;

@Order(R.layout.activity_alarm_list)
public class AlarmListActivity extends BaseActivity implements View.OnClickListener, EmptyCallback {


    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.search_ll_search)
    public LinearLayout search_ll_search;


    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.viewPage)
    public HackyViewPager viewPage;
    public ArrayList<AlarmListFragment> fragments = new ArrayList<>();
    public List<String> tabTitles;
    /**
     * 滑动距离
     */
    public int collapseDistance;
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.search_tv_title)
    public TextView search_tv_title;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.projectTxt)
    public TextView projectTxt;
    public List<AlarmTypeDetailModel> typeDetails;

    public AlarmTypeAdapter typeAdapter;

    /**
     * Created empty in initBeforeContent and given to the picker as its list of choices.
     */
    public List<String> projectNames;

    // 树形map保存3个viewPage的位置的状态
    public TreeMap<Integer, List<Boolean>> checkedStates;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.projectTxt:
                // Opens the project picker over projectNames for the projectTxt view.
                PickerDialogs.showPicker(this, projectNames, projectTxt, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        for (AlarmListFragment fragment : fragments) {
                        }
                    }
                });
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        projectNames = new ArrayList<>();
        initData3();
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Both views send their clicks to onClick above.
        projectTxt.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset appbarLayout滑动的距离
                //collapseDistance 搜索view上滑消失的距离
                int translationY = (int) (collapseDistance + verticalOffset * 1.2f);
                // verticalOffset is 0 with the app bar fully expanded and grows more negative as
                // it collapses. With collapseDistance at 100px, an offset of 0 gives 100, and an
                // offset of -50 gives 100 - 60 = 40; results are clamped to the range 0 to
                // collapseDistance.
                if (translationY > collapseDistance) {
                    translationY = collapseDistance;
                }
                if (translationY <= 0) {
                    translationY = 0;
                }
                // With collapseDistance at 100px, the title is hidden once translationY is 75 or
                // less, which happens from an offset of about -21 onward.
                if (translationY <= collapseDistance * 3 / 4) {
                    search_tv_title.setVisibility(View.GONE);// 隐藏title文字
                } else {
                    search_tv_title.setVisibility(View.VISIBLE);
                }
                search_ll_search.setTranslationY(translationY);// 搜索框上移

                // Alpha falls linearly with the offset: with collapseDistance at 100px, an offset
                // of -50 gives 1 - 50/200 = 0.75, and an offset of -200 or below gives 0.
                float fraction = (float) (verticalOffset / 2.0f / (collapseDistance - 0));
                float alpha = 1 + fraction;
                if (alpha < 0) {
                    alpha = 0;
                }
                search_tv_title.setAlpha(alpha < 0.65 ? 0 : alpha);// 小于0.65时隐藏，否则按alpha显示
                // Scale grows as alpha drops and is capped at 1: alpha 1 gives 0, alpha 0.75 gives
                // 0.45, and alpha about 0.44 or lower gives 1.
                float scale = (1 - alpha) * 1.8f;
                if (scale > 1) {
                    scale = 1;
                }
                // 间距变化
                int margin = (int) (ScreenUtils.dpToPx(92) * scale);
                // Sets the search box's side margins to between 10dp and 92dp: a fully expanded
                // bar gives 0, which is raised to 10dp, and a scale of 1 gives 92dp.
                if (margin < ScreenUtils.dpToPx(10)) {
                    margin = ScreenUtils.dpToPx(10);
                }
                LogUtils.info("translationY " + translationY + "," + verticalOffset + "," + alpha + "," + (collapseDistance - 0) + "," + verticalOffset / 2 + "," + scale + "," + margin);
                // The cast requires search_ll_search to sit directly inside a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search_ll_search.getLayoutParams();
                layoutParams.setMargins(margin, 0, margin, 0);
                search_ll_search.setLayoutParams(layoutParams);
            }


        });
        listTableLayout.setCurrentTab(0);
        // Gives the first tab the same 20sp size that highlightTab uses for the selected tab,
        // before any tab change has happened.
        listTableLayout.getTitleView(0).setTextSize(20);

        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                viewPage.setCurrentItem(position);
                highlightTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                listTableLayout.setCurrentTab(position);
                highlightTab(position);
                // Copies the new page's saved flags into the shared filter models, so the strip
                // shows that page's own selection.
                refreshChecked(position, typeAdapter);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int curPageIndex = viewPage.getCurrentItem();
                // While the current page's fragment has a refresh pending, the click is dropped,
                // and neither the flags nor checkedStates change.
                if (fragments.get(curPageIndex).isRefreshPending()) {
                    return;
                }

                AlarmTypeDetailModel model = typeDetails.get(position);
                model.setChecked(!model.isChecked());
                typeAdapter.notifyDataSetChanged();

                // Joins the values of the checked types: if the checked values are "1" and "3",
                // the loop builds "1,3," and the trim below leaves "1,3"; with nothing checked,
                // the empty string is passed on.
                String selectArithmetic = "";
                for (AlarmTypeDetailModel typeDetailModel : typeDetails) {
                    if (typeDetailModel.isChecked()) {
                        selectArithmetic += typeDetailModel.getValue() + ",";
                    }
                }
                if (!TextUtils.isEmpty(selectArithmetic)) {
                    selectArithmetic = selectArithmetic.substring(0, selectArithmetic.length() - 1);
                }

                // Saves the flag that was just toggled under the current page's key, so
                // refreshChecked can restore it when the user returns to this page.
                updateCheckedState(viewPage.getCurrentItem(), position, model.isChecked(), checkedStates);

                LogUtils.info("selectArithmetic = " + selectArithmetic);
                // Only the visible page's fragment is filtered; the other pages keep whatever
                // filter they last received.
                fragments.get(curPageIndex).filterByStatus(selectArithmetic);
            }
        });
    }

    /**
     * Overwrites one flag in the list stored for pageIndex and stores the same list back under
     * that key. A pageIndex with no entry causes a NullPointerException, and a dataIndex of 3 or
     * more is out of range.
     */
    public final void updateCheckedState(int pageIndex, int dataIndex, boolean checked, TreeMap<Integer, List<Boolean>> map) {
        List<Boolean> stateList = map.get(pageIndex);
        stateList.set(dataIndex, checked);
        map.put(pageIndex, stateList);
    }

    /**
     * Walks the saved flags for pageIndex and sets each one on the adapter model at the same
     * index, then redraws the strip. The adapter must hold at least as many items as the saved
     * list has flags.
     */
    public final void refreshChecked(int pageIndex, AlarmTypeAdapter adapter) {
        List<Boolean> stateList = checkedStates.get(pageIndex);
        for (int i_data = 0; i_data < stateList.size(); i_data++) {
            AlarmTypeDetailModel detailModel = (AlarmTypeDetailModel)adapter.getData().get(i_data);
            detailModel.setChecked(stateList.get(i_data));
        }
        adapter.notifyDataSetChanged();
    }

    public final void highlightTab(int curTab) {
        for (int i_tab = 0; i_tab < listTableLayout.getTabCount(); i_tab++) {
            TextView tabTv = listTableLayout.getTitleView(i_tab);
            if (curTab == i_tab) {
                tabTv.setTextSize(20);
                tabTv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tabTv.setTextSize(13);
                tabTv.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        feetRecyclerView.setLayoutManager(linearLayoutManager);
        feetRecyclerView.setAdapter(typeAdapter);

        // Must be set before the first offset callback that has collapseDistance in a divisor.
        collapseDistance = ScreenUtils.dpToPx(62);
        // init view pager
        viewPage.setOffscreenPageLimit(tabTitles.size());

        AlarmPagerAdapter projectPagerAdapter = new AlarmPagerAdapter(getSupportFragmentManager());

        viewPage.setAdapter(projectPagerAdapter);
        // This value replaces the limit set above, so the pager keeps up to three pages on each
        // side of the current one.
        viewPage.setOffscreenPageLimit(3);

        listTableLayout.setViewPager(viewPage);
        highlightTab(0);
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }



    /**
     * Builds the per-page flag lists for pages 0 to 2, all checked at first to match the initial
     * model state. It then creates tab titles from alarm_array, three fragments whose "int_key"
     * arguments are 0, 1 and 2 and whose "string_key" is AppConstants.version, and the filter
     * adapter. alarm_array must not have more entries than the three fragments, because getItem
     * indexes fragments by position.
     */
    public final void initData3() {
        // 树形map结构保存状态
        checkedStates = new TreeMap<>();

        List<Boolean> isSelectArry1List = new ArrayList<>();
        isSelectArry1List.add(true);
        isSelectArry1List.add(true);
        isSelectArry1List.add(true);
        checkedStates.put(0, isSelectArry1List);

        List<Boolean> isSelectArry2List = new ArrayList<>();
        isSelectArry2List.add(true);
        isSelectArry2List.add(true);
        isSelectArry2List.add(true);
        checkedStates.put(1, isSelectArry2List);

        List<Boolean> isSelectArry3List = new ArrayList<>();
        isSelectArry3List.add(true);
        isSelectArry3List.add(true);
        isSelectArry3List.add(true);
        checkedStates.put(2, isSelectArry3List);


        tabTitles = new ArrayList<>();
        typeDetails = new ArrayList<>();

        String[] stringArray = getResources().getStringArray(R.array.alarm_array);
        Collections.addAll(tabTitles, stringArray);
        AlarmListFragment uadFragment1 = new AlarmListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("int_key", 0);
        bundle1.putString("string_key", AppConstants.version);
        uadFragment1.setArguments(bundle1);
        uadFragment1.onDeviceEvent(this);
        fragments.add(uadFragment1);



        AlarmListFragment uadFragment3 = new AlarmListFragment();
        uadFragment3.onDeviceEvent(this);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("int_key", 1);
        bundle3.putString("string_key", AppConstants.version);
        uadFragment3.setArguments(bundle3);
        fragments.add(uadFragment3);



        AlarmListFragment uadFragment5 = new AlarmListFragment();
        uadFragment5.onDeviceEvent(this);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("int_key", 2);
        bundle5.putString("string_key", AppConstants.version);
        uadFragment5.setArguments(bundle5);
        uadFragment5.onDeviceEvent(this);
        fragments.add(uadFragment5);

        List<AlarmTypeDetailModel> arithmeticList = AlarmTypeDetailModel.getArithmeticList();
        typeDetails.addAll(arithmeticList);
        // The click handler looks up models in typeDetails by adapter position, so the adapter
        // must show typeDetails in the same order.
        typeAdapter = new AlarmTypeAdapter(R.layout.item_alarm_type_list_layout, typeDetails);
    }

    /**
     * Inner pager adapter that reads the activity's fragments and tabTitles directly: page count
     * and titles come from tabTitles, pages from fragments.
     */
    public class AlarmPagerAdapter extends FragmentPagerAdapter {

        public AlarmPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }



}
