/*
 * Wraps MsgTipManager for one context, turning string resource ids into text and fixing the type
 * and display time for common tooltips. The remind, locked and success variants auto-hide after
 * TOOLTIP_SHOWTIME_1200 (1200 ms) through the timed show overload. The doing variants and the
 * two-argument generic ones set no timeout, so their tips stay until closeMsgTipManager or another
 * cancel. The stored context is passed straight to MsgTipManager, which casts it to Activity, so
 * it must be one.
 */
package com.seldanex.billiards.dialog;

import android.content.Context;

import com.seldanex.billiards.R;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

public class MsgTipManagerHelper {

    private Context mContext;

    /**
     * Holds the last helper made by instance(); that helper is never handed out again.
     */
    private static MsgTipManagerHelper msgTipManagerHelper;

    /**
     * Creates a fresh helper on every call and replaces the static reference, so each caller works
     * with its own context.
     */
    public static MsgTipManagerHelper instance(Context context) {
        msgTipManagerHelper = new MsgTipManagerHelper(context);
        return msgTipManagerHelper;
    }

    private MsgTipManagerHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 显示加载中
     */
    public void showMsgTipManagerDoing() {
        // No timeout: the spinning tip stays until closeMsgTipManager cancels it.
        MsgTipManager.show(mContext, MsgTipManager.DOING, getStringFromResource(R.string.login_doing));
    }

    /**
     * 显示加载中
     */
    public void showMsgTipManagerDoing(int txt) {
        MsgTipManager.show(mContext, MsgTipManager.DOING, getStringFromResource(txt));
    }


    /**
     * 显示加载中
     */

    public void showMsgTipManagerDoing(String txt) {
        MsgTipManager.show(mContext, MsgTipManager.DOING, txt);
    }

    /**
     * 显示 锁住提示
     */
    public void showMsgTipManagerLocked(int txt) {
        MsgTipManager.show(mContext, MsgTipManager.REMIND, getStringFromResource(txt), MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示 锁住提示
     */
    public void showMsgTipManagerLocked(String str) {
        MsgTipManager.show(mContext, MsgTipManager.REMIND, str, MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示 提示
     */
    public void showMsgTipManagerRemind(int txt) {
        MsgTipManager.show(mContext, MsgTipManager.REMIND, getStringFromResource(txt), MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示 提示
     */
    public void showMsgTipManagerRemind(String str) {
        MsgTipManager.show(mContext, MsgTipManager.REMIND, str, MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示 成功提示
     */
    public void showMsgTipManagerSuccess(int txt) {
        MsgTipManager.show(mContext, MsgTipManager.SUCCESS, getStringFromResource(txt), MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示 成功提示
     */
    public void showMsgTipManagerSuccess(String str) {
        MsgTipManager.show(mContext, MsgTipManager.SUCCESS, str, MsgTipManager.TOOLTIP_SHOWTIME_1200);
    }

    /**
     * 显示
     */
    public void showMsgTipManager(int ANI_TYPE, int txt) {
        // ANI_TYPE is passed through unchanged, so it should be one of MsgTipManager's type
        // constants; no timeout is set.
        MsgTipManager.show(mContext, ANI_TYPE, getStringFromResource(txt));
    }

    /**
     * 显示
     */
    public void showMsgTipManager(int ANI_TYPE, String str) {
        MsgTipManager.show(mContext, ANI_TYPE, str);
    }

    /**
     * 显示
     */
    public void showMsgTipManager(int ANI_TYPE, int txt, int time, final MsgTipManager.OnEndLitener onEndLitener) {
        // time is in milliseconds; onEndLitener runs after the tip is dismissed and may be null.
        MsgTipManager.show(mContext, ANI_TYPE, getStringFromResource(txt), time, onEndLitener);
    }

    /**
     * 显示
     */
    public void showMsgTipManager(int ANI_TYPE, String str, int time, final MsgTipManager.OnEndLitener onEndLitener) {
        MsgTipManager.show(mContext, ANI_TYPE, str, time, onEndLitener);
    }


    /**
     * 关闭提示
     */
    public void closeMsgTipManager() {
        // Reaches only the most recent tip MsgTipManager built, whichever helper showed it.
        MsgTipManager.closeTip();
    }

    /**
     * 取得文案
     */
    public String getStringFromResource(int id) {
        // Resources.getString throws NotFoundException when id names no string resource.
        return mContext.getResources().getString(id);
    }

    /**
     * 取得用户key
     */
    public String getUserKey() {
        return SharePreferenceUtil.getUserKey(mContext);
    }
}
