/*
 * Puts fixed header views ahead of an inner adapter's items. Each call first checks whether the
 * position or view type belongs to a header, and otherwise passes it to the inner adapter with the
 * position shifted down by the header count.
 */
package com.seldanex.billiards.listview.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;

/**
 * Wraps an adapter and puts header views above its items. Header i gets its own view type,
 * BASE_ITEM_TYPE_HEADER + i, so it never mixes with the inner adapter's types; the inner adapter
 * sees its own positions, without the headers.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private SparseArray<View> mHeaderViews = new SparseArray<View>();

    private RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Keys are added in increasing order starting at BASE_ITEM_TYPE_HEADER, so the key at
            // index position is that header's type: with two headers, position 1 gives 100001.
            return mHeaderViews.keyAt(position);
        }
        // Positions past the headers are shifted for the inner adapter: with two headers, position
        // 5 is inner item 3.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // A header's view is supplied complete when it is added, so there is nothing to bind.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }
}
