/*
 * Stores and reads app settings in one private SharedPreferences file whose name is
 * SharepreferenceKey.VTAIQIU. Typed save and read pairs for strings, booleans and ints reopen that
 * file on each call, and the match, open-count and user-profile helpers are built only from those
 * pairs. Because every key shares one file, a key written by one helper can be read back by any
 * other. Reads never fail on a missing key: they fall back to "", false or 0.
 */
package com.seldanex.billiards.tools.Sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldanex.billiards.model.User;
import com.seldanex.billiards.model.UserInfo;

/**
 * 本地存储工具类
 */
public class SharePreferenceUtil {


    /**
     * 存数据-String
     *
     * @param mcontext
     * @param key
     * @param val
     */
    public static void saveStringData(Context mcontext, String key, String val) {
        // MODE_PRIVATE keeps the file to this app; every method here opens the same file name, so
        // all keys live in one namespace.
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // A null val given to putString removes the key instead of storing it, so a later
        // getStringData returns "" for it.
        editor.putString(key, val);
        // commit writes to storage before returning, so the value is on disk once this method
        // ends.
        editor.commit();
    }

    /**
     * 读数据-String
     *
     * @param mcontext
     * @param key
     * @return
     */
    public static String getStringData(Context mcontext, String key) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        // A missing key yields "" instead of null, which is why callers can test with "".equals
        // rather than a null check.
        return spf.getString(key, "");
    }

    /**
     * 判断文件中是否存在该key
     *
     * @param mcontext
     * @param key
     * @return
     */
    public static boolean isContainsKey(Context mcontext, String key) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        // This is the only way to tell an absent key from one holding "", false or 0, since the
        // getters return those same defaults.
        return spf.contains(key);
    }

    /**
     * 存数据-Boolean
     *
     * @param mcontext
     * @param key
     * @param val
     */
    public static void saveBooleanData(Context mcontext, String key, boolean val) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(key, val);
        // Boolean values share the file with strings and ints; reading a key back with a getter of
        // another type fails with ClassCastException.
        editor.commit();
    }

    /**
     * 读数据-Boolean
     *
     * @param mcontext
     * @param key
     * @return
     */
    public static boolean getBooleanData(Context mcontext, String key) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        // An absent flag reads as false, so a key never saved and one saved as false look the
        // same.
        return spf.getBoolean(key, false);
    }

    /**
     * 存数据-Int
     *
     * @param mcontext
     * @param key
     * @param val
     */
    public static void saveIntData(Context mcontext, String key, int val) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * 读数据-Int
     *
     * @param mcontext
     * @param key
     * @return
     */
    public static int getIntData(Context mcontext, String key) {
        SharedPreferences spf = mcontext.getSharedPreferences(SharepreferenceKey.VTAIQIU, mcontext.MODE_PRIVATE);
        // An absent int reads as 0, which gives the open counter its starting point.
        return spf.getInt(key, 0);
    }


    /**
     * 开机计数
     *
     * @param mcontext
     */
    public static void saveOpenCaptureCount(Context mcontext) {
        // On first launch the key is absent, so this reads 0 and the next lines store 1; after
        // five calls it holds 5.
        int captureCount = getIntData(mcontext, SharepreferenceKey.APP_OPEN_COUNT);
        captureCount += 1;
        saveIntData(mcontext, SharepreferenceKey.APP_OPEN_COUNT, captureCount);
    }

    /**
     * 获取开机次数
     */
    public static int getOpenCaptureCount(Context mcontext) {
        // Returns 0 until saveOpenCaptureCount has run at least once.
        int captureCount = getIntData(mcontext, SharepreferenceKey.APP_OPEN_COUNT);
        return captureCount;
    }

    /**
     * 是否有比赛
     */
    public static boolean isHaveMatch(Context mcontext) {
        // The flag is stored as a string by saveMatchState.
        return getIsHaveMatch(mcontext);
    }

    /**
     * 获得用户在本地的键值
     *
     * @param mcontext
     * @return
     */
    public static String getUserKey(Context mcontext) {
        // Reads the account saved under USERNAME_KEY by saveUserInfo, or "" when nobody has been
        // saved.
        return getStringData(mcontext, SharepreferenceKey.USERNAME_KEY);
    }

    /**
     * 保存比赛标记
     */
    public static void saveMatchState(Context mcontext, String isHaveMatch, String matchid) {
        // The flag is kept as text; only SharepreferenceKey.MATCH_HAVE counts as a match in
        // getIsHaveMatch.
        saveStringData(mcontext, SharepreferenceKey.MATCH_ISHAVE, isHaveMatch);
        // The id is saved next to the flag, but getMatchid reads it whatever the flag says.
        saveStringData(mcontext, SharepreferenceKey.MATCH_ID, matchid);
    }

    /**
     * 获得比赛比赛id
     */
    public static String getMatchid(Context mcontext) {
        return getStringData(mcontext, SharepreferenceKey.MATCH_ID);
    }

    /**
     * 获得标志
     */
    public static boolean getIsHaveMatch(Context mcontext) {
        String getHaveMatch = getStringData(mcontext, SharepreferenceKey.MATCH_ISHAVE);
        // Exact string match: "1" gives true, while "0", "" (never saved) or any other text gives
        // false.
        if (SharepreferenceKey.MATCH_HAVE.equals(getHaveMatch)) {
            return true;//有比赛
        }
        return false;
    }

    /**
     * 保存用户信息
     *
     * @param userInfo
     * @param user
     */
    public static void saveUserInfo(final Context mcontext, UserInfo userInfo, User user) {
        // Each field is committed on its own, so a failure part way leaves earlier fields saved
        // and later ones unchanged.
        saveStringData(mcontext, SharepreferenceKey.USER_BIRTHDAY, userInfo.getBirthday());
        // Appending "" turns the value into text, so a null nickname is stored as the word null
        // instead of removing the key.
        saveStringData(mcontext, SharepreferenceKey.USER_NICKNAME, user.getNickname() + "");
        saveStringData(mcontext, SharepreferenceKey.USER_CITY, userInfo.getCity());
        saveStringData(mcontext, SharepreferenceKey.USER_SEX, userInfo.getGender());
        saveStringData(mcontext, SharepreferenceKey.USER_MOBILPHONE, userInfo.getMobilephone());
        saveStringData(mcontext, SharepreferenceKey.USER_USERIMAGE, user.getUserimg());
        saveStringData(mcontext, SharepreferenceKey.USER_REALING, user.getRealimg());
        saveStringData(mcontext, SharepreferenceKey.USER_ISREALING, user.getIsrealimg() + "");
        // The account written here is what getUserKey and AgainstPlayerInfoHelper read to identify
        // the signed-in user.
        saveStringData(mcontext, SharepreferenceKey.USERNAME_KEY, user.getUseraccount());
        saveStringData(mcontext, SharepreferenceKey.PASSWORD_KEY, user.getUserpassword());
        // Auto-login is switched on every time a user profile is saved.
        saveBooleanData(mcontext, SharepreferenceKey.IS_AUTOLOGIN_KEY, true);
        // The same account is copied to a second key, so it survives if USERNAME_KEY is later
        // overwritten or cleared.
        saveStringData(mcontext, SharepreferenceKey.USERNAME_KEY_BEFORE, user.getUseraccount());
    }


}
