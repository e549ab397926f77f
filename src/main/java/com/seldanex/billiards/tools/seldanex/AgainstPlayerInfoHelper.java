/*
 * Prepares two player card views for tapping. Each view gets the player's account in tag
 * R.id.dataString, a boolean in tag R.id.dataString2 and the shared click listener. The boolean is
 * true only for the opponent of the signed-in user, who is found by comparing each account with
 * the saved USERNAME_KEY. A side with an empty account gets no listener.
 */
package com.seldanex.billiards.tools.seldanex;

import android.content.Context;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.Sharepreference.SharepreferenceKey;

/**
 * 用户卡片链接设置
 */
public class AgainstPlayerInfoHelper {

    /**
     * Account strings must not be null, since null is not treated as empty and would fail in the
     * equals calls below.
     */
    public static void setPlayerInfoClick(Context mContext, String useraccountleft,
                                          View viewleft, String useraccountright, View viewright, View.OnClickListener clickListener) {
        // If either account is empty, each side is handled on its own and no side is marked true,
        // because no opponent can be shown.
        if ("".equals(useraccountleft) || "".equals(useraccountright)) {
            if (!"".equals(useraccountleft)) {
                // A non-empty account requires a non-null view; the null check only guards the
                // path that removes the listener.
                viewleft.setTag(R.id.dataString, useraccountleft);
                viewleft.setTag(R.id.dataString2, false);
                viewleft.setOnClickListener(clickListener);
            } else {
                if (viewleft != null) {
                    // Clearing the listener removes one left from an earlier call when this view
                    // is reused for an empty seat.
                    viewleft.setOnClickListener(null);
                }
            }
            if (!"".equals(useraccountright)) {
                viewright.setTag(R.id.dataString, useraccountright);
                viewright.setTag(R.id.dataString2, false);
                viewright.setOnClickListener(clickListener);
            } else {
                if (viewright != null) {
                    viewright.setOnClickListener(null);
                }
            }
        } else {
            // Returns "" when no user is saved; both accounts are non-empty here, so neither can
            // match and both flags stay false.
            String myuseraccount = SharePreferenceUtil.getStringData(mContext, SharepreferenceKey.USERNAME_KEY);
            //用户选手都不为空
            if (useraccountleft.equals(myuseraccount)) {//如果左边是自己
                viewleft.setTag(R.id.dataString, useraccountleft);
                viewleft.setTag(R.id.dataString2, false);
                viewleft.setOnClickListener(clickListener);
                viewright.setTag(R.id.dataString, useraccountright);
                viewright.setTag(R.id.dataString2, true);
                viewright.setOnClickListener(clickListener);
            } else if (useraccountright.equals(myuseraccount)) {//如果右边是自己
                viewleft.setTag(R.id.dataString, useraccountleft);
                viewleft.setTag(R.id.dataString2, true);
                viewleft.setOnClickListener(clickListener);
                viewright.setTag(R.id.dataString, useraccountright);
                viewright.setTag(R.id.dataString2, false);
                viewright.setOnClickListener(clickListener);
            } else {
                // The signed-in user is neither player, so both cards are tagged false.
                viewleft.setTag(R.id.dataString, useraccountleft);
                viewleft.setTag(R.id.dataString2, false);
                viewleft.setOnClickListener(clickListener);
                viewright.setTag(R.id.dataString, useraccountright);
                viewright.setTag(R.id.dataString2, false);
                viewright.setOnClickListener(clickListener);
            }
        }
    }
}
