/*
 * Adds no behaviour of its own; both constructors pass straight to RecyclerView, so the view can
 * be built from code or inflated from a layout.
 */
package net.talretra.framework.rx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the feed lists.
 */
public class FeedRootRecyclerView extends RecyclerView {

    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
