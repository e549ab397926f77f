/*
 * newInstance saves the message and cancelable flag in the arguments bundle. onCreateDialog builds
 * the dialog itself, so no layout is inflated. The base class applies the cancelable flag in
 * onCreate, and the message is read back here from the same bundle.
 */
package com.seldanex.billiards.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.seldanex.billiards.dialog.base.BaseDialogFragment;

/**
 * A spinning progress dialog with a message, shown by DialogFactory.showProgressDialog.
 */
public class ProgressDialogFragment extends BaseDialogFragment {

    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        BaseDialogFragment.putMessageParam(args, message);
        BaseDialogFragment.putCancelableParam(args, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Uses the spinner style, which shows an indefinite spinner and no progress bar.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // An empty string is shown when no message was stored.
        dialog.setMessage(parseMessageParam());
        return dialog;
    }
}
