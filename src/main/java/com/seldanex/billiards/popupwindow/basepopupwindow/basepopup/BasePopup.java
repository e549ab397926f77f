/*
 * Declares what a popup supplies: the view it animates and its content view.
 */
package com.seldanex.billiards.popupwindow.basepopupwindow.basepopup;

import android.view.View;

public interface BasePopup {

    View initAnimaView();

    View onCreatePopupView();

}
