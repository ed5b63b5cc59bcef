/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the members
 * the app calls, written from its callers. Pulling the content down past its top refreshes;
 * pulling it up past its end loads more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    static DefaultRefreshHeaderCreator headerCreator;

    OnRefreshLoadMoreListener listener;
    /**
     * overScrollBounce and overScrollDrag are only stored in this stub; the library uses them to
     * let the content bounce and be dragged past its edges.
     */
    boolean enableRefresh = true, enableLoadMore = true, overScrollBounce = true, overScrollDrag;
    boolean refreshing, loading;
    int[] primaryColors;
    View header;
    float downY;
    final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerCreator != null) {
            header = (View) headerCreator.createRefreshHeader(getContext(), this);
            header.setVisibility(GONE);
            // Colours from setPrimaryColorsId tint the spinner only if they were set before
            // inflation finished; the library recolours its header whenever they are set.
            if (header instanceof ProgressBar && primaryColors != null) {
                ((ProgressBar) header).setIndeterminateTintList(ColorStateList.valueOf(primaryColors[0]));
            }
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The content never follows the finger in this stub, and a release past touch slop fires
        // at once; the library drags the content and animates the header.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY);
            if (direction > 0) {
                autoRefresh();
            } else if (direction < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /**
     * 1 for a pull that refreshes, -1 for one that loads more, 0 for neither.
     */
    int pullDirection(float dy) {
        View content = content();
        if (!isEnabled() || refreshing || loading || Math.abs(dy) < touchSlop) return 0;
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < 0 && enableLoadMore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    /**
     * Nothing is shown while loading in this stub; the library shows a default footer under the
     * content.
     */
    public boolean autoLoadMore() {
        if (loading) return false;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        overScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        overScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
        return this;
    }
}
