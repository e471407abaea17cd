/*
 * A generic RecyclerView adapter that inflates one item layout for every row and keeps the row
 * models in mList. A subclass supplies the bind step, which receives each row's model and
 * position. refresh() replaces the rows and loadMore() appends them. Both redraw every row, and
 * getAllData() hands out the live list.
 */
package com.elsazo.authenticationclient.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the list adapters: one item layout, a list of models, and a bind step per row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    protected final List<T> mList = new ArrayList<>();

    public BaseRecyclerAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the item layout's own layout params apply.
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        // The position is stored in the holder before the subclass binds, so code in the holder
        // can read it.
        holder.setPosition(position);
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Replaces the rows. */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // With a null collection the list is simply emptied.
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends a page of rows. */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
        // notifyDataSetChanged redraws all rows, not only the appended ones.
        notifyDataSetChanged();
        return this;
    }

    public List<T> getAllData() {
        // Returns mList itself, not a copy. Changes made through it show only after a notify call
        // or a refresh.
        return mList;
    }
}
