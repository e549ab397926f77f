/*
 * Package-private contract with two boolean hooks, onBeforeDismiss and callDismissAtOnce, for
 * dismissal control.
 */
package com.seldanex.billiards.popupwindow.basepopupwindow.basepopup;

/**
 * 弹窗控制器
 */

interface PopupController {

    boolean onBeforeDismiss();

    boolean callDismissAtOnce();

}
