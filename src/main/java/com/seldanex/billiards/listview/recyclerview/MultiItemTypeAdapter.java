/*
 * The index of each delegate in the list is its view type. onCreateViewHolder uses it to choose
 * the layout, and onBindViewHolder sends each item to convert, which looks the delegate up again.
 * The data list is kept by reference and also exposed by getDatas, so changes to it show once the
 * adapter is notified.
 */
package com.seldanex.billiards.listview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldanex.billiards.listview.recyclerview.base.ItemViewDelegate;
import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose items may use different layouts. Each registered delegate is one
 * view type; an item takes the first delegate, in the order added, that claims it.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    private List<ItemViewDelegate<T>> mItemViewDelegates = new ArrayList<ItemViewDelegate<T>>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegates.add(itemViewDelegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // The first delegate in the order added that claims the item wins, so a catch-all delegate
        // belongs last.
        T item = mDatas.get(position);
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate claims fails at once rather than binding nothing.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the delegate index returned by getItemViewType.
        int layoutId = mItemViewDelegates.get(viewType).getItemViewLayoutId();
        return ViewHolder.createViewHolder(mContext, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    /**
     * Binds the item through the delegate that claims it. Subclasses may override this and call
     * super to add their own binding.
     */
    protected void convert(ViewHolder holder, T t, int position) {
        // Looks the type up again for each bind instead of reading it from the holder.
        mItemViewDelegates.get(getItemViewType(position)).convert(holder, t, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<T> getDatas() {
        return mDatas;
    }
}
