/*
 * Registers a single delegate that claims every item and uses one layout. Every row therefore gets
 * view type 0, and binding goes straight to the subclass's convert.
 */
package com.seldanex.billiards.listview.abslistview;

import android.content.Context;

import com.seldanex.billiards.listview.abslistview.base.ItemViewDelegate;

import java.util.List;

/**
 * List adapter with one row layout for every item; subclasses bind each row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);

        // The constructor registers the only delegate, so a subclass that adds another one would
        // never see it chosen, since this one claims every item first.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Forwards to the subclass's implementation; the outer class name is needed
                // because the delegate has its own convert.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Re-declared abstract so every subclass must bind its rows.
     */
    @Override
    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
