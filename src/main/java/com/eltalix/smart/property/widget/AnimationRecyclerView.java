/*
 * Reports scrolling to one optional listener as a value scaled by 0.65, from two paths: onScrolled
 * sends the size of each scroll step, and onScrollChanged sends the view's own scroll offset.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationRecyclerView extends RecyclerView {
    public OnScrollListener scrollListener;

    public AnimationRecyclerView(Context context) {
        super(context);
    }

    public AnimationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener!=null){
            Log.i("onScrollChanged","==="+getScrollY()+","+dy);
            // Direction is dropped, so a dy of -20 or 20 both give 13.0.
            scrollListener.onScrollProgress(Math.abs(dy*0.65f));
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //调用监听接口
        if (null != scrollListener) {
            int scrollY = this.getScrollY();
            // Sends an absolute position rather than a step: a scrollY of 100 gives 65.0.
            scrollListener.onScrollProgress(scrollY*0.65f);
        }
    }

    public void setOnAnimationScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    //创建接口，并定义一个抽象方法
    public interface OnScrollListener {
        public void onScrollProgress(float currentY);
    }
}
