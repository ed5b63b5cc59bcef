/*
 * Hosts a ViewPager of three list fragments (bills, orders and refunds) under a tab bar. initData
 * calls setupTabs. setupTabs builds one descriptor per page, hands them to
 * FragmentArgsPagerAdapter, loads the tab entries from HomeTabEntity.getPayTabList and links tab
 * and page selection both ways. Tabs and pages are matched only by position, so the tab list must
 * keep the same order and count as the descriptor list.
 */
package com.eltalix.smart.property.activity.pay;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.annotation.Order;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.fragment.pay.BillQueryListFragment;
import com.eltalix.smart.property.fragment.pay.OrderQueryListFragment;
import com.eltalix.smart.property.fragment.pay.RefundQueryListFragment;
import com.eltalix.smart.property.model.BaseFragmentArgs;
import com.eltalix.smart.property.model.HomeTabEntity;

import app.adapter.FragmentArgsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.TitleManager;

/**
 * 物业费账单
 */
@Order(R.layout.activity_bill_equery_layout)
public class BillQueryActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public CommonTabLayout tabLayout;
    /**
     * Built in setupTabs. It holds the fragment descriptors in the same order as the tabs.
     */
    public FragmentArgsPagerAdapter pagerAdapter;

    public final void setupTabs() {
        // The same empty Bundle instance is given to all three descriptors.
        Bundle bundle = new Bundle();
        List<BaseFragmentArgs> argsList = new ArrayList<>();
        BaseFragmentArgs args1 = new BaseFragmentArgs(BillQueryListFragment.class, R.string.pay_fee_list, R.drawable.selector_icon_back);
        args1.addBundle(bundle);
        argsList.add(args1);
        BaseFragmentArgs args2 = new BaseFragmentArgs(OrderQueryListFragment.class, R.string.service, R.drawable.selector_icon_back);
        args2.addBundle(bundle);
        argsList.add(args2);
        BaseFragmentArgs args3 = new BaseFragmentArgs(RefundQueryListFragment.class, R.string.pay_back_record, R.drawable.selector_icon_back);
        args3.addBundle(bundle);
        argsList.add(args3);

        pagerAdapter = new FragmentArgsPagerAdapter(getSupportFragmentManager(), getContext(), argsList);
        // A limit equal to the page count (3) keeps every page alive once it has been created.
        // Switching tabs then does not rebuild the other lists.
        viewPager.setOffscreenPageLimit(argsList.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(HomeTabEntity.getPayTabList());
        // The pager and the tab bar both start at position 0, so they agree before either listener
        // is attached.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        // Tab and pager are synced both ways: swiping the pager moves the selected tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // The reverse direction: tapping a tab moves the pager to the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.pay_fee_list));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        setupTabs();
    }
}
