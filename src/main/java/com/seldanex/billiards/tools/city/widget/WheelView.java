/*
 * A plain View subclass with the three standard constructors, so it can be created in code or
 * inflated from XML, with or without a default style. It adds no drawing, measuring or state of
 * its own.
 */
package com.seldanex.billiards.tools.city.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that the listeners of this package are told about. No screen of the app shows a
 * wheel, so only the type is here, as far as those listener interfaces need it.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
