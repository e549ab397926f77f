/*
 * Holds one shared list of popup windows so that all registered ones can be dismissed together.
 * add and remove ignore null, and dismissAll dismisses each entry but leaves it in the list. The
 * instance is created lazily on the first getIntance call.
 */
package com.seldanex.billiards.popupwindow;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowHelper {

	private static PopupWindowHelper popupWindowHelper;

	private List<PopupWindow> list = new ArrayList<PopupWindow>();

	public List<PopupWindow> getList() {
		return list;
	}

	public static PopupWindowHelper getIntance() {
		if (popupWindowHelper == null) {
			popupWindowHelper = new PopupWindowHelper();
		}
		return popupWindowHelper;
	}

	public void add(PopupWindow popupWindow) {
		if (popupWindow != null)
			list.add(popupWindow);
	}

	public void remove(PopupWindow popupWindow) {
		if (popupWindow != null)
			list.remove(popupWindow);
	}

	public void dismissAll() {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).dismiss();
		}
	}

}
