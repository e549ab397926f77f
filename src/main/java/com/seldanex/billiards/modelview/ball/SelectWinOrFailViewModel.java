/*
 * Lets a match player declare a result after a confirm dialog. initData stores the match and
 * player fields that the handlers later need and colours the system bar. Choosing win opens
 * BRSetScoreActivity with those fields as extras. Choosing fail calls the payBill API; on success
 * it opens WXPayEntryActivity with a BillInfoV3 built from the reply and dismisses the tracked
 * BRPlayMatchPopupWindow dialogs. Cancelling either dialog, or pressing back, finishes the screen,
 * and the isFirstOpen and isFinished flags pick the slide transitions used in onStart and onPause.
 */
package com.seldanex.billiards.modelview.ball;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.BRSetScoreActivity;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.popupwindow.BRPlayMatchPopupWindow;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.SystemBarHelper;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;

import io.reactivex.functions.Consumer;

public class SelectWinOrFailViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnStart,
        IActivityLifeCycle.OnPause {

    /**
     * Set only by initData; the dialogs copy these into extras or parse matchDetailId, so initData
     * must run before either button is handled.
     */
    private String matchId, matchDetailId, sourceaccount, targetaccount, sourceimg, targetimg, sourcenick, targenick, matchType;

    /**
     * isFirstOpen tells the first onStart apart from later ones; isFinished marks that this screen
     * itself is closing, so onPause plays the exit slide.
     */
    private boolean isFirstOpen = true;
    private boolean isFinished = false;

    public SelectWinOrFailViewModel(Context context) {
        super(context);
    }

    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

    public void initData(String matchId, String matchDetailId, String sourceaccount, String targetaccount, String sourceimg, String targetimg,
                         String sourcenick, String targenick, String matchType) {
        this.matchId = matchId;
        this.matchDetailId = matchDetailId;
        this.sourceaccount = sourceaccount;
        this.targetaccount = targetaccount;
        this.sourceimg = sourceimg;
        this.targetimg = targetimg;
        this.sourcenick = sourcenick;
        this.targenick = targenick;
        this.matchType = matchType;

        SystemBarHelper.initSystemBar(mActivity, R.color.c1996D0);
    }

    @Override
    public final void onClickBack(View view) {
        // The flag is set before finish so that the following onPause picks the closing
        // transition.
        isFinished = true;
        ((Activity) mContext).finish();
    }

    public final void onClickSelectWin(View view) {
        // Confirming keeps this screen open and starts the score screen; cancelling closes it.
        mDialogFactory.showConfirmDialog(
                "",
                "\u60a8\u786e\u5b9a\u662f\u80dc\u65b9\u5417\uff1f\u8f93\u9519\u4f1a\u53d6\u6d88\u53c2\u8d5b\u8d44\u683c\uff01",
                new ConfirmDialogInterface.OnOkListener() {
                    @Override
                    public void onOkListener(DialogInterface dialog) {
                        Intent intentWin = new Intent();
                        intentWin.setClass(mContext, BRSetScoreActivity.class);
                        intentWin.putExtra("DATA_MATCHDETAIL_ID", matchDetailId);
                        intentWin.putExtra("DATA_MATCHE_ID", matchId);
                        intentWin.putExtra("DATA_MATCH_SOURCEACCOUNT", sourceaccount);             //发起方id
                        intentWin.putExtra("DATA_MATCH_TARGETACCOUNT", targetaccount);             //被邀请方id
                        intentWin.putExtra("DATA_MATCH_SOURCEIMG", sourceimg);             //发起方头像
                        intentWin.putExtra("DATA_MATCH_TARGETIMG", targetimg);             //被邀请方头像
                        intentWin.putExtra("DATA_MATCH_SOURCENICK", sourcenick);             //发起方昵称
                        intentWin.putExtra("DATA_MATCH_TARGENICK", targenick);             //被邀请方昵称
                        intentWin.putExtra("DATA_MATCH_TYPE", matchType);
                        mContext.startActivity(intentWin);
                    }
                },
                new ConfirmDialogInterface.OnCancelListener() {
                    @Override
                    public void onCancelListener(DialogInterface dialog) {
                        ((Activity) (mContext)).finish();
                        // Set after finish; onPause runs after this callback returns, so the flag
                        // is in place by then.
                        isFinished = true;
                    }
                }
        );
    }

    public final void onClickSelectFail(View view) {
        mDialogFactory.showConfirmDialog(
                "",
                "\u60a8\u786e\u5b9a\u662f\u8d25\u65b9\u5417\uff1f",
                new ConfirmDialogInterface.OnOkListener() {
                    @Override
                    public void onOkListener(DialogInterface dialog) {
                        // matchDetailId must hold an integer string; otherwise parseInt throws
                        // inside the dialog callback before any request is sent.
                        payBill(getUserKey(), Integer.parseInt(matchDetailId));
                    }
                },
                new ConfirmDialogInterface.OnCancelListener() {
                    @Override
                    public void onCancelListener(DialogInterface dialog) {
                        mActivity.finish();
                        isFinished = true;
                    }
                }
        );
    }

    @Override
    public void onPause() {
        if (isFinished) {
            // Leaving by back or cancel slides with left_in/right_out; a pause for any other
            // reason, such as opening another screen, sets no transition here.
            mActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void onStart() {
        // The first start uses right_in/left_out as the screen enters; every later start, when
        // returning to it, uses left_in/right_out.
        if (isFirstOpen) {
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            isFirstOpen = false;
        } else {
            mActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }


    private void payBill(String useraccount, int matchdetailid) {
        // A busy tip stays up until either callback closes it.
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.payBill(useraccount, matchdetailid)
                .subscribe(baseHttp.newSubscriber(new Consumer<BillInfoV3.ReturnResultBean>() {
                    @Override
                    public void accept(BillInfoV3.ReturnResultBean billInfo) throws Exception {
                        msgTipManagerHelper.closeMsgTipManager();
                        // The reply's WX data is converted into rows, so the payment screen gets
                        // one BillInfoV3 holding both the raw result and the row list.
                        BillInfoV3 billInfoV3 = new BillInfoV3();
                        billInfoV3.setReturnResult(billInfo);
                        billInfoV3.setRowsData(BillInfoHelper.wxBeanToRowsDataList(billInfo.getWx()));
                        Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                        intent.putExtra("DATA_INTYPE", "DATA_TYPE_MATCHING");       //约球
                        intent.putExtra("DATA_BILLINFO", billInfoV3);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                        // Any BRPlayMatchPopupWindow dialogs still held in the static list are
                        // dismissed once payment starts; with two tracked, for example, each is
                        // dismissed in turn.
                        if (BRPlayMatchPopupWindow.getDialogList().size() > 0){
                            for (int i = 0;i<BRPlayMatchPopupWindow.getDialogList().size();i++){
                                ((BRPlayMatchPopupWindow) BRPlayMatchPopupWindow.getDialogList().get(i)).dismiss();
                            }
                        }
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable throwable) {
                        msgTipManagerHelper.closeMsgTipManager();
                        // On failure this screen stays open and the error message is shown as a
                        // reminder tip.
                        msgTipManagerHelper.showMsgTipManagerRemind(throwable.getMessage());
                    }
                }));
    }
}
