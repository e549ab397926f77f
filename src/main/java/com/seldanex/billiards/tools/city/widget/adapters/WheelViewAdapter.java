package com.seldanex.billiards.tools.city.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface for wheel.
 */
public interface WheelViewAdapter {

    /**
     * Returns count of items in wheel
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * Returns view for specified item
     *
     * @param index       the item position
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns view for empty item allowing to implement cycled ("infinite") wheel view
     *
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Registers an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
