package com.seldanex.billiards.tools.city.widget;

/**
 * Wheel scrolled listener interface.
 * <p>Wheel scrolling has two states: started and finished.
 * When wheel has been stopped after scrolling then finished event is invoked.
 *
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling is finished.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
