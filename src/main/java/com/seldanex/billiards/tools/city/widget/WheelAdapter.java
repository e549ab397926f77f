/*
 * Defines a text data source for a wheel: the item count, the text for each index, and the longest
 * item length, where -1 turns off weighting so the wheel width falls back to wrap_content.
 */
package com.seldanex.billiards.tools.city.widget;

public interface WheelAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be no weight and wrap_content will be used for layout width
     *
     * @return the maximum length of item texts or -1 to disable weight
     */
    int getMaximumLength();

}
