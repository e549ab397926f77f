/*
 * Holds up to three optional click callbacks for a confirm dialog and is itself a
 * BaseDialogListener. One object therefore carries all the callbacks through the listener plumbing
 * to ConfirmDialogFragment. Any callback may be null; the fragment checks OK and cancel before
 * calling them and never reads the other callback.
 */
package com.seldanex.billiards.dialog;

import android.content.DialogInterface;

import com.seldanex.billiards.dialog.base.BaseDialogFragment;

public class ConfirmDialogInterface implements BaseDialogFragment.BaseDialogListener {
    /**
     * Each callback type also extends BaseDialogListener, so it can be passed wherever a base
     * listener is expected.
     */
    public interface OnOkListener extends BaseDialogFragment.BaseDialogListener {
        void onOkListener(DialogInterface dialog);
    }
    public interface OnCancelListener extends BaseDialogFragment.BaseDialogListener {
        void onCancelListener(DialogInterface dialogInterface);
    }
    public interface OnOtherListener extends BaseDialogFragment.BaseDialogListener {
        void onOtherListener(DialogInterface dialog);
    }

    private OnOkListener onOkListener;
    private OnCancelListener onCancelListener;
    private OnOtherListener onOtherListener;

    public OnOkListener getOnOkListener() {
        return onOkListener;
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public OnOtherListener getOnOtherListener() {
        return onOtherListener;
    }

    public void setOnOtherListener(OnOtherListener onOtherListener) {
        this.onOtherListener = onOtherListener;
    }
}
