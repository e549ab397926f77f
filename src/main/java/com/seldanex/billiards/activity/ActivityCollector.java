/*
 * All callers share one static list in creation order. Look-ups scan it from the end, so the
 * newest match wins. The finishing loops walk a copy, so removals made while they run cannot break
 * the iteration.
 */
package com.seldanex.billiards.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every created BaseActivity (added in onCreate, removed in onDestroy) so that one of them,
 * found by its class's simple name, or all of them can be finished from anywhere.
 */
public class ActivityCollector {
    /**
     * A plain list: the same activity can be added twice, and removeActivity drops only its first
     * occurrence.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Whether the activity is still held, i.e. created and not yet destroyed.
     */
    public static boolean seleteActivityIsOpen(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * The most recently added open activity whose class has this simple name, or null.
     */
    public static Activity getActivity(String simpleName) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every held activity whose class has this simple name.
     */
    public static void finishOneActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities that are already finishing, so finish is not called on them again.
            if (activity.getClass().getSimpleName().equals(simpleName) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the removeActivity calls that follow from these finishes find
        // nothing to remove.
        activities.clear();
    }
}
