/*
 * Callback raised when the version check lets the app continue.
 */
package com.seldanex.billiards.version;

public interface IVersion {
	public void result();

}
