/*
 * The constructor stores the starting date. dateTimePicKDialog builds a DatePicker at that date,
 * shows it in an AlertDialog and returns the dialog already on screen. The positive button reads
 * the picker, formats the date and casts the activity passed to dateTimePicKDialog to
 * BasicInfoActivity, so that call must be given a BasicInfoActivity or the click throws
 * ClassCastException.
 */
package com.seldanex.billiards.tools.seldanex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.seldanex.billiards.activity.person.BasicInfoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a birthday in a date picker dialog and hands it, as "yyyy-MM-dd", to
 * BasicInfoActivity.savaBirthday. The picker starts at the given date, or today when it is empty
 * or not a date of that form.
 */
public class DateTimePickDialogUtil {
    /**
     * One pattern is used for both parsing and formatting, so a saved birthday reopens the picker
     * on that same day.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private Activity activity;
    private String initDateTime;
    private DatePicker datePicker;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public AlertDialog dateTimePicKDialog(final Activity activity) {
        Calendar calendar = Calendar.getInstance();
        // null and "" skip parsing and leave the calendar at today.
        if (initDateTime != null && !"".equals(initDateTime)) {
            try {
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(initDateTime));
            } catch (ParseException e) {
                // A string that does not parse, such as "1990/05/01", falls back to today.
                calendar = Calendar.getInstance();
            }
        }
        // The picker is kept in a field so that the button's listener can read the chosen date
        // when it is clicked.
        datePicker = new DatePicker(activity);
        // Calendar.MONTH and the DatePicker month are both 0-based, so the value passes through
        // unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("出生日期")
                .setView(datePicker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() zeroes the time fields, so only the picked day reaches the text:
                        // year 1990, month 4, day 1 gives "1990-05-01".
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        String date = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(picked.getTime());
                        ((BasicInfoActivity) activity).savaBirthday(date);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        // show() has already put the dialog on screen; the caller gets it only to dismiss or
        // inspect it.
        return dialog;
    }
}
