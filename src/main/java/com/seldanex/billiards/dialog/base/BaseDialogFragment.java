/*
 * Subclasses build their arguments with the static put methods and read them back with parseArgs
 * or parseMessageParam. A subclass that needs a click callback overrides onReceiveDialogListener.
 * The base calls it from onActivityCreated, which runs on first show and again after recreation.
 */
package com.seldanex.billiards.dialog.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.fragments.BaseFragment;

/**
 * Base of the app's dialogs. Title, message and cancelable flag travel in the arguments bundle
 * (put with the static put*Param methods, read back in parseArgs), so they survive recreation.
 * The click callbacks are not kept in the fragment: once the host is ready the dialog asks the
 * BaseFragment it was shown from, or else its BaseActivity, for the listener its DialogFactory
 * holds, and hands it to onReceiveDialogListener.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Marks an object that a dialog reports its button clicks to.
     */
    public interface BaseDialogListener {
    }

    /**
     * Bundle keys shared by every put and read method below; changing one orphans arguments
     * already saved under the old name.
     */
    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";
    private static final String CANCELABLE_KEY = "cancelable";

    /**
     * False for the dialogs that build their own view from their layout.
     */
    protected boolean mIsCustomDialog = false;

    public static void putTitleParam(Bundle args, String title) {
        args.putString(TITLE_KEY, title);
    }

    public static void putMessageParam(Bundle args, String message) {
        args.putString(MESSAGE_KEY, message);
    }

    public static void putCancelableParam(Bundle args, boolean cancelable) {
        args.putBoolean(CANCELABLE_KEY, cancelable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments setCancelable is never called, so the dialog keeps the platform
            // default.
            parseArgs(args);
        }
    }

    /**
     * Reads the arguments; subclasses add their own after calling this.
     */
    protected void parseArgs(Bundle args) {
        // Defaults to true when the flag was never put.
        setCancelable(args.getBoolean(CANCELABLE_KEY, true));
    }

    protected String parseMessageParam() {
        // Both a missing bundle and a missing key give an empty string, never null.
        return getArguments() == null ? "" : getArguments().getString(MESSAGE_KEY, "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host's DialogFactory exists by now, also after recreation (BaseFragment makes it in
        // its own onActivityCreated, which runs before its child fragments').
        BaseDialogListener listener = getDialogListener();
        if (listener != null) {
            // With no listener found the subclass hook is not called at all.
            onReceiveDialogListener(listener);
        }
    }

    private BaseDialogListener getDialogListener() {
        // The parent fragment comes first; the activity is asked only when the parent is not a
        // BaseFragment, and with neither the result is null.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).getDialogListener();
        }
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getDialogListener();
        }
        return null;
    }

    /**
     * Receives the host's current dialog listener; subclasses keep the kind they use.
     */
    protected void onReceiveDialogListener(BaseDialogListener listener) {
    }
}
