/*
 * Checks whether the signed-in account has been removed from a match and, if so, shows a
 * full-width notice dialog that can only be closed by acknowledging it. startAuthentication
 * requests the account's match messages and picks the last one with code "8". newInstance builds
 * the AlertDialog and calls show() to inflate and wire the content view, which is then placed in
 * the dialog window. The acknowledge button calls updateMsgState, which dismisses the dialog and
 * reports finished() only after the server accepts the update. When no coded message exists,
 * isClear() is reported instead.
 */
package com.seldanex.billiards.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ClearPeopleDialogHelper {

    /**
     * Content view inflated by show(); newInstance relies on show() having filled it before it
     * sets the view into the window.
     */
    private View view;
    private Activity activity;
    private AlertDialog alertDialog;
    /**
     * Optional callback; every call site checks it for null, so leaving it unset just skips the
     * notifications.
     */
    private ClearPeopleDialogHelper.IAuthenticationHelper iAuthenticationHelper;
    /**
     * Static, so it reflects the most recent dialog across all instances: the show listener sets
     * it true and the dismiss listener sets it false.
     */
    public static boolean isShow = false;
    private BaseHttp baseHttp;
    private String account;

    public interface IAuthenticationHelper {
        void finished();

        void isClear();
    }

    public void setiAuthenticationHelper(ClearPeopleDialogHelper.IAuthenticationHelper iAuthenticationHelper) {
        this.iAuthenticationHelper = iAuthenticationHelper;
    }

    public ClearPeopleDialogHelper(Activity activity,BaseHttp baseHttp,String account) {
        this.activity = activity;
        this.baseHttp = baseHttp;
        this.account = account;
    }


    /**
     * Does nothing when no match id is stored, and the response is handled only when the list is
     * non-null. An entry with code "8" but a null context shows nothing and reports nothing.
     */
    public void startAuthentication() {
        String matchId = SharePreferenceUtil.getMatchid(activity);
        if (matchId != null) {
            try {
                Integer.parseInt(matchId);
            } catch (Exception e) {
            }
            // The error consumer does nothing, so a failed request produces neither a dialog nor a
            // callback.
            baseHttp.api.matchMsgByUser(account).subscribe(new Consumer<List<StageRemindModel>>() {
                @Override
                public void accept(List<StageRemindModel> stageRemindModels) throws Exception {
                    if (stageRemindModels != null) {
                        StageRemindModel mstageRemindModel = null;
                        boolean isHave = false;
                        // the last message with code "8" wins
                        for (int i = 0; i < stageRemindModels.size(); i++) {
                            StageRemindModel stageRemindModel = stageRemindModels.get(i);
                            if (stageRemindModel != null && "8".equals(stageRemindModel.getCode())) {
                                isHave = true;
                                mstageRemindModel = stageRemindModel;
                            }
                        }
                        // For messages coded [8, 3, 8] the third one is chosen, its context is
                        // parsed for the match name, and its id becomes the message id.
                        if (isHave) {
                            if (mstageRemindModel.getContext() != null) {
                                // The context is a JSON object parsed with Gson; only matchname is
                                // used here.
                                ClearPeopleDialogHelper.MatchInfoModel matchInfoModel = ClearPeopleDialogHelper.MatchInfoModel.objectFromData(mstageRemindModel.getContext());
                                newInstance(matchInfoModel.getMatchname(), mstageRemindModel.getId());
                            }
                        } else {
                            if (iAuthenticationHelper!= null){
                                iAuthenticationHelper.isClear();
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    /**
     * matchName must be a String and msgId a decimal integer string, otherwise the cast or
     * Integer.parseInt throws before content is set. Any dialog still showing is dismissed and
     * replaced, so alertDialog holds at most one.
     */
    public void newInstance(Object matchName, String msgId) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        alertDialog = new AlertDialog.Builder(activity).create();
        // With outside touches disabled and back presses consumed below, the acknowledge button is
        // the only way to close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        // 屏蔽 back
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes back presses; other keys pass through to default
                    // handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                isShow = true;
            }
        });
        alertDialog.show();
        // Attached after show(); isShow returns to false when updateMsgState dismisses the dialog.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        });
        Window window = alertDialog.getWindow();

        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width; the height is left at the window's
        // default.
        lp.width = display.getWidth(); // 宽度为屏幕宽度
        alertDialog.getWindow().setAttributes(lp); //设置生效

        show((String) matchName, Integer.parseInt(msgId));

        // Set after show(), once the AlertDialog has installed its own layout, so this custom view
        // replaces it.
        window.setContentView(view);
    }

    /**
     * The dialog is dismissed and finished() called only on a successful response. On failure the
     * error consumer does nothing, so the dialog stays up and the button can be pressed again.
     */
    private void updateMsgState(int msgid) {
        baseHttp.api.matchupdateMsgState(msgid).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                alertDialog.dismiss();
                if (iAuthenticationHelper != null){
                    iAuthenticationHelper.finished();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Uses the second section of a shared layout: the first section is hidden and the second
     * shown. The texts are set to a removal notice with the match name appended and a hint to
     * contact the administrator.
     */
    private void show(String matchName, int msgId) {
        view = LayoutInflater.from(activity).inflate(R.layout.ball_myevent_stageremind_authentication_successfail, null);
        LinearLayout llay_two = (LinearLayout) view.findViewById(R.id.llay_two);
        LinearLayout llay_one = (LinearLayout) view.findViewById(R.id.llay_one);
        ImageView ivTooltip = (ImageView) view.findViewById(R.id.tooltip_img);
        TextView tvTooltip = (TextView) view.findViewById(R.id.tooltip_txt);
        TextView tvTextOne = (TextView) view.findViewById(R.id.tv_text_one);
        TextView tv_text_Two = (TextView) view.findViewById(R.id.tv_text);
        TextView tv_text_two_2 = (TextView) view.findViewById(R.id.tv_text_two_2);
        TextView btn = (TextView) view.findViewById(R.id.btn);

        llay_one.setVisibility(View.GONE);
        llay_two.setVisibility(View.VISIBLE);

        btn.setText("知道了");
        tvTooltip.setText("清除");
        tv_text_Two.setText("已退出报名 " + matchName);
        tv_text_two_2.setText("具体原因：请联系管理员");
        ivTooltip.setImageResource(R.drawable.public_tooltip_remind);

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_btn);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msgId is captured by the listener, so each inflated view acknowledges the
                // message it was built for.
                updateMsgState(msgId);
            }
        });
    }

    /**
     * Gson target for the message context JSON; field names must match the JSON keys for Gson to
     * fill them.
     */
    static class MatchInfoModel {

        private String matchname;
        private String remark;
        private String matchid;

        public static ClearPeopleDialogHelper.MatchInfoModel objectFromData(String str) {

            return new Gson().fromJson(str, ClearPeopleDialogHelper.MatchInfoModel.class);
        }

        public String getMatchname() {
            return matchname;
        }

        public void setMatchname(String matchname) {
            this.matchname = matchname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMatchid() {
            return matchid;
        }

        public void setMatchid(String matchid) {
            this.matchid = matchid;
        }
    }
}
