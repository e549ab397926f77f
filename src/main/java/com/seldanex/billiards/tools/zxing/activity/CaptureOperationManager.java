/*
 * Base type for scan handlers: each subclass gets a context and the scanned text through start,
 * and all of them share one Gson field.
 */
package com.seldanex.billiards.tools.zxing.activity;

import android.content.Context;

import com.google.gson.Gson;

public abstract class CaptureOperationManager {

	protected Context context;
	protected Gson gson = new Gson();

	public abstract void start(Context context, String text);

}
