/*
 * Labels every Button of this kind in the YaHei typeface from the App singleton. Whichever
 * constructor inflates or builds it, init follows super, so the shared font wins over any typeface
 * from the layout attributes or the button's style.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.seldanex.billiards.application.App;

/**
 * A Button in the app's YaHei font.
 */
public class CustomFontYaHeiButton extends Button {

    public CustomFontYaHeiButton(Context context) {
        super(context);
        init();
    }

    public CustomFontYaHeiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontYaHeiButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
