/*
 * Activity for the handicap explanation screen that sets no layout and does nothing on clicks; it
 * only declares the extra keys for the challenged user's nickname and description text.
 */
package com.seldanex.billiards.activity.ball;

import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.activity.BaseActivity;

/**
 * 让分说明页面
 */
public class Handicap extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Handicap";
    /**nickname 被挑战人昵称*/
    public static final String DATA_NICKNAME = "DATA_NICKNAME";
    /**content 描述内容*/
    public static final String DATA_CONTENT = "DATA_CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }
}
