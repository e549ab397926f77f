/*
 * Callbacks popups fire when shown, when dismissed, and to request data.
 */
package com.seldanex.billiards.popupwindow;

public interface HomePopupWindowEvent {

	public void closeDetailInfo();

	public void openDetailInfo();

	public void getData();
}
