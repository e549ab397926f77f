/*
 * Makes every TextView of this kind show the YaHei typeface kept on the App singleton. Each
 * constructor runs init only after super has applied the layout's attributes, so a typeface given
 * there is overwritten by the shared font, and views made in code get it too.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldanex.billiards.application.App;

/**
 * A TextView in the app's YaHei font.
 */
public class CustomFontYaHeiTextView extends TextView {

    public CustomFontYaHeiTextView(Context context) {
        super(context);
        init();
    }

    public CustomFontYaHeiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontYaHeiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Takes the app's yahei typeface, loaded by InitializeService; until that has run it is null
     * and the default font is kept.
     */
    private void init() {
        setTypeface(App.getInstance().yahei);
    }
}
