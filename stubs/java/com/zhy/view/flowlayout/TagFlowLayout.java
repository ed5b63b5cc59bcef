/*
 * Stand-in for zhy flowlayout-lib (com.zhy.view.flowlayout), which is not served: a FlowLayout
 * whose children are the views of a TagAdapter; a tap on a tag reports its position.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
