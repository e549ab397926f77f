/*
 * Implements BaseDialogFragment.BaseDialogListener and holds a package-visible dialog click
 * listener field, adding no methods.
 */
package com.seldanex.billiards.dialog.authentication;

import android.content.DialogInterface;

import com.seldanex.billiards.dialog.base.BaseDialogFragment;

public class AuthenticationListener implements BaseDialogFragment.BaseDialogListener {

    DialogInterface.OnClickListener onClickListener;




}
