/*
 * Same row-kind contract, binding to this package's ViewHolder rather than the list one.
 */
package com.seldanex.billiards.listview.recyclerview.base;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);


}
