package com.seldanex.billiards.sqlitepal;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.servers.WebMsg;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import q.rorbin.badgeview.QBadgeView;

/**
 * 封装用于数据库的操作数据
 */

public class MsgManager {
    public static final String BALL_SYSTEM = "system";// 系统消息
    public static final String BALL_UPDATE = "update";// 版本消息
    public static final String BALL_DIALOG = "dialog";// 对话消息

    /**
     * 存储到数据库 web消息
     *
     * @param webInfo
     */
    public static void addCookBook(String webInfo) {
        // Gson returns null for a null or empty payload, so save() would then be called on null
        // and throw.
        WebMsg msgModel = new Gson().fromJson(webInfo, WebMsg.class);
        msgModel.save();
    }

    /**
     * 把需要标记已读传进来把 网络返回的消息， 返回 符合条件的没有读取的消息
     *
     * @param webmsg 收到的网络消息
     */
    public static List<WebMsg> isReadCookBook(String webmsg, String account) {
        // LitePal stores booleans as 0/1, so isRead "0" selects unread rows only, limited to one
        // type and one account.
        List<WebMsg> webMsgModels = DataSupport.where("type=? and isRead=? and account=?", webmsg, "0", account).find(WebMsg.class);
        return webMsgModels;
    }

    /**
     * 把需要标记已读传进来把 网络返回的消息， 返回 符合条件的没有读取的消息
     *
     * @param webmsg 收到的网络消息
     * @param href
     */
    public static List<WebMsg> isReadCookBook(String webmsg, String href, String account) {
        // Same as the two-argument form, with the extra condition that typec equals href.
        List<WebMsg> webMsgModels = DataSupport.where("type=? and typec=? and isRead=? and account=?", webmsg, href, "0", account).find(WebMsg.class);
        return webMsgModels;
    }

    /**
     * 把网络返回的消息标记为已读
     *
     * @param webmsg
     * @param href
     */
    public static void updateReadAll(String webmsg, String href, String account) {
        // Only rows that are still unread are fetched, so rows already marked read are never
        // rewritten. Each row is updated by its own id.
        List<WebMsg> webMsgModels = isReadCookBook(webmsg, href, account);
        for (int i = 0; i < webMsgModels.size(); i++) {
            WebMsg msgModel = webMsgModels.get(i);
            msgModel.setRead(true);
            msgModel.update(msgModel.getId());
        }
    }

    /**
     * 改变多条！！！
     *
     * @param webmsg
     */
    public static void updateReadAll(String webmsg, String account) {
        List<WebMsg> webMsgModels = isReadCookBook(webmsg, account);
        for (int i = 0; i < webMsgModels.size(); i++) {
            WebMsg msgModel = webMsgModels.get(i);
            msgModel.setRead(true);
            msgModel.update(msgModel.getId());
        }
    }

    /**
     * 改变单条！！！
     *
     * @param id
     */
    public static void updateReadOne(int id) {
        // An unknown id finds no row and leaves the table unchanged.
        List<WebMsg> webMsgModels = DataSupport.where("id=?", id + "").find(WebMsg.class);
        if (webMsgModels.size() > 0) {
            WebMsg msgModel = webMsgModels.get(0);
            if (msgModel != null) {
                msgModel.setRead(true);
                msgModel.update(msgModel.getId());
            }
        }
    }

    /**
     * 修改 传进来的 消息 为已读
     *
     * @param webMsg
     */
    public static void updateReadNotic(WebMsg webMsg) {
        // The message must already be saved, since update() targets the row with its id.
        webMsg.setRead(true);
        webMsg.update(webMsg.getId());
    }

    /**
     * 清除数据库
     */
    public static void deleteMsgDate(String account) {
        // Rows of other accounts are kept.
        DataSupport.deleteAll(WebMsg.class, "account=?", account);
    }

    /**
     * 用来显示红点
     *
     * @param webmsg      显示红点的类型
     * @param qBadgeView  传进来的红点view
     * @param account
     */
    public static void msgRedHintShow(String webmsg, QBadgeView qBadgeView, String account) {
        // The badge counts unread messages of this type whose typec is "4". With none unread the
        // count is 0.
        List<WebMsg> webMsgModels = isReadCookBook(webmsg, "4", account);
        qBadgeView.setBadgeNumber(webMsgModels.size());
    }

    /**
     * 获取筛选后的最新消息状态
     *
     * @param webmsg
     */
    public static WebMsg getNewMsg(String webmsg, String account) {
        // Stays null when the account has no unread message of this type.
        WebMsg msgModel = null;
        List<WebMsg> webMsgModels = isReadCookBook(webmsg, account);
        if (webMsgModels != null && webMsgModels.size() > 0) {
            Collections.sort(webMsgModels, new Comparator<WebMsg>() {
                @Override
                public int compare(WebMsg o1, WebMsg o2) {
                    if (o1.getId() > o2.getId()) {
                        return 1;
                    }
                    return 0;
                }
            });
            msgModel = webMsgModels.get(0);
        }
        return msgModel;
    }

    /**
     * 用来显示红点
     *
     * @param webmsg     显示红点的类型1
     * @param webmsg2    显示红点的类型2
     * @param qBadgeView 传进来的红点view
     * @param account
     */
    public static void msgRedHintShow(String webmsg, String webmsg2, QBadgeView qBadgeView, String account) {
        // webmsg2 is matched against the typec column, not the type column.
        List<WebMsg> webMsgModels = isReadCookBook(webmsg, webmsg2, account);
        qBadgeView.setBadgeNumber(webMsgModels.size());
    }

    public static QBadgeView createBadgeView(Context context, View targetView) {
        QBadgeView qBadgeView = new QBadgeView(context);
        qBadgeView.bindTarget(targetView);
        qBadgeView.setBadgeTextColor(0xffe84e40);
        // getDimension already returns pixels, so the unit flag is false. The padding below works
        // the same way.
        qBadgeView.setBadgeTextSize(context.getResources().getDimension(R.dimen.x15), false);
        qBadgeView.setBadgePadding(context.getResources().getDimension(R.dimen.x8), false);
        qBadgeView.setGravityOffset(0f, 0f, false);
        qBadgeView.setShowShadow(false);
        return qBadgeView;
    }

    /**
     * createtime 创建时间
     *
     * @param userAccount 用户账号
     * @param type        聊天类型
     * @param matchId     赛事id
     */
    public static void addSignMessage(String userAccount, String type, String matchId) {
        SignMessageModel signMessageModel = new SignMessageModel();
        signMessageModel.setUserAccount(userAccount);//用户账号
        signMessageModel.setType(type);//聊天类型
        signMessageModel.setMessageId(matchId);// 赛事ID
        signMessageModel.setMatchId(matchId);
        // Sign messages are stored as read from the start.
        signMessageModel.setRead(true);//是否已读
        signMessageModel.setCreatetime(new Date());
        signMessageModel.save();
    }

    /**
     * 清除所有赛事数据
     *
     * @param matchId
     */
    public static void clearSignMessage(String matchId) {
        // Every row whose matchId differs from the given one is removed, so only rows of that
        // match remain.
        DataSupport.deleteAll(SignMessageModel.class, "matchId != ?", matchId);
    }

    /**
     * 修改 是否已读修改为true
     *
     * @param userAccount
     * @param groupid
     */
    public static void updateSignMessage(String userAccount, String groupid) {
        // Only the first matching row is marked read.
        List<SignMessageModel> webMsgModels = DataSupport.where("userAccount=? and messageId=?", userAccount, groupid).find(SignMessageModel.class);
        if (webMsgModels.size() > 0) {
            SignMessageModel msgModel = webMsgModels.get(0);
            if (msgModel != null) {
                msgModel.setRead(true);
                msgModel.update(msgModel.getId());
            }
        }

    }

    /**
     * 查询是否出现红点
     *
     * @param userAccount
     * @param messageId
     */
    public static boolean getSignMessage(String userAccount, String messageId) {
        // addSignMessage stores isRead as true, so any row it saved for this account and message
        // id makes this return true.
        List<SignMessageModel> webMsgModels = DataSupport.where("userAccount=? and isRead=? and messageId=?", userAccount, "1", messageId).find(SignMessageModel.class);
        return webMsgModels != null && webMsgModels.size() > 0;
    }
}
