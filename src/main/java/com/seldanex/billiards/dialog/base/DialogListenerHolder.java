/*
 * setDialogListener stores a listener together with its class name. saveDialogListenerKey writes
 * only that name into the saved state, because the listener object itself is not saved. After
 * recreation getDialogListenerKey reads the name back, and restoreDialogListener then accepts an
 * object only if its class name matches.
 */
package com.seldanex.billiards.dialog.base;

import android.os.Bundle;

/**
 * Holds the listener of the dialog a DialogFactory shows last. Its class name is the key that is
 * saved with the host's state, so that after recreation a host that is itself that listener can
 * be set again through restoreDialogListener.
 */
public class DialogListenerHolder {
    /**
     * Bundle key under which the listener's class name is saved.
     */
    private static final String DIALOG_LISTENER_KEY = "dialog_listener_key";

    private BaseDialogFragment.BaseDialogListener mDialogListener;
    private String mDialogListenerKey;

    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mDialogListener;
    }

    public void setDialogListener(BaseDialogFragment.BaseDialogListener listener) {
        mDialogListener = listener;
        // A null listener clears the key too, so nothing is restored later.
        mDialogListenerKey = listener == null ? null : listener.getClass().getName();
    }

    public void saveDialogListenerKey(Bundle outState) {
        if (outState != null) {
            // The saved key may be null when no listener was set.
            outState.putString(DIALOG_LISTENER_KEY, mDialogListenerKey);
        }
    }

    /**
     * Reads the key saved by saveDialogListenerKey; a null state (first creation) leaves it unset.
     */
    public void getDialogListenerKey(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDialogListenerKey = savedInstanceState.getString(DIALOG_LISTENER_KEY);
        }
    }

    /**
     * Sets the object as the listener again if it is a dialog listener of the saved class.
     */
    public void restoreDialogListener(Object object) {
        // Both checks must pass: an object of another class, or one that is not a dialog listener,
        // leaves the current listener unchanged.
        if (object instanceof BaseDialogFragment.BaseDialogListener
                && object.getClass().getName().equals(mDialogListenerKey)) {
            mDialogListener = (BaseDialogFragment.BaseDialogListener) object;
        }
    }
}
