/*
 * Shows the alarm list for the alarm type passed in the launching intent, as tab pages backed by
 * AlarmListFragment instances, with a horizontal strip of alarm type filters above them.
 * initBeforeContent reads the type and calls initData2, which creates the tab titles, fragments
 * and filter adapter that initData and initListeners later attach and wire. The tab strip and the
 * pager keep each other on the same position, and highlightTab restyles the titles on every
 * change. A filter click toggles one type, joins the values of all checked types into a
 * comma-separated string and hands it to the fragment on the current page.
 */
package com.eltalix.smart.property.activity.alarm;

import androidx.fragment.app.FragmentPagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.fragment.alarm.AlarmListFragment;
import com.eltalix.smart.property.model.alarm.AlarmTypeDetailModel;

import app.adapter.AlarmTypeAdapter;
import e.n.a.a.view.EmptyCallback;

import app.annotation.Order;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;
import net.talretra.framework.rx.view.TitleManager;

@Order(R.layout.activity_alarm_ahu_new_list)
public class AlarmAhuListActivity extends BaseActivity implements View.OnClickListener, EmptyCallback {


    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.viewPage)
    public HackyViewPager viewPage;
    public ArrayList<AlarmListFragment> fragments = new ArrayList<>();
    public List<String> tabTitles;

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    public List<AlarmTypeDetailModel> typeDetails;

    public AlarmTypeAdapter typeAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Alarm type read from the launching intent; it is sent to every page fragment as its
     * "string_key" argument.
     */
    public int alarmType;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // 获取传递过来的值
        alarmType = getIntent().getExtras().getInt("int_key");
        List<String> projectNames = new ArrayList<>();
        // initData2 must run here, because typeAdapter, fragments and tabTitles are first read
        // later in initData and initListeners.
        initData2();
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder title) {
        title.setTitle("告警列表");
        return title;
    }


    @Override
    public void initListeners() {
        super.initListeners();
        listTableLayout.setCurrentTab(0);
        // Gives the first tab the same 20sp size that highlightTab uses for the selected tab,
        // before any tab change has happened.
        listTableLayout.getTitleView(0).setTextSize(20);

        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                viewPage.setCurrentItem(position);
                // A tab tap moves the pager, which fires onPageSelected below as well, so both
                // paths restyle the titles.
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
                // While the current page's fragment has a refresh pending, the click is dropped
                // and no checked flag changes.
                if (fragments.get(curPageIndex).isRefreshPending()) {
                    return;
                }

                AlarmTypeDetailModel model = typeDetails.get(position);
                // The checked flags live on the shared typeDetails models, so the same selection
                // shows on every page.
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
                LogUtils.info("selectArithmetic = " + selectArithmetic);
                // Only the visible page's fragment is filtered; the other pages keep whatever
                // filter they last received.
                fragments.get(curPageIndex).filterByStatus(selectArithmetic);
            }
        });
    }

    /**
     * Styles the tab at curTab as 20sp opaque white and every other tab as 13sp semi-transparent
     * white.
     */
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
        // typeAdapter must already exist here; it is created in initData2.
        feetRecyclerView.setAdapter(typeAdapter);


        // init view pager
        viewPage.setOffscreenPageLimit(tabTitles.size());

        AhuPagerAdapter ahuPagerAdapter = new AhuPagerAdapter(getSupportFragmentManager());
        viewPage.setAdapter(ahuPagerAdapter);
        // This value replaces the limit set above, so the pager keeps up to three pages on each
        // side of the current one.
        viewPage.setOffscreenPageLimit(3);

        // The tab strip takes its titles from AhuPagerAdapter.getPageTitle once it is linked to
        // the pager.
        listTableLayout.setViewPager(viewPage);
        highlightTab(0);
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }


    /**
     * Builds the tab titles from the alarm_array resource, three fragments whose "int_key"
     * arguments are 0, 2 and 4, and the filter list with its adapter. getItem indexes fragments by
     * position while getCount uses the title count, so alarm_array must not have more entries than
     * the three fragments.
     */
    public final void initData2() {
        List<Boolean> isSelectArry1List = new ArrayList<>();
        isSelectArry1List.add(true);
        isSelectArry1List.add(true);
        isSelectArry1List.add(true);

        List<Boolean> isSelectArry2List = new ArrayList<>();
        isSelectArry2List.add(true);
        isSelectArry2List.add(true);
        isSelectArry2List.add(true);

        List<Boolean> isSelectArry3List = new ArrayList<>();
        isSelectArry3List.add(true);
        isSelectArry3List.add(true);
        isSelectArry3List.add(true);

        tabTitles = new ArrayList<>();
        typeDetails = new ArrayList<>();

        String[] stringArray = getResources().getStringArray(R.array.alarm_array);
        Collections.addAll(tabTitles, stringArray);
        AlarmListFragment uadFragment1 = new AlarmListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("int_key", 0);
        // The type goes in as text: an alarmType of 3 becomes "3".
        bundle1.putString("string_key", alarmType + "");
        uadFragment1.setArguments(bundle1);
        uadFragment1.onDeviceEvent(this);
        fragments.add(uadFragment1);



        AlarmListFragment uadFragment3 = new AlarmListFragment();
        uadFragment3.onDeviceEvent(this);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("int_key", 2);
        bundle3.putString("string_key", alarmType + "");
        uadFragment3.setArguments(bundle3);
        fragments.add(uadFragment3);



        AlarmListFragment uadFragment5 = new AlarmListFragment();
        uadFragment5.onDeviceEvent(this);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("int_key", 4);
        bundle5.putString("string_key", alarmType + "");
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
    public class AhuPagerAdapter extends FragmentPagerAdapter {

        public AhuPagerAdapter(FragmentManager fm) {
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
