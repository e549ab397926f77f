/*
 * Static helpers shared by the Robolectric tests. waitFor pumps the main looper while real threads
 * finish network calls, and describe walks a view tree into indented text. savePng renders a view
 * to a file, and resetFileProvider clears a static cache that would otherwise carry one test's
 * file roots into the next.
 */
package com.seldanex.billiards;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: waiting on the main looper, and reading or saving what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /**
     * Clears the support FileProvider's static cache of storage roots: it keeps the folders of the
     * first test that used it, while each Robolectric test has folders of its own.
     */
    public static void resetFileProvider() throws Exception {
        // Reads a private static field by reflection, so this depends on the support library
        // keeping the field name sCache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is wall-clock and is checked only after the condition, so a
        // condition that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only tasks already due and does not move the looper clock, so delayed
            // posts never fire here, unlike AccountTest.until.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible views' id names and texts, one line each. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out, "");
        return out.toString();
    }

    private static void describe(View view, StringBuilder out, String indent) {
        // A hidden view prunes its whole subtree, so children of a GONE or INVISIBLE layout never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // An id with no resource entry name prints as its number instead.
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither an id nor text print nothing, yet their children are still visited
        // one indent level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id)
                    .append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** Draws the view into a PNG file under target/. */
    public static File savePng(View view, String name) throws Exception {
        // A view not yet laid out has zero size, and is then drawn onto a 1080 by 1920 bitmap
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must already exist or
        // the stream constructor throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
