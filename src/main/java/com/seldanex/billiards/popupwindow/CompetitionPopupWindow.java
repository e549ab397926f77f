/*
 * Shows a match sign-in card for one player: avatar, nickname, hall, match, start time and
 * address. A watermark and badge reflect whether the player has an avatar, real-name verification
 * or a verified avatar. Where the card allows it, tapping the avatar opens a photo chooser and
 * uploads the picked image through BaseHttp, with progress and result tips. Each window shown
 * registers in a static list and leaves it when dismissed, so isShow() and dismissAll() cover
 * every card currently open. The constructor fills all views at once from the MatchPlayerInfo it
 * receives.
 */
package com.seldanex.billiards.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.dialog.MsgTipManagerHelper;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.ChoosePhotoHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CompetitionPopupWindow extends BasePopupWindow {
    private ViewHolder viewHolder;
    private BaseHttp baseHttp;
    private MatchPlayerInfo matchPlayerInfo;
    /**
     * Static and shared by all instances; it holds each shown window until its onDismiss removes
     * it.
     */
    private static List<CompetitionPopupWindow> dialogList = new ArrayList<>();
    private ChoosePhotoHelper choosePhotoHelper;
    public static List<CompetitionPopupWindow> getDialogList() {
        return dialogList;
    }

    /**
     * Walks from the last entry down. If each dismiss leads to onDismiss removing that entry,
     * counting down keeps the remaining indices valid while the list shrinks.
     */
    public static void dismissAll() {
        if (getDialogList().size() > 0) {
            for (int i = getDialogList().size() - 1; i >= 0; i--) {
                getDialogList().get(i).dismiss();
            }
        }
    }

    /**
     * Null until the avatar is tapped on a card that allows upload; each tap replaces it with a
     * new helper.
     */
    public ChoosePhotoHelper getChoosePhotoHelper() {
        return choosePhotoHelper;
    }

    /**
     * True while at least one card has gone through show() and not yet through onDismiss.
     */
    public static boolean isShow() {
        return dialogList.size() > 0;
    }

    /**
     * Builds a new window on every call with no reuse; it joins dialogList only once show() runs.
     */
    public static CompetitionPopupWindow getInstance(Context context, MatchPlayerInfo matchPlayerInfo, BaseHttp baseHttp) {
        return new CompetitionPopupWindow(context, matchPlayerInfo, baseHttp);
    }

    /**
     * Views are wired and filled here, once, from the given player info; later changes to that
     * object do not reach the card.
     */
    public CompetitionPopupWindow(Context context, final MatchPlayerInfo matchPlayerInfo, BaseHttp baseHttp) {
        super(context);
        this.baseHttp = baseHttp;
        this.matchPlayerInfo = matchPlayerInfo;
        initView();
        initDate(matchPlayerInfo);
    }


    /**
     * Sets no HTTP client or player info and fills no views.
     */
    public CompetitionPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.home_detail_competition));
        return viewHolder.getConvertView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * An empty image string loads the placeholder drawable, cut to a circle and kept out of both
     * caches. Any other value, including null, which is not equal to "", goes through GlideHelper
     * with the same placeholder.
     */
    private void initDate(MatchPlayerInfo matchPlayerInfo) {
        if ("".equals(matchPlayerInfo.getUserimg())) {
            Glide.with(getContext())
                    .load(R.drawable.ball_competition_upheadimg)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(((ImageView) viewHolder.getView(R.id.commpetition_userpic1)));
        } else {
            GlideHelper.showHeadImg(getContext(), ((ImageView) viewHolder.getView(R.id.commpetition_userpic1)), matchPlayerInfo.getUserimg(),R.drawable.ball_competition_upheadimg);
        }

        // The sex icon comes from the stored preference, not from matchPlayerInfo. "0" gives the
        // girl icon; any other value, missing ones included, gives the boy icon.
        String sex=SharePreferenceUtil.getStringData(getContext(),"sex");
        if("0".equals(sex)){
            viewHolder.setImageResource(R.id.iv_sex,R.drawable.ball_competition_gril);
        }else{
            viewHolder.setImageResource(R.id.iv_sex,R.drawable.ball_competition_boy);
        }
        viewHolder.setText(R.id.commpetition_user_nick, matchPlayerInfo.getNickname());
        viewHolder.setText(R.id.competition_ballroom_name, matchPlayerInfo.getHallname());
        viewHolder.setText(R.id.competition_event_name, matchPlayerInfo.getMatchname());
        // Concatenating with "" shows the start time in its string form, whatever type the getter
        // returns.
        viewHolder.setText(R.id.qiandao_time, matchPlayerInfo.getStarttime() + "");
        viewHolder.setText(R.id.competition_address, matchPlayerInfo.getHalladdress());

        //是否上传头像
        if ("".equals(matchPlayerInfo.getUserimg())) {
            viewHolder.setVisible(R.id.iv_nook,true);
            viewHolder.setImageResource(R.id.iv_watermark,R.drawable.ball_competition_watermark2);
            viewHolder.getView(R.id.commpetition_userpic_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity, so a card built from any other context
                    // fails with ClassCastException on this tap.
                    choosePhotoHelper = new ChoosePhotoHelper((Activity) getContext(), new ChoosePhotoHelper.CreateCall() {
                        @Override
                        public void backimg(File srcfile, Bitmap resultimg, boolean isSucess, String err) {
                            if (isSucess) {
                                // A successful pick uploads under the stored user key. A failed
                                // pick shows the helper's error text for 1200 ms.
                                uploadImg(srcfile, resultimg, SharePreferenceUtil.getUserKey(getContext()));
                            } else {

                                MsgTipManager.show(getContext(),
                                        1, err,
                                        1200, null);
                            }
                        }
                    });
                    choosePhotoHelper.show();
                }
            });
        } else {
            //是否实名认证
            if("1".equals(matchPlayerInfo.getIsrealname())){
                viewHolder.setVisible(R.id.iv_nook,false);
                viewHolder.setImageResource(R.id.iv_watermark,R.drawable.ball_competition_watermark3);
            }else {
                //是否头像认证
                if ("1".equals(matchPlayerInfo.getIsrealimg())) {
                    viewHolder.setVisible(R.id.iv_nook,false);
                    viewHolder.setImageResource(R.id.iv_watermark,R.drawable.ball_competition_watermark1);
                    viewHolder.getView(R.id.commpetition_userpic_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MsgTipManager.show(getContext(), 1, "头像已认证", 1200, null);
                        }
                    });
                } else {
                    viewHolder.setVisible(R.id.iv_nook,true);
                    viewHolder.setImageResource(R.id.iv_watermark,R.drawable.ball_competition_watermark2);
                    viewHolder.getView(R.id.commpetition_userpic_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choosePhotoHelper = new ChoosePhotoHelper((Activity) getContext(), new ChoosePhotoHelper.CreateCall() {
                                @Override
                                public void backimg(File srcfile, Bitmap resultimg, boolean isSucess, String err) {
                                    if (isSucess) {
                                        uploadImg(srcfile, resultimg, SharePreferenceUtil.getUserKey(getContext()));
                                    } else {

                                        MsgTipManager.show(getContext(),
                                                1, err,
                                                1200, null);
                                    }
                                }
                            });
                            choosePhotoHelper.show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Called from the constructor. The close icon's dismiss still reaches onDismiss, which takes
     * the card out of dialogList.
     */
    public void initView() {
        viewHolder.getView(R.id.commpetition_close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 上传用户头像
     *
     * @param file
     */
    private void uploadImg(final File file, final Bitmap resultimg, String useraccount) {
        final MsgTipManagerHelper msgTipManagerHelper = MsgTipManagerHelper.instance(getContext());
        msgTipManagerHelper.showMsgTipManagerDoing();
        // newSubscriberWithAllError takes both outcomes: the Consumer for success and OnError for
        // every failure.
        baseHttp.api.userUploadUserRealImg(file, useraccount)
                .subscribe(baseHttp.newSubscriberWithAllError(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Both Glide caches are skipped so the new photo is drawn from the file
                        // rather than from an earlier cached avatar.
                        Glide.with(getContext())
                                .load(file)
                                .bitmapTransform(new CropCircleTransformation(getContext()))
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(((ImageView) viewHolder.getView(R.id.commpetition_userpic1)));
                        msgTipManagerHelper.closeMsgTipManager();
                        new Handler().postAtTime(new Runnable() {
                            @Override
                            public void run() {
                                msgTipManagerHelper.showMsgTipManager(0,
                                        "头像上传成功",
                                        1000, null);
                            }
                        }, 500);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.closeMsgTipManager();
                        // Error text is chosen by type. An APIException shows its own message, or
                        // a generic upload-failed tip when that message is null. Connection and
                        // timeout errors show a network tip, and anything else shows an
                        // unknown-error tip.
                        if (e instanceof APIException) {
                            final APIException apiException = (APIException) e;
                            new Handler().postAtTime(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind(apiException.getContext() == null ? "上传失败" : apiException.getContext());
                                }
                            }, 500);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            new Handler().postAtTime(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind("网络不给力");
                                }
                            }, 500);
                        } else {
                            new Handler().postAtTime(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind("未知错误");
                                }
                            }, 500);
                        }
                    }
                }));


    }
    /**
     * Registers only after showing, so isShow() stays false until the popup has been shown.
     */
    public CompetitionPopupWindow show() {
        showPopupWindow();
        dialogList.add(this);
        return this;
    }

    /**
     * Removing an instance that is not in the list leaves the list unchanged.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        dialogList.remove(this);
    }
}
