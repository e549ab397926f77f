/*
 * Shows a small themed tooltip dialog whose icon is chosen by type and whose text is the given
 * message, and can dismiss it after a delay. Each public entry first requires the context to be an
 * Activity that is not finishing and that ActivityCollector.seleteActivityIsOpen accepts, and
 * otherwise does nothing. getAlertdiog builds and shows each dialog and stores it in the static
 * alertDialog field, which closeTip and the back-key variant act on. A show listener adds each
 * dialog to alertDialogList and a cancel listener removes it, which is what desmmissAll walks. All
 * state is static and shared by every caller, so a newer tip replaces the one closeTip would
 * reach.
 */
package com.seldanex.billiards.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class MsgTipManager {
    private static final String TAG = "com.iuobh.billiards.tools.MsgTipManager";
    /**
     * Timed dismissals are posted here; new Handler() binds to the Looper of the thread that first
     * initializes this class, so that thread must have one.
     */
    private static Handler handler = new Handler();
    /**
     * Holds dialogs from the moment they are shown until they are cancelled.
     */
    private static List<AlertDialog> alertDialogList = new ArrayList();

    /**
     * Tooltip types; getAlertdiog maps each to an icon, and DOING also spins it. Any other value
     * leaves whatever image the layout supplies.
     */
    public static final int SUCCESS = 0;
    public static final int LOCKED = 1;
    public static final int REMIND = 2;
    public static final int DOING = 3;

    /**
     * Delays in milliseconds, meant for the time argument of the timed show overload.
     */
    public static final int TOOLTIP_SHOWTIME_10 = 1000;
    public static final int TOOLTIP_SHOWTIME_20 = 2000;
    public static final int TOOLTIP_SHOWTIME_1200 = 1200;
    public static final int TOOLTIP_SHOWTIME_2200 = 2200;

    /*提示动画显示*/

    public static void show(Context context, int type, String txt) {
        // The cast requires an Activity context; any other Context throws ClassCastException
        // before the guard runs.
        Activity activity = (Activity) context;
        if (activity.isFinishing() ||
                !ActivityCollector.seleteActivityIsOpen(activity)) {
            return;
        }
        // The new dialog becomes the one closeTip cancels.
        alertDialog = getAlertdiog(context, txt, type);
    }

    public static void show(Context context, int type, String txt, boolean isBack) {
        Activity activity = (Activity) context;
        if (activity.isFinishing() ||
                !ActivityCollector.seleteActivityIsOpen(activity)) {
            return;
        }
        alertDialog = getAlertdiog(context, txt, type);

        // With isBack set, the key listener consumes the back key and outside touches are ignored,
        // so the user cannot close the tip either way.
        if (isBack) {
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }


    public static void show(Context context, int type, String txt, int time) {
        show(context, type, txt, time, null);
    }

    /**
     * Runs the guard and the plain show, then schedules dismissal after time milliseconds; for
     * example, time 1200 hides the tip about 1.2 seconds later and then calls onEndLitener if one
     * was given.
     */
    public static void show(Context context, int type, String txt, int time, final OnEndLitener onEndLitener) {
        final Activity activity = (Activity) context;
        if (activity.isFinishing() ||
                !ActivityCollector.seleteActivityIsOpen(activity)) {
            return;
        }
        show(context, type, txt);
        // Captured locally because any later show replaces the static field before the delay ends.
        final AlertDialog tipDialog = alertDialog;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismisses the tip this call showed, even if a newer tip was shown since, while
                // the activity is still open; the listener runs after the dismiss.
                if (activity.isFinishing() ||
                        !ActivityCollector.seleteActivityIsOpen(activity)) {
                    return;
                }
                tipDialog.dismiss();
                if (onEndLitener != null) {
                    onEndLitener.mOnEndLitener();
                }
            }
        }, time);
    }

    /**
     * The most recently built tip; each getAlertdiog overwrites it, and it stays set after the
     * dialog closes.
     */
    private static AlertDialog alertDialog = null;

    /**
     * Cancels only the latest tip; its cancel listener drops it from alertDialogList, and for a
     * DOING tip the dismiss listener stops the spin.
     */
    public static void closeTip() {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    /**
     * Builds, shows and fills one tooltip dialog and returns it; callers run the activity guard
     * first.
     */
    private static AlertDialog getAlertdiog(Context context, String txt, int type) {
        alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        // Listeners are attached before show() so that the show listener sees this display and
        // adds the dialog to the list.
        addRemoveMedth(alertDialog);
        addShowMedth(alertDialog);
        alertDialog.show();
        // setContentView comes after show() so the custom layout replaces the content AlertDialog
        // installs when it is first shown; the view lookups below depend on this layout.
        alertDialog.setContentView(R.layout.public_tooltip);//通过R.java,拿到给对话框定义好的布局public_tooltip.xml
        Window window = alertDialog.getWindow();
        ImageView ivTooltip = window.findViewById(R.id.tooltip_img);
        TextView tvTooltip = window.findViewById(R.id.tooltip_txt);
        tvTooltip.setText(txt);

        switch (type) {
            case SUCCESS:
                ivTooltip.setImageResource(R.drawable.public_tooltip_success);
                break;
            case DOING:
                // One full turn about the image centre every 2000 ms, repeated 1000 more times:
                // 1001 × 2 s ≈ 33 minutes of spinning unless the dialog is dismissed first.
                final RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                ivTooltip.setImageResource(R.drawable.public_tooltip_doing);
                animation.setDuration(2000);
                animation.setStartOffset(0);
                animation.setRepeatCount(1000);

                animation.setInterpolator(new LinearInterpolator());
                ivTooltip.setAnimation(animation);
                animation.start();
                // Stopping the animation on dismiss keeps it from running on after the tip is
                // gone.
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                });
                break;
            case REMIND:
                ivTooltip.setImageResource(R.drawable.public_tooltip_remind);
                break;
            case LOCKED:
                ivTooltip.setImageResource(R.drawable.public_tooltip_lock);
                break;
        }
        return alertDialog;
    }

    private static AlertDialog getAlertdiog(Context context, String txt, int type, boolean isBack) {
        alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.public_tooltip);//通过R.java,拿到给对话框定义好的布局public_tooltip.xml
        addRemoveMedth(alertDialog);
        addShowMedth(alertDialog);
        Window window = alertDialog.getWindow();
        ImageView ivTooltip = window.findViewById(R.id.tooltip_img);
        TextView tvTooltip = window.findViewById(R.id.tooltip_txt);
        tvTooltip.setText(txt);

        switch (type) {
            case SUCCESS:
                ivTooltip.setImageResource(R.drawable.public_tooltip_success);
                break;
            case DOING:
                final RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                ivTooltip.setImageResource(R.drawable.public_tooltip_doing);
                animation.setDuration(2000);
                animation.setStartOffset(0);
                animation.setRepeatCount(1000);

                animation.setInterpolator(new LinearInterpolator());
                ivTooltip.setAnimation(animation);
                animation.start();
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                });
                break;
            case REMIND:
                ivTooltip.setImageResource(R.drawable.public_tooltip_remind);
                break;
            case LOCKED:
                ivTooltip.setImageResource(R.drawable.public_tooltip_lock);
                break;
        }
        return alertDialog;
    }

    /**
     * The entry is removed when the dialog is cancelled, as closeTip and desmmissAll do.
     */
    private static void addRemoveMedth(final AlertDialog alertDialog) {
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                alertDialogList.remove(alertDialog);
            }
        });
    }

    /**
     * Adds the dialog only once it is actually on screen, through the show listener.
     */
    private static void addShowMedth(final AlertDialog alertDialog) {
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialogList.add(alertDialog);
            }
        });
    }

    /**
     * Cancels every non-null dialog in the list, but only while the given activity passes the same
     * open check as show.
     */
    public static void desmmissAll(Context context) {
        Activity activity = (Activity) context;
        if (activity.isFinishing() ||
                !ActivityCollector.seleteActivityIsOpen(activity)) {
            return;
        }

        for (int i = 0; i < alertDialogList.size(); i++) {
            if (alertDialogList.get(i) != null) {
                alertDialogList.get(i).cancel();
            }
        }

    }

    /**
     * Callback that the timed show runs right after it dismisses its tip.
     */
    public interface OnEndLitener {
        public void mOnEndLitener();
    }


}
