/*
 * Static helpers convert date text between fixed or caller-given SimpleDateFormat patterns, epoch
 * milliseconds and Date objects, and compare dates. Every SimpleDateFormat is created locally
 * inside the call that uses it, so no formatter state is shared between calls. Parse failures are
 * handled differently by each method. Some print the stack trace and return false or an unfilled
 * array. GetStringFromStr returns "". GetDateFromString substitutes the current time, and
 * compareCurrentDate(String, String) inherits that substitution.
 */
package com.seldanex.billiards.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * @param str 时间戳
     * @return yyyyMMddHHmmss字符串
     * @Description: 时间戳 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String getDateStr(String str) {
        // The input is split on the single space, so input without a space throws
        // ArrayIndexOutOfBoundsException at index 1.
        String[] dataORtime = str.split(" ");
        String YMD = dataORtime[0];
        String HMS = dataORtime[1];

        String[] da = YMD.split("-");
        String[] ti = HMS.split(":");
        // Pieces are joined without separators, and ti[2] still carries the fractional seconds.
        // For example, Y-M-D h:m:s.f becomes YMDhms.f, and the substring below cuts everything
        // from the dot. Without a dot, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String nyr = da[0] + da[1] + da[2];
        String sfm = ti[0] + ti[1] + ti[2];

        String d = nyr + sfm;
        return d.substring(0, d.indexOf("."));

    }


    /**
     * Returns true only when DATE1 is strictly later than DATE2, so equal instants give false. A
     * parse failure also gives false after printing the stack trace, so false does not separate
     * "earlier or equal" from "unparseable".
     */
    public static Boolean compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Boolean b;
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            b = false;
        }
        return b;
    }
    /**
     * Same as compare_date, but with >=, so equal instants return true. Parse failures still
     * return false.
     */
    public static Boolean equal_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Boolean b;
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() >= dt2.getTime()) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            b = false;
        }
        return b;
    }

    public static String[] getDateAndTimeString(String dateStr) {
        // The pattern has two spaces between date and time, and the input must match it. If
        // parsing fails, all six array slots stay null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
        String[] str = new String[6];
        try {
            Date date = format.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            str[0] = year + "";
            // Values below 10 get a leading zero, so month 3 becomes "03" and 12 stays "12". The
            // year is not padded.
            str[1] = (month > 9) ? ("" + month) : ("0" + month);
            str[2] = (day > 9) ? ("" + day) : ("0" + day);
            str[3] = (hour > 9) ? ("" + hour) : ("0" + hour);
            str[4] = (minute > 9) ? ("" + minute) : ("0" + minute);
            str[5] = (second > 9) ? ("" + second) : ("0" + second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same extraction as the fixed-pattern overload, but with a caller-supplied pattern. A parse
     * failure leaves six null slots.
     */
    public static String[] getDateAndTimeString(String dateStr, String strFormat) {
        SimpleDateFormat format = new SimpleDateFormat(strFormat);
        String[] str = new String[6];
        try {
            Date date = format.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            str[0] = year + "";
            str[1] = (month > 9) ? ("" + month) : ("0" + month);
            str[2] = (day > 9) ? ("" + day) : ("0" + day);
            str[3] = (hour > 9) ? ("" + hour) : ("0" + hour);
            str[4] = (minute > 9) ? ("" + minute) : ("0" + minute);
            str[5] = (second > 9) ? ("" + second) : ("0" + second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Formats milliseconds since the epoch in the default time zone as hyphen-separated date and
     * time.
     */
    public static String GetStringFromLong(long millis){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date dt = new Date(millis);
        return sdf.format(dt);
    }

    public static String GetStringFromLong(long millis,String strFormat){
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        java.util.Date dt = new Date(millis);
        return sdf.format(dt);
    }

    /**
     * Reparses text from one pattern into another. An unparseable input yields "" rather than
     * null.
     */
    public static String GetStringFromStr(String time,String strFormatFrom,String strFormatTo){
        SimpleDateFormat format = new SimpleDateFormat(strFormatFrom);
        String s;
        try {
            Date dt = format.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat(strFormatTo);
            s = sdf.format(dt);
        } catch (ParseException e) {
            s = "";
        }
        return s;
    }

    /**
     * An unparseable input returns the current time, so callers cannot tell bad input from "now".
     */
    public static Date GetDateFromString(String time, String strFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        Date date;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    /**
     * 获得当前时间
     */
    public static String getCurrentTime(){
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//可以方便地修改日期格式
        return dateFormat.format( now );
    }

    public static boolean compareCurrentDate(Date date){
        Date now = new Date();
        // True only when date lies strictly in the future.
        return now.getTime() < date.getTime();
    }

    public static boolean compareCurrentDate(String time,String strFormat){
        // Unparseable text becomes a "now" taken just before the Date created in
        // compareCurrentDate(Date), so the result is normally false.
        return compareCurrentDate(GetDateFromString(time, strFormat));
    }

}
