/*
 * Lets the signed-in user record a match score, confirm it and send it to the server. initData
 * must run first: it stores both players' accounts, images and nicknames, puts the signed-in user
 * on the left, and sets up the two number pickers from matchType. onClickSubmit reads the pickers
 * into fenshu1 and fenshu2 and shows a confirmation dialog with both players and the score. The
 * dialog's OK button checks for a double tap and for network, then calls matchInputResultTemp. On
 * success it dismisses the listed BRPlayMatchPopupWindow popups, finishes the score and result
 * activities, and broadcasts a bundle describing the opponent for the comment screen.
 */
package com.seldanex.billiards.modelview.ball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.home.BRSelectWinOrFailActivity;
import com.seldanex.billiards.activity.home.BRSetScoreActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HomeTableSetscoreBinding;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.popupwindow.BRPlayMatchPopupWindow;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.SystemBarHelper;
import com.seldanex.billiards.tools.broad.BroadHelper;

import io.reactivex.functions.Consumer;

public class SetScoreViewModel extends MyBaseViewModel {

    public final ObservableField<String> leftHeadImg = new ObservableField<>("");

    public final ObservableField<String> leftNickName = new ObservableField<>("");

    public final ObservableField<String> rightHeadImg = new ObservableField<>("");

    public final ObservableField<String> rightNickName = new ObservableField<>("");

    private String matchDetailId;

    private String matchId;

    private String sourceaccount;

    private String targetaccount;

    private String sourceimg;

    private String targetimg;

    private String sourcenick;

    private String targenick;

    private String matchType;

    /**
     * Set from the left picker by onClickSubmit and read later by the dialog's OK listener, so it
     * holds the value from the latest submit.
     */
    private int fenshu1 = 0;

    /**
     * Right-side score: onClickSubmit first stores the picker's index here, then replaces it with
     * the number found in bais at that index.
     */
    private int fenshu2 = 0;

    /**
     * Display labels for the right picker, filled by initData; onClickSubmit maps the picker index
     * back through this array, so every entry must parse as an int.
     */
    private String[] bais;

    /**
     * Confirmation dialog, created on the first submit and reused afterwards; each submit sets its
     * content and button listeners again.
     */
    private AlertDialog isExit;


    public SetScoreViewModel(Context context) {
        super(context);


    }

    /**
     * Narrows the base class's viewBinding to this screen's binding type; the cast fails if a
     * different layout was bound.
     */
    @Override
    protected HomeTableSetscoreBinding getViewBinding() {
        return (HomeTableSetscoreBinding) viewBinding;
    }

    /**
     * Must be called before onClickSubmit, which reads bais and the stored accounts; the view
     * binding must already exist because both pickers are configured here.
     */
    public void initData(String matchId, String matchDetailId, String sourceaccount,
                         String targetaccount, String sourceimg, String targetimg,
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

        int shengMax;

        // matchType "0" gives shengMax 2 and a ten-entry label cycle of 0 and 1. Any other value,
        // including null, gives 3 and a twelve-entry cycle of 0 to 2.
        if ("0".equals(matchType)) {

            shengMax = 2;

            bais = new String[]{"0", "1", "0", "1", "0", "1", "0", "1", "0", "1"};
        } else {

            shengMax = 3;

            bais = new String[]{"0", "1", "2", "0", "1", "2", "0", "1", "2", "0", "1", "2"};
        }

        // 用户
        if (getUserKey().equals(sourceaccount)) {

            // The account equal to getUserKey goes on the left, so the right fields always hold
            // the opponent; the success handler relies on this when it reads rightNickName and
            // rightHeadImg.
            leftHeadImg.set(sourceimg);

            leftNickName.set(sourcenick);

            rightHeadImg.set(targetimg);

            rightNickName.set(targenick);

        } else {

            leftHeadImg.set(targetimg);

            leftNickName.set(targenick);

            rightHeadImg.set(sourceimg);

            rightNickName.set(sourcenick);
        }

        // 设置左边
        getViewBinding().shezhibifenShuzixuanze1.setMinValue(shengMax);

        // Min and max are both shengMax, so the left picker can only return 2 or 3, depending on
        // matchType.
        getViewBinding().shezhibifenShuzixuanze1.setMaxValue(shengMax);

        // 设置右边
        getViewBinding().shezhibifenShuzixuanze2.setDisplayedValues(bais);

        // The right picker returns an index from 0 to bais.length - 1, not a score; for matchType
        // "0", index 3 displays bais[3] = "1".
        getViewBinding().shezhibifenShuzixuanze2.setMinValue(0);

        getViewBinding().shezhibifenShuzixuanze2.setMaxValue(bais.length - 1);
    }

    /**
     * 取消
     *
     * @param view
     */
    @Override
    public final void onClickBack(View view) {

        ((Activity) mContext).finish();
    }

    /**
     * Binding adapter for the bind:matchHeadImg attribute; it loads the image as a circle through
     * the application context, not the view's.
     */
    @BindingAdapter("bind:matchHeadImg")
    public static void matchHeadImg(ImageView ivDiv, String img) {

        GlideHelper.showCircle(App.getInstance(), ivDiv, img);
    }

    /**
     * 提交
     *
     * @param view
     */

    public final void onClickSubmit(View view) {

        // Example with a matchType other than "0": right index 5 becomes bais[5] = "2", so fenshu2
        // ends as 2.
        fenshu1 = getViewBinding().shezhibifenShuzixuanze1.getValue();

        fenshu2 = getViewBinding().shezhibifenShuzixuanze2.getValue();

        fenshu2 = Integer.parseInt(bais[fenshu2]);

        if (isExit == null) {

            isExit = new AlertDialog.Builder(mContext, R.style.confirmDialog).create();
        }

        // The layout is set on the window after show() and the views below are looked up in it, so
        // both buttons get fresh listeners on every submit.
        isExit.setCanceledOnTouchOutside(false);

        isExit.show();

        Window window = isExit.getWindow();

        window.setContentView(R.layout.ballscorealertdialog);

        ImageView userImage1 = (ImageView) window.findViewById(R.id.head_image_iv);

        ImageView userImage2 = (ImageView) window.findViewById(R.id.head_image2_iv);

        TextView tvUserName1 = (TextView) window.findViewById(R.id.head_nick_tv);

        TextView tvUserName2 = (TextView) window.findViewById(R.id.head_nick2_tv);

        TextView tv_score = (TextView) window.findViewById(R.id.tv_score);

        LinearLayout btnCancel = (LinearLayout) window.findViewById(R.id.btn_cancel);

        LinearLayout btn_ok = (LinearLayout) window.findViewById(R.id.btn_ok);

        // Cancel closes the dialog and also finishes BRSelectWinOrFailActivity and
        // BRSetScoreActivity, so nothing is sent to the server.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isExit != null) {

                    isExit.cancel();
                }

                //结束比赛场记分界面和结果没输入界面
                ActivityCollector.finishOneActivity(BRSelectWinOrFailActivity.class.getSimpleName());

                ActivityCollector.finishOneActivity(BRSetScoreActivity.class.getSimpleName());
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap that FastDoubleClickHelper reports as a quick repeat is ignored, so one
                // confirmation sends one request.
                if (FastDoubleClickHelper.isFastDoubleClick()) {

                    return;
                }

                if (isExit != null) {

                    isExit.cancel();
                }

                // The dialog is already closed here, so with no network the user sees the network
                // prompt and has to submit again.
                if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {

                    mDialogFactory.showConfirmDialogNetwork();

                    return;
                }

                // Scores go to accounts by side: if the user is the source, the left score goes to
                // sourceaccount, otherwise the left score goes to targetaccount. matchDetailId
                // must parse as an int, or parseInt throws before any request.
                if (getUserKey().equals(sourceaccount)) {


                    matchInputResultTemp(Integer.parseInt(matchDetailId), sourceaccount, fenshu1, targetaccount, fenshu2);

                } else {

                    matchInputResultTemp(Integer.parseInt(matchDetailId), sourceaccount, fenshu2, targetaccount, fenshu1);
                }
            }
        });

        // 用户
        if (getUserKey().equals(sourceaccount)) {

            // Same side rule as initData: the user's own image and nickname fill the first slots,
            // and tv_score reads left score then right, such as "2 : 1".
            GlideHelper.showMatchingHeadImg(mContext, userImage1, sourceimg);

            GlideHelper.showMatchingHeadImg(mContext, userImage2, targetimg);

            tvUserName1.setText(sourcenick);

            tvUserName2.setText(targenick);

            tv_score.setText(fenshu1 + " : " + fenshu2);

        } else {

            GlideHelper.showMatchingHeadImg(mContext, userImage1, targetimg);

            GlideHelper.showMatchingHeadImg(mContext, userImage2, sourceimg);

            tvUserName1.setText(targenick);

            tvUserName2.setText(sourcenick);

            tv_score.setText(fenshu1 + " : " + fenshu2);
        }
    }

    /**
     * Net:提交比分
     *
     * @param matchdetailid 比赛详情id
     * @param sourceaccount 挑战者
     * @param sourcescore   挑战者比分
     * @param targetaccount 被挑战者
     * @param targetscore   被挑战者比分
     */

    private void matchInputResultTemp(int matchdetailid, String sourceaccount, int sourcescore, String targetaccount, int targetscore) {

        // Both the success and the error callback close this progress tip.
        msgTipManagerHelper.showMsgTipManagerDoing();

        baseHttp.api.matchInputResultTemp(matchdetailid, sourceaccount, sourcescore, targetaccount, targetscore)
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {

                    @Override
                    public void accept(String s) throws Exception {

                        msgTipManagerHelper.closeMsgTipManager();

                        // Dismisses the popups held in BRPlayMatchPopupWindow's shared list, one
                        // index at a time.
                        if (BRPlayMatchPopupWindow.getDialogList().size() > 0) {

                            for (int i = 0; i < BRPlayMatchPopupWindow.getDialogList().size(); i++) {

                                BRPlayMatchPopupWindow mPopupWindow = (BRPlayMatchPopupWindow) BRPlayMatchPopupWindow.getDialogList().get(i);

                                mPopupWindow.dismiss();
                            }
                        }

                        //结束比赛场记分界面和结果没输入界面
                        ActivityCollector.finishOneActivity(BRSelectWinOrFailActivity.class.getSimpleName());

                        ActivityCollector.finishOneActivity(BRSetScoreActivity.class.getSimpleName());

                        ////发广播，进入评论界面
                        Bundle bundle = new Bundle();

                        // The comment screen gets a one-element array: the commentator is the
                        // other account, and the nickname and image come from the right-side
                        // fields, which always belong to the opponent.
                        CommentPlayerModel[] list = new CommentPlayerModel[1];

                        CommentPlayerModel commentPlayerModel = new CommentPlayerModel();

                        commentPlayerModel.setUserAccount(getUserKey());

                        if (getUserKey().equals(sourceaccount)) {

                            commentPlayerModel.setCommentator(targetaccount);

                        } else {

                            commentPlayerModel.setCommentator(sourceaccount);

                            commentPlayerModel.setCommentator(sourceaccount);
                        }

                        commentPlayerModel.setNickName(rightNickName.get());

                        commentPlayerModel.setHeadImg(rightHeadImg.get());

                        commentPlayerModel.setMdid(matchdetailid);

                        list[0] = commentPlayerModel;

                        bundle.putParcelableArray("data", list);

                        // The receiver gets the array under the bundle key "data", sent as the
                        // event DATA_SHOW_STAGEREMIND0.
                        BroadHelper.setBroadToMyEvent(mContext, "DATA_SHOW_STAGEREMIND0", bundle);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {

                        // On failure the progress tip gives way to a reminder with the exception's
                        // message, and both activities stay open so the user can submit again.
                        msgTipManagerHelper.closeMsgTipManager();

                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                }));
    }
}
