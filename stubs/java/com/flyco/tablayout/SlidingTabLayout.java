/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which is not served: a
 * scrollable row of tab titles bound to a ViewPager, one tab per page titled by the adapter's
 * getPageTitle. It follows page changes, a tab click selects its page, and a line is drawn under
 * the current tab. Title sizes and colours are left to the app after a plain white default.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    final LinearLayout tabsContainer;
    final Paint indicatorPaint = new Paint();
    final float density;
    ViewPager viewPager;
    OnTabSelectListener listener;
    int currentTab;
    /**
     * Only page selection is followed in this stub; the library also moves its indicator with the
     * scroll offset while a page is being dragged.
     */
    final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.WHITE);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        vp.removeOnPageChangeListener(pageListener);
        vp.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the ViewPager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (10 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // Every title gets the same white in this stub, selected or not; by default the
            // library draws unselected titles in a dimmed white.
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Returns the tab itself, since each tab is a bare TextView here; in the library each tab is a
     * layout, and this returns the title TextView inside it.
     */
    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tabsContainer.getLeft() + tab.getLeft() + tab.getPaddingLeft(), right = tabsContainer.getLeft() + tab.getRight() - tab.getPaddingRight();
        canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), indicatorPaint);
    }
}
