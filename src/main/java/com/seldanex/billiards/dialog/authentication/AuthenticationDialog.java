/*
 * Declares an AuthenticationDialog class that holds only a log tag.
 */
package com.seldanex.billiards.dialog.authentication;

public class AuthenticationDialog {
    private static final String TAG = "StageRemind";
}
