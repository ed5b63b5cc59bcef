/*
 * Horizontally scrolling tab strip that holds tab views in one horizontal LinearLayout and scrolls
 * a clicked tab to the center. addTab tags each view with its position, and onTabClicked reads
 * that tag back. It then centers the tab, marks only the matching model selected in the list given
 * to setListData, and notifies the listener. The tag is used as a child index, so positions must
 * follow the order in which tabs were added.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.BaseTableLayoutModel;

import java.util.List;

public class CustomCenterTabLayout<T extends BaseTableLayoutModel> extends HorizontalScrollView {
    public LinearLayout container;
    public List<T> tabItems;
    public OnTabChangeListener tabListener;
    
    public CustomCenterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, params);
    }
    
    // 每次addTab是要在tab的tag中设置一个”item_position“
    public void addTab(View tabView, int position) {
        // onTabClicked uses this tag both as the child index and as the list index.
        tabView.setTag(R.id.item_position, position);
        container.addView(tabView);
    }
    
    // 这个方法是点击tab的监听事件内调用的方法
    public void onTabClicked(View view) {
        // Views without the position tag are ignored.
        if (view.getTag(R.id.item_position) == null) return;
        int clickedPosition = (int) view.getTag(R.id.item_position);
        View item = container.getChildAt(clickedPosition);
        int childWidth = item.getWidth();
        int screenWidth = getWidth();
        // Puts the tab's center at the strip's center. For example, tab left 600, width 100 and
        // strip width 400 give 600 - 200 + 50 = 450; the scroll view keeps the target within its
        // range.
        smoothScrollTo(item.getLeft() - screenWidth / 2 + childWidth / 2, 0);
    
        // If clickedPosition is outside the list, every model is deselected and the listener still
        // receives 0. The listener is called only when a list has been set.
        int selectPosition = 0;
        // 针对数据列表状态遍历
        if (tabItems != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                if (i != clickedPosition) {
                    tabItems.get(i).setSelect(false);
                } else {
                    tabItems.get(i).setSelect(true);
                    selectPosition = i;
                }
            }
            if (tabListener != null) {
                tabListener.onTabChanged(selectPosition, true);
            }
        }
        
    }
    
    public void scrollToTab(int position) {
        // Centers the tab the same way without touching selection or the listener; position must
        // be a valid child index.
        View item = container.getChildAt(position);
        int childWidth = item.getWidth();
        int screenWidth = getWidth();
        smoothScrollTo(item.getLeft() - screenWidth / 2 + childWidth / 2, 0);
    }
    
    
    public LinearLayout getLinear() {
        return this.container;
    }
    
    
    public void setListData(List<T> tabItems) {
        this.tabItems = tabItems;
    }
    
    
    public void setUiNotify(OnTabChangeListener uiNotify) {
        this.tabListener = uiNotify;
    }
    
    public interface OnTabChangeListener {
        void onTabChanged(int index, boolean isClick);
    }
}
