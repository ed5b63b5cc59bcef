/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which is not
 * served: a row holder with chainable setters on the row's child views by id.
 */
package com.chad.library.adapter.base;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Hidden views stay in the layout (INVISIBLE), as in the library. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setAlpha(int viewId, float value) {
        getView(viewId).setAlpha(value);
        return this;
    }

    /** The views' clicks go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (adapter != null && adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}
