/*
 * Both operations go through the InputMethodManager of the given context. Opening needs the box to
 * take focus, and closing needs the box attached to a window so that its token exists.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for an input box.
 */
public class KeyBoardUtil {

    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first because showSoftInput acts only for the view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A detached box has a null token, and then nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard after the given delay in milliseconds, once the screen has laid out the
     * input box.
     */
    public static void openInputWithTime(final EditText editText, final Context context, int time) {
        // new Handler() binds to the calling thread's Looper, so this must be called from the main
        // thread or another thread with a Looper. The task still runs after the delay even if the
        // screen has closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openKeybord(editText, context);
            }
        }, time);
    }
}
