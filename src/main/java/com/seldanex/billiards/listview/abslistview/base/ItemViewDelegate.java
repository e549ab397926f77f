/*
 * One list row kind: its layout id, which items it claims, and how it fills a ViewHolder.
 */
package com.seldanex.billiards.listview.abslistview.base;

import com.seldanex.billiards.listview.abslistview.ViewHolder;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
