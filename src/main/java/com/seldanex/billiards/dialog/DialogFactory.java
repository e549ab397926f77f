/*
 * Shows and hides progress, confirm and remind dialog fragments through one FragmentManager, using
 * fixed tags so that at most one dialog exists per tag. The overloads fill in defaults and funnel
 * into a single showProgressDialog and a single full showConfirmDialog. The latter packs the
 * callbacks into a ConfirmDialogInterface and stores it in mListenerHolder before showing
 * ConfirmDialogFragment. The holder is seeded from savedInstanceState in the constructor, and
 * restoreDialogListener passes an object on to it.
 */
package com.seldanex.billiards.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.seldanex.billiards.dialog.base.DialogListenerHolder;

public class DialogFactory {
    private static final String DIALOG_PROGRESS_TAG = "progress";
    private static final String DIALOG_LIST_TAG = "list";
    private static final String DIALOG_CONFIRM_TAG = "confirm";
    private FragmentManager mFragmentManager;
    /**
     * Keeps the ConfirmDialogInterface set by the most recent showConfirmDialog call.
     */
    public DialogListenerHolder mListenerHolder = new DialogListenerHolder();


    public DialogFactory(FragmentManager fragmentManager, Bundle savedInstanceState) {
        this.mFragmentManager = fragmentManager;
        mListenerHolder.getDialogListenerKey(savedInstanceState);
    }

    public void restoreDialogListener(Object object) {
        mListenerHolder.restoreDialogListener(object);
    }


    /***
     *
     * ProgressDialog
     */

    public void showProgressDialog() {
        // Defaults are the message "加载中..." and cancelable true.
        showProgressDialog("加载中...", true);
    }
    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog("加载中...", cancelable);
    }
    public void showProgressDialog(String message, boolean cancelable) {
        // If there is no FragmentManager, nothing is shown.
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction();
            Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_PROGRESS_TAG);
            // A dialog already under the progress tag is left as it is, so repeated calls do not
            // stack dialogs and a new message is not applied.
            if (fragment == null) {
                ProgressDialogFragment dialogFragment = ProgressDialogFragment.newInstance(message, cancelable);
                dialogFragment.show(mFragmentManager, DIALOG_PROGRESS_TAG);
                // Runs the show transaction immediately, so a second call made right away finds
                // the fragment by tag instead of adding another.
                mFragmentManager.executePendingTransactions();
            }
        }
    }
    /**
     * Assumes the fragment under the progress tag is a ProgressDialogFragment. It dismisses that
     * fragment and then commits its removal, and does nothing when none is present.
     */
    public void dissProgressDialog() {
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_PROGRESS_TAG);
        if (fragment != null) {
            ((ProgressDialogFragment) fragment).dismiss();
            mFragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    //-----------默认Dialog-----------//

    public void showConfirmDialogNetwork() {
        // Type 1 is ConfirmDialogFragment.BUTTON_SHOW_OK, so this network notice has a single OK
        // button and is not cancelable.
        showConfirmDialog("", "似乎已断开与互联网的连接。", false, null, null, null, 1);
    }
    public void showConfirmDialogNetwork(ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog("", "似乎已断开与互联网的连接。", false, onOkListener, null, null, 1);
    }
    public void showConfirmDialogOk(String title, String message) {
        showConfirmDialog(title, message, false, null, null, null, 1);
    }
    public void showConfirmDialogOk(String title, String message, String OkName, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, OkName, "", false, onOkListener, null, null, 1);
    }
    public void showConfirmDialogOk(String title, String message, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, false, onOkListener, null, null, 1);
    }
    public void showConfirmDialogOk(String title, String message, boolean cancelable) {
        showConfirmDialog(title, message, cancelable, null, null, null, 1);
    }
    public void showConfirmDialogOk(String title, String message, boolean cancelable, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, cancelable, onOkListener, null, null, 1);
    }

    /**
     * The overloads from here on use type 2, BUTTON_SHOW_OK_CANCEL, with cancelable defaulting to
     * false unless it is passed in.
     */
    public void showConfirmDialog(String title, String message) {
        showConfirmDialog(title, message, false, null, null, null, 2);
    }
    public void showConfirmDialog(String title, String message, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, false, onOkListener, null, null, 2);
    }
    public void showConfirmDialog(String title, String message, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener) {
        showConfirmDialog(title, message, false, onOkListener, onCancelListener, null, 2);
    }
    public void showConfirmDialog(String title, String message, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener, ConfirmDialogInterface.OnOtherListener onOtherListener) {
        showConfirmDialog(title, message, false, onOkListener, onCancelListener, null, 2);
    }
    public void showConfirmDialog(String title, String message, boolean cancelable, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, cancelable, onOkListener, null, null, 2);
    }

    public void showConfirmDialog(String title, String message, String OkName, String CancelName, ConfirmDialogInterface.OnOkListener onOkListener) {
        showConfirmDialog(title, message, OkName, CancelName , false, onOkListener, null, null, 2);
    }
    public void showConfirmDialog(String title, String message, String OkName, String CancelName, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener) {
        showConfirmDialog(title, message, OkName, CancelName, false, onOkListener, onCancelListener, null, 2);
    }
    public void showConfirmDialog(String title, String message, boolean cancelable, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener) {
        showConfirmDialog(title, message, cancelable, onOkListener, onCancelListener, null, 2);
    }

    public void showConfirmDialog(String title, String message, boolean cancelable, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener, ConfirmDialogInterface.OnOtherListener onOtherListener, int dialogType) {
        // Empty names keep the layout's default button labels.
        showConfirmDialog(title, message, "", "", cancelable, onOkListener, onCancelListener, onOtherListener, dialogType);
    }

    /***
     * @param OkName 可以传递为空字符串
     * @param CancelName 可以传递为空字符串
     */
    public void showConfirmDialog(String title, String message, String OkName, String CancelName, boolean cancelable, ConfirmDialogInterface.OnOkListener onOkListener, ConfirmDialogInterface.OnCancelListener onCancelListener, ConfirmDialogInterface.OnOtherListener onOtherListener, int dialogType) {
        // The listener holder is replaced before the tag check. Even when a confirm dialog is
        // already showing and no new one is created, the stored callbacks become these.
        ConfirmDialogInterface confirmDialogInterface = new ConfirmDialogInterface();
        confirmDialogInterface.setOnOkListener(onOkListener);
        confirmDialogInterface.setOnCancelListener(onCancelListener);
        confirmDialogInterface.setOnOtherListener(onOtherListener);
        mListenerHolder.setDialogListener(confirmDialogInterface);

        mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_CONFIRM_TAG);
        if (fragment == null) {
            DialogFragment dialogFragment = ConfirmDialogFragment.newInstance(title, message, OkName, CancelName, cancelable, dialogType);
            dialogFragment.show(mFragmentManager, DIALOG_CONFIRM_TAG);
            // Executing right away makes the new fragment visible to findFragmentByTag, so an
            // immediate second call shows nothing more.
            mFragmentManager.executePendingTransactions();
        }
    }

    /**
     * Uses the same tag as the confirm dialogs, so a remind dialog and a confirm dialog block each
     * other and only one of them can be shown at a time.
     */
    public void showConfirmRemindDialog(String text) {
        mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_CONFIRM_TAG);
        if (fragment == null) {
            DialogFragment dialogFragment = ConfirmRemindDialogFragment.newInstance(text , true);
            dialogFragment.show(mFragmentManager, DIALOG_CONFIRM_TAG);
            mFragmentManager.executePendingTransactions();
        }
    }
}
