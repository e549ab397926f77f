/*
 * Drives the change-password screen. onClickSubmit reads the three password boxes from the binding
 * and checks them in order: old password filled, new password filled, then new password equal to
 * the confirmation. It shows the first failing reminder, and sends the change only when init was
 * given type "2". On success the new password's MD5 digest is stored and the activity finishes
 * once the success tip ends; on error the exception text is shown. init must run before a submit,
 * and onPause hides the keyboard.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.view.View;

import com.seldanex.billiards.databinding.PersonUpdatePassBinding;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

/**
 * 修改密码
 */
public class UpdatePasswordViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnPause {

    /**
     * 2-修改密码；其它类型提交时不做处理
     */
    private final static String UPDATE_TYPE_PASSWORD = "2";
    /**
     * Set by init and null until then, so a submit before init passes the checks and sends
     * nothing.
     */
    private String updateType;

    public UpdatePasswordViewModel(Context context) {
        super(context);
    }

    @Override
    protected PersonUpdatePassBinding getViewBinding() {
        // This cast holds only when the screen was inflated with PersonUpdatePassBinding.
        return (PersonUpdatePassBinding) viewBinding;
    }

    public void init(String updateType) {
        this.updateType = updateType;
    }

    public void onClickSubmit(View view) {
        String oldPassword = getViewBinding().usedPassword.getText().toString();
        String newPassword = getViewBinding().newPassword.getText().toString();
        String okPassword = getViewBinding().okNewPassword.getText().toString();
        // The checks stop at the first failure. For example, an empty old password with mismatched
        // new ones shows only the old-password reminder. An empty confirmation under a filled new
        // password fails the equality check.
        if ("".equals(oldPassword)) {
            msgTipManagerHelper.showMsgTipManagerRemind("请输入原密码");
        } else if ("".equals(newPassword)) {
            msgTipManagerHelper.showMsgTipManagerRemind("请输入新密码");
        } else if (!newPassword.equals(okPassword)) {
            msgTipManagerHelper.showMsgTipManagerRemind("两次输入的新密码不一致");
        } else if (UPDATE_TYPE_PASSWORD.equals(updateType)) {
            updatePassWord(oldPassword, newPassword);
        }
    }

    /**
     * 修改密码，成功后保存新密码（自动登录用）并关闭界面
     */
    private void updatePassWord(String oldPassword, final String newPassword) {
        // The busy tip is shown before the request, and both callbacks close it before showing
        // their own tip.
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.userUpdatePassWord(getUserKey(), oldPassword, newPassword)
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                msgTipManagerHelper.closeMsgTipManager();
                // Only the digest of the new password is kept, under the key "password", never the
                // plain text.
                SharePreferenceUtil.saveStringData(mContext, "password",
                        MD5Util.getMessageDigest(newPassword.getBytes()));
                // The activity finishes only when the 1000 ms success tip ends, not at once.
                msgTipManagerHelper.showMsgTipManager(0, "密码修改成功", 1000, new MsgTipManager.OnEndLitener() {
                    @Override
                    public void mOnEndLitener() {
                        mActivity.finish();
                    }
                });
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                msgTipManagerHelper.closeMsgTipManager();
                // The "" prefix turns a null message into the text "null" instead of throwing.
                msgTipManagerHelper.showMsgTipManagerRemind("" + e.getMessage());
            }
        }));
    }

    @Override
    public void onPause() {
        // Any view in the window gives the same window token, so this hides the keyboard whichever
        // box has focus.
        KeyBoardUtil.closeKeybord(getViewBinding().usedPassword, mContext);
    }
}
