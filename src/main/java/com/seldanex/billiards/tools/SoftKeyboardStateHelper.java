/*
 * Registers itself on the root view's tree observer in the constructor, so every layout pass calls
 * onGlobalLayout. That method compares the root view's height with the bottom of the window's
 * visible frame. isSoftKeyboardOpened holds the last state reported, so listeners hear only
 * changes: one open call and one close call per keyboard show and hide, not one call per layout
 * pass.
 */
package com.seldanex.billiards.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches the layout of a view's window and tells its listeners when the soft keyboard opens
 * (with the keyboard's height) or closes. The keyboard counts as open while the window's visible
 * frame is more than 100 px shorter than the root view.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Differences at or below 100 px, such as those left by system bars, count as closed.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 100;

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // A root height of 1920 with the visible frame ending at 1100 gives 820, and that value is
        // passed on as the keyboard height.
        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
        if (!isSoftKeyboardOpened && heightDiff > KEYBOARD_MIN_HEIGHT) {
            isSoftKeyboardOpened = true;
            // Listeners are called over a copy of the list, so a listener may add or remove
            // listeners from inside its callback without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= KEYBOARD_MIN_HEIGHT) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice.
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
