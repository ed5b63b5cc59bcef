/*
 * Hosts the refund list screen: a swipeable pager of three refund-status lists with a matching tab
 * strip, plus back, filter, search and clear-search controls. Each page is a RefundStatusFragment
 * created in initArgs with its status code under int_key. The same instances are kept in
 * fragments, so filter and search values can be pushed to every page. A tab tap moves the pager
 * and a page swipe moves the tab strip, and both restyle the titles through highlightTab. The
 * filter and search screens return their values through onActivityResult, which reloads all pages
 * with them.
 */
package com.eltalix.smart.property.fragment.pay;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.OrderQueryActivity;
import com.eltalix.smart.property.activity.pay.OrderSearchActivity;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.model.EventBusModel;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.annotation.Order;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_pay_refund_list_layout)
public class RefundQueryListFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.queryImg)
    public ImageView queryImg;
    @BindView(R.id.search_ll_search)
    public LinearLayout search_ll_search;
    @BindView(R.id.searchEdit)
    public TextView searchEdit;
    @BindView(R.id.deleteBtn)
    public ImageView deleteBtn;

    /**
     * Page titles from refund_status_array. getCount uses their number while getItem indexes
     * fragments, so the array must not list more than the three pages built below.
     */
    public List<String> titles;
    /**
     * Filled once in initArgs, so positions 0, 1 and 2 hold pages with status codes 0, 1 and 4.
     */
    public ArrayList<RefundStatusFragment> fragments = new ArrayList<>();

    @Override
    public void initArgs() {
        super.initArgs();
        titles = Arrays.asList(getResources().getStringArray(R.array.refund_status_array));

        RefundStatusFragment fragment0=new RefundStatusFragment();
        Bundle bundle0=new Bundle();
        bundle0.putInt("int_key",0);
        fragment0.setArguments(bundle0);
        fragments.add(fragment0);

        RefundStatusFragment fragment1=new RefundStatusFragment();
        Bundle bundle1=new Bundle();
        bundle1.putInt("int_key",1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        RefundStatusFragment fragment4=new RefundStatusFragment();
        Bundle bundle4=new Bundle();
        bundle4.putInt("int_key",4);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);
    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        search_ll_search.setOnClickListener(this);

        // The tab and page listeners mirror each other, so the tab strip and the pager stay on the
        // same index whichever one the user moves.
        this.listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                highlightTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                listTableLayout.setCurrentTab(position);
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        RefundPagerAdapter pagerAdapter = new RefundPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once created, so no page is torn
        // down while the user moves between tabs.
        viewPager.setOffscreenPageLimit(3);

        // The tab strip takes its tabs from the pager, so the adapter must be set first, and the
        // titles can only be styled after this call.
        listTableLayout.setViewPager(viewPager);

        //默认设置第一个要选中的文字大一点，颜色白色
        highlightTab(0);

        queryImg.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    //高亮
    public final void highlightTab(int index){
        TextView titleView;
        for(int i=0; i < listTableLayout.getTabCount(); i++) {
            titleView = listTableLayout.getTitleView(i);
            if(index == i) {
                titleView.setTextSize(20);
                titleView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                titleView.setTextSize(13);
                titleView.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return is acted on, and the returned intent is then expected to carry
        // extras.
        if(resultCode==Activity.RESULT_OK){
            // 10014 is the filter screen's result. Time and status are applied to every page, with
            // search set to null.
            if(requestCode==10014){
                String orderTime = data.getExtras().getString("order_time");
                String orderStatus = data.getExtras().getString("order_status");

                for (RefundStatusFragment fragment : fragments) {
                    fragment.setFilterAndReload(orderTime,orderStatus,null);
                }
            }else if(requestCode== 10017){
                String search = data.getExtras().getString("string_key");
                searchEdit.setText(search);

                for (RefundStatusFragment fragment : fragments) {
                    fragment.setFilterAndReload(null,null,search);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backImg:
                getHostActivity().finish();
                break;
            case R.id.queryImg:
                Intent filterIntent=new Intent(getHostActivity(), OrderQueryActivity.class);
                Bundle bundle=new Bundle();
                // The filter and search screens both get int_key 1 but have their own request
                // codes, which onActivityResult uses to tell their results apart.
                bundle.putInt("int_key",1);
                filterIntent.putExtras(bundle);
                startActivityForResult(filterIntent, 10014);
                break;
            case R.id.search_ll_search:
                Intent searchIntent=new Intent(getHostActivity(), OrderSearchActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putInt("int_key",1);
                searchIntent.putExtras(bundle1);
                startActivityForResult(searchIntent, 10017);
                break;
            case R.id.deleteBtn:
                // Empties the shown search text and passes a null title to every page, which makes
                // each page reload.
                searchEdit.setText("");
                for (RefundStatusFragment fragment : fragments) {
                    fragment.setTitleAndReload(null);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel model) {

    }

    /**
     * getItem returns the instance already held in fragments for that position rather than
     * building a new page.
     */
    public class RefundPagerAdapter extends FragmentPagerAdapter {

        public RefundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
