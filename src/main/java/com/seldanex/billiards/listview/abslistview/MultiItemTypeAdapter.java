/*
 * Delegates are added in order, and a delegate's index in the list is its view type. getView finds
 * the type for the position, takes that delegate's layout, and reuses or inflates a row through
 * ViewHolder. convert then binds the row through the same delegate. The data list is kept by
 * reference, so changing it and notifying the adapter refreshes the list.
 */
package com.seldanex.billiards.listview.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldanex.billiards.listview.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows may use different layouts. Each registered delegate is one view type;
 * a row takes the first delegate, in the order added, that claims its item.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;

    /**
     * Each delegate's index is its view type, so changing the order of adding renumbers the types.
     */
    private List<ItemViewDelegate<T>> mItemViewDelegates = new ArrayList<ItemViewDelegate<T>>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Returns this so several delegates can be added in one chain.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegates.add(itemViewDelegate);
        return this;
    }

    /**
     * The ListView reads this once, when the adapter is set, so every delegate must be added
     * before that.
     */
    @Override
    public int getViewTypeCount() {
        return mItemViewDelegates.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.get(i).isForViewType(item, position)) {
                // Example: with a header delegate added first and a catch-all second, a header
                // item gets type 0 and every other item type 1; adding them in the other order
                // sends every item to the catch-all.
                return i;
            }
        }
        // An item that no delegate claims fails at once rather than showing a blank row.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = mItemViewDelegates.get(getItemViewType(position)).getItemViewLayoutId();
        // The ListView offers a recycled row only of the same view type, so its holder matches the
        // layout.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, layoutId);
        // convert is virtual, so a subclass override runs here.
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    /**
     * Binds the row through the delegate that claims it. Subclasses may override this and call
     * super to add their own binding.
     */
    protected void convert(ViewHolder viewHolder, T item, int position) {
        mItemViewDelegates.get(getItemViewType(position)).convert(viewHolder, item, position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable when items move.
        return position;
    }
}
