/*
 * Hosts three order lists, each an OrderStatusFragment, in a ViewPager linked to a sliding tab
 * strip, with a search bar and a filter button above them. initArgs builds the titles and the
 * fragments, initView attaches the pager and the tabs, and initData keeps tab and page selection
 * in step. Results from the filter and search screens come back through onActivityResult and are
 * pushed to every list fragment, so all tabs show the same filter or keyword. The delete button
 * clears the keyword on all of them.
 */
package com.eltalix.smart.property.fragment.pay;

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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.OrderQueryActivity;
import com.eltalix.smart.property.activity.pay.OrderSearchActivity;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.model.EventBusModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.annotation.Order;
import app.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_order_list_layout)
public class OrderQueryListFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.queryImg)
    public ImageView queryImg;
    @BindView(R.id.searchEdit)
    public TextView searchEdit;
    @BindView(R.id.deleteBtn)
    public ImageView deleteBtn;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.search_ll_search)
    public LinearLayout search_ll_search;

    public List<String> titles;
    /**
     * Filled once in initArgs; the pager adapter and every filter, search and clear action work on
     * this same list.
     */
    public ArrayList<OrderStatusFragment> fragments = new ArrayList<OrderStatusFragment>();

    @Override
    public void initArgs() {
        super.initArgs();
        titles = Arrays.asList(getResources().getStringArray(R.array.order_status_array));
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle args = new Bundle();
        // The three fragments get the values 0, 1 and 4 under int_key, in tab order.
        args.putInt("int_key", 0);
        fragment.setArguments(args);
        fragments.add(fragment);

        OrderStatusFragment fragment1 = new OrderStatusFragment();
        Bundle args1 = new Bundle();
        args1.putInt("int_key", 1);
        fragment1.setArguments(args1);
        fragments.add(fragment1);

        OrderStatusFragment fragment2 = new OrderStatusFragment();
        Bundle args2 = new Bundle();
        args2.putInt("int_key", 4);
        fragment2.setArguments(args2);
        fragments.add(fragment2);
    }

    @Override
    public void initData() {
        super.initData();
        backImg.setOnClickListener(this);
        search_ll_search.setOnClickListener(this);
        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager, and when the page changes its onPageSelected
                // sets the tab and highlights again; highlightTab only sets styles, so the repeat
                // does no harm.
                viewPager.setCurrentItem(position);
                highlightTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The child fragment manager is used because these pages live inside this fragment.
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while the user swipes, so none is
        // rebuilt.
        viewPager.setOffscreenPageLimit(3);
        listTableLayout.setViewPager(viewPager);
        // Tab 0 is styled by hand here because no selection event fires for the initial page.
        highlightTab(0);
        queryImg.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    /**
     * Restyles every tab on each call: the selected one at size 20 in white, the rest at size 13
     * in the same white with a lower alpha.
     */
    public final void highlightTab(int position) {
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tab = listTableLayout.getTitleView(i);
            if (position == i) {
                tab.setTextSize(20);
                tab.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tab.setTextSize(13);
                tab.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the title array while getItem indexes fragments, so the array
            // needs one entry per fragment, in the same order.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10014) {
                // An OK result is expected to carry extras; order_time and order_status replace
                // the filter on all three lists, with null passed for the keyword.
                String time = data.getExtras().getString("order_time");
                String status = data.getExtras().getString("order_status");
                for (OrderStatusFragment fragment : fragments) {
                    fragment.setFilter(time, status, null);
                }
            } else if (requestCode == 10017) {
                // The keyword is shown in the search bar and sent to every list with null time and
                // status.
                String keys = data.getExtras().getString("string_key");
                searchEdit.setText(keys);
                for (OrderStatusFragment fragment : fragments) {
                    fragment.setFilter(null, null, keys);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final EventBusModel m) {
    }

    @Override
    public void onClick(View v) {
        // Handles the four views given this listener: back, filter, search and delete.
        switch (v.getId()) {
            case R.id.backImg:
                getHostActivity().finish();
                break;
            case R.id.queryImg:
                Intent intent = new Intent(getHostActivity(), OrderQueryActivity.class);
                Bundle b = new Bundle();
                b.putInt("int_key", 0);
                intent.putExtras(b);
                // Request codes 10014 and 10017 tag the filter and search screens so that
                // onActivityResult can tell their results apart.
                startActivityForResult(intent, 10014);
                break;
            case R.id.search_ll_search:
                LogUtils.info("search_ll_search");
                Intent intent1 = new Intent(getHostActivity(), OrderSearchActivity.class);
                Bundle b1 = new Bundle();
                b1.putInt("int_key", 0);
                intent1.putExtras(b1);
                startActivityForResult(intent1, 10017);
                break;
            case R.id.deleteBtn:
                // Clearing empties the search bar and calls setSearch with an empty string on each
                // list, rather than setFilter.
                searchEdit.setText("");
                for (OrderStatusFragment fragment : fragments) {
                    fragment.setSearch("");
                }
                break;
        }
    }
}
