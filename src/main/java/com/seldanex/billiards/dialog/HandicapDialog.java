/*
 * Holds the activity and both texts from the constructor; nothing is shown until show() is called.
 * show() builds and opens an AlertDialog, stretches its window to the display width, and then
 * replaces the window's content with the inflated layout filled with the two texts.
 */
package com.seldanex.billiards.dialog;

import android.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;

/**
 * 让杆说明弹框
 * <p>
 * Full-width dialog with the handicap rule of the current game: the nickname of the higher-ranked
 * player and what he must give, as BallEveryMatchFragment works them out from the two ranks (for
 * example "需让对手后一"). Its button closes it.
 */
public class HandicapDialog {

    private BaseActivity activity;
    private String nickname;
    private String content;
    private AlertDialog alertDialog;

    public HandicapDialog(BaseActivity activity, String nickname, String content) {
        this.activity = activity;
        this.nickname = nickname;
        this.content = content;
    }

    public void show() {
        // Every call builds a new dialog and overwrites the field, so the button always dismisses
        // the latest one.
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.show();
        // As the other full-width dialogs: the width is set once the window exists, after show().
        Window window = alertDialog.getWindow();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the full display width in pixels, so the dialog fills the screen from edge to edge.
        lp.width = display.getWidth();
        window.setAttributes(lp);

        // Inflated with no parent because the view goes straight into the window below.
        View view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_handicap, null);
        TextView tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_nickname.setText(nickname);
        tv_content.setText(content);
        view.findViewById(R.id.rl_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Setting the window content after show() replaces the AlertDialog's default view with
        // this layout.
        window.setContentView(view);
    }
}
