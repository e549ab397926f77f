/*
 * Gives every EditText of this kind the YaHei typeface held on the App singleton. All three
 * constructors call init after super, so the app font replaces any typeface the base class set
 * from the layout's attributes, and views built in code get it as well.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.seldanex.billiards.application.App;

/**
 * An EditText in the app's YaHei font.
 */
public class CustomFontYaHeiEditText extends EditText {

    public CustomFontYaHeiEditText(Context context) {
        super(context);
        init();
    }

    public CustomFontYaHeiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontYaHeiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
