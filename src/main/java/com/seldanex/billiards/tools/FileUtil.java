/*
 * Resolves names through reflection on the generated R.drawable class, so a name must match a
 * field there exactly.
 */
package com.seldanex.billiards.tools;

import com.seldanex.billiards.R;

/**
 * Finds the app's pictures by name.
 */
public class FileUtil {

    /**
     * The id of the drawable with this name (e.g. "ball_myevent_table3"), read from R.drawable.
     * A name with no drawable throws IllegalAccessException, which the callers catch.
     */
    public static int getTableNumber(String name) throws IllegalAccessException {
        try {
            // getInt(null) reads a static field, since R's ids are static ints.
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException e) {
            // A missing field becomes IllegalAccessException, so the method throws only one
            // checked type.
            throw new IllegalAccessException("no drawable " + name);
        }
    }
}
