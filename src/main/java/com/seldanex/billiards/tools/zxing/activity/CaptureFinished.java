/*
 * Callback with one no-argument method that is called when a capture is finished.
 */
package com.seldanex.billiards.tools.zxing.activity;

public interface CaptureFinished {

	public void finished();

}
