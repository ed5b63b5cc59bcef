/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which is not
 * served: an adapter over a list that inflates one row layout per view type and binds each row
 * through convert(), with row and row-child click callbacks. Written from the app's callers.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    final int layoutResId;
    RecyclerView recyclerView;
    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    int layoutFor(int viewType) {
        return layoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false);
        // This stub always builds a plain BaseViewHolder and casts it to K, so a BaseViewHolder
        // subclass given as K is never created; the library creates an instance of K's class by
        // reflection.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
