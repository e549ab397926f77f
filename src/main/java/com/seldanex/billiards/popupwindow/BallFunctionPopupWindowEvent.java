/*
 * Callbacks for the four entries of the ball function popup, extending the home popup events.
 */
package com.seldanex.billiards.popupwindow;

import android.view.View;

public interface BallFunctionPopupWindowEvent extends HomePopupWindowEvent {

    void onClickAgainst(View v);

    void onClickLobby(View v);

    void onClickMatchDetail(View v);

    void onClickMatchRule(View v);
}
