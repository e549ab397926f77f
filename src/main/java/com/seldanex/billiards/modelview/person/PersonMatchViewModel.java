/*
 * Drives a player's profile screen: init records the entry type and account, picks the back icon
 * and transition, shows owner-only controls when the account equals the logged-in user key, opens
 * the footprint tab and requests the user's grade. Two tabs share one fragment container and a
 * sliding cursor whose x position is derived from half the screen width. The shared clickType
 * field decides whether image-picker results go to the head-image helper or to the competition
 * popup's helper. A static reference to the newest instance lets the static background-image
 * binding adapter reach the blurring view, and scroll callbacks fade the header background.
 */
package com.seldanex.billiards.modelview.person;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.EvaluateActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HallEverypeopleBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.fragments.BadgeFragment;
import com.seldanex.billiards.fragments.FootFragment;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.model.UserGrade;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.tools.ChoosePhotoHelper;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.FileUtil;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.ScreenInfo;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.view.MyScrollView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class PersonMatchViewModel extends MyBaseViewModel implements MyScrollView.MoveListener, IActivityLifeCycle.OnPause,
        IActivityLifeCycle.OnActivityResult, IActivityLifeCycle.OnKeyDown {

    public static final String DATE_USERACCOUNT = "DATE_USERACCOUNT";
    public static final String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";
    /**
     * Values of intype that init and onPause handle; any other value leaves the back icon unset
     * and the transition unchanged.
     */
    public static final String INTYPE_HOME = "1";
    public static final String INTYPE_MYEVENT = "2";

    public final ObservableField<Drawable> backImg = new ObservableField<>();
    public final ObservableBoolean isShowCanSaiZheng = new ObservableBoolean();
    public final ObservableField<String> rank = new ObservableField<>();
    public final ObservableField<Drawable> rankImg = new ObservableField<>();
    public final ObservableBoolean isShowRank = new ObservableBoolean();
    public final ObservableField<String> headImg = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    public final ObservableField<Drawable> sexImg = new ObservableField<>();
    public final ObservableField<String> integration = new ObservableField<>();
    public final ObservableBoolean isUpHeadImg = new ObservableBoolean();
    public final ObservableField<String> startCount = new ObservableField<>();

    /**
     * Assigned in every constructor, so it always points at the most recently constructed
     * instance; headbgimg reads it.
     */
    private static PersonMatchViewModel personMatchViewModel;
    private String userAccount;
    /**
     * Set by each path that finishes the activity, so onPause applies the exit icon and transition
     * only when leaving, not on an ordinary pause.
     */
    private boolean isFinished = false;
    private String intype;
    private ChoosePhotoHelper choosePhotoHelper;
    /**
     * 0 until a click sets it to R.id.every_cansaizheng or R.id.iv_head; onActivityResult uses the
     * last value to choose a photo helper.
     */
    private int clickType = 0;
    private CompetitionPopupWindow competitionPopupWindow;

    private FootFragment footFragment;
    private BadgeFragment badgeFragment;
    /**
     * aFloat is half the screen width, one tab slot; firstFloat centres the cursor (width x120)
     * inside a slot, e.g. width 1080 and x120 = 120 px give aFloat 540, firstFloat 210, so tab 1
     * sits at 750.
     */
    private float aFloat = 0;
    private float firstFloat = 0;
    /**
     * Index of the visible tab, 0 for footprints and 1 for badges; read before being overwritten
     * to get the cursor's start position.
     */
    private int currendIndex = 0;
    private int titleHeight = 0;

    public PersonMatchViewModel(Context context) {
        super(context);
        personMatchViewModel = this;
    }

    @Override
    protected HallEverypeopleBinding getViewBinding() {
        return (HallEverypeopleBinding) viewBinding;
    }


    public void init(String intype, String userAccount) {
        this.intype = intype;
        this.userAccount = userAccount;
        // The title height is read once here and later compared in onMoveComplate, so it must
        // match what the scroll view is given.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getViewBinding().llHeadtitle.getLayoutParams();
        titleHeight = layoutParams.height;
        getViewBinding().myscrollview.setLay_header(getViewBinding().rlHeadtitle, layoutParams.height);
        getViewBinding().myscrollview.setMoveListener(this);
        switch (intype) {
            case INTYPE_HOME:
                backImg.set(getDrawableFromResource(R.drawable.home_br_selectwinorfail_close));
                mActivity.overridePendingTransition(R.anim.down_in, R.anim.down_out);
                break;
            case INTYPE_MYEVENT:
                backImg.set(getDrawableFromResource(R.drawable.public_icon_back));
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            default:
                break;
        }

        // userAccount must be non-null, since equals is called on it; the owner sees the extra
        // button and may change the head image.
        if (userAccount.equals(getUserKey())) {
            isShowCanSaiZheng.set(true);
            isUpHeadImg.set(true);
        } else {
            isShowCanSaiZheng.set(false);
            isUpHeadImg.set(false);
        }

        int screenwidth = new ScreenInfo(mActivity).getWidth();
        // Integer division happens before the float conversion, so an odd width such as 1081
        // yields 540.
        aFloat = (screenwidth / 2);
        firstFloat = (aFloat - getDimensionFromResource(R.dimen.x120)) / 2;
        // With currendIndex still 0, start and end are both firstFloat, so this creates the
        // footprint fragment and places the cursor without visible motion.
        onClickFoot(getViewBinding().rlFootstep);
        // Nickname and sex come from local preferences; the nickname is shown at once and replaced
        // when the grade request succeeds.
        String nickname = SharePreferenceUtil.getStringData(mContext, "nickname");
        nickName.set(nickname);
        String sex = SharePreferenceUtil.getStringData(mContext, "sex");
        // Only "1" picks the boy icon; an empty string or any other value shows the girl icon.
        if (!"".equals(sex)) {
            if ("1".equals(sex)) {
                sexImg.set(getDrawableFromResource(R.drawable.abll_myevent_sex_boy));
            } else {
                sexImg.set(getDrawableFromResource(R.drawable.abll_myevent_sex_gril));
            }
        } else {
            sexImg.set(getDrawableFromResource(R.drawable.abll_myevent_sex_gril));
        }
        getUserGrade(userAccount);
    }


    @Override
    public void onClickBack(View view) {
        // The result extra isBack true tells the caller the user backed out, unlike the isBack
        // false sent from getMatchCard's dialog.
        isFinished = true;
        Intent intent = new Intent();
        intent.putExtra("isBack", true);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    public void onClickCanSaiZheng(View view) {
        // The network check comes first; with a connection, FastDoubleClickHelper drops repeated
        // taps, and clickType is set before the request so later picker results reach the popup's
        // helper.
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            if (!FastDoubleClickHelper.isFastDoubleClick()) {
                clickType = R.id.every_cansaizheng;
                getMatchCard();
            }
        }
    }

    public void onClickFoot(View view) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Start is taken from the current tab before currendIndex changes, e.g. coming from
        // badges: start 540 + 210 = 750, end 210.
        float start = (currendIndex * aFloat) + firstFloat;
        // Each fragment is added only once and afterwards shown or hidden, so its state survives
        // tab switches.
        if (footFragment == null) {
            footFragment = new FootFragment(userAccount);
            transaction.add(R.id.framelayout, footFragment);
        }
        if (badgeFragment != null) {
            transaction.hide(badgeFragment);
        }
        transaction.show(footFragment);
        transaction.commit();
        getViewBinding().ivFootstep.setImageResource(R.drawable.ball_people_foot_dowon);
        getViewBinding().ivBadge.setImageResource(R.drawable.ball_people_bradge_default);

        float end = (0 * aFloat) + firstFloat;
        currendIndex = 0;
        verticalRun(getViewBinding().vCursor, start, end);
    }

    /**
     * Mirror of onClickFoot for tab index 1: lazily adds BadgeFragment, hides the footprint
     * fragment and slides the cursor to aFloat + firstFloat.
     */
    public void onClickBadge(View view) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        float start = (currendIndex * aFloat) + firstFloat;
        if (badgeFragment == null) {
            badgeFragment = new BadgeFragment(userAccount);
            transaction.add(R.id.framelayout, badgeFragment);
        }
        if (footFragment != null) {
            transaction.hide(footFragment);
        }

        transaction.show(badgeFragment);
        transaction.commit();
        getViewBinding().ivFootstep.setImageResource(R.drawable.ball_people_foot_default);
        getViewBinding().ivBadge.setImageResource(R.drawable.ball_people_bradge_dowon);

        float end = (1 * aFloat) + firstFloat;
        currendIndex = 1;
        verticalRun(getViewBinding().vCursor, start, end);
    }

    public void onClickHeadImg(View view) {//个人中心上传照片
        // Marks the head image as the source so onActivityResult forwards picker results to this
        // helper.
        clickType = R.id.iv_head;
        choosePhotoHelper = new ChoosePhotoHelper(mActivity, new ChoosePhotoHelper.CreateCall() {

            @Override
            public void backimg(File file, Bitmap bitmap, boolean issuccess, String context) {
                if (issuccess) {
                    // Uploads under the logged-in user's key, not userAccount; the button is only
                    // shown when the two are equal.
                    uploadImg(file, getUserKey());
                } else {
                    // On failure the helper's own message text is shown.
                    MsgTipManager.show(mContext, 1,
                            context, 1200, null);
                }

            }
        });
        choosePhotoHelper.show();
    }

    /**
     * Fills the rank, points, nickname and head image fields from the grade response; errors only
     * show the exception message.
     */
    private void getUserGrade(String mAccount) {
        baseHttp.api.matchUserGrade(mAccount)
                .subscribe(baseHttp.newSubscriber(new Consumer<UserGrade>() {
                    @Override
                    public void accept(UserGrade userGrade) throws Exception {
                        rank.set("" + userGrade.getRanking());
                        integration.set("" + userGrade.getPoint());
                        nickName.set("" + userGrade.getNickname());
                        headImg.set(userGrade.getUserimg());
                        //评分
                        if (userGrade.getStar() == 0) {
                            // A star value of 0 counts as unrated: the comment row stops taking
                            // clicks and its arrow is hidden.
                            getViewBinding().llayStar.setClickable(false);
                            startCount.set("暂无评论");
                            getViewBinding().ivStartRight.setVisibility(View.GONE);
                        } else {
                            startCount.set("" + userGrade.getStar());
                        }

                        // The bar always reflects the star value; clearing the listener keeps it
                        // from reacting to taps.
                        getViewBinding().starBar.setStarMark((float) userGrade.getStar());
                        getViewBinding().starBar.setOnClickListener(null);

                        try {
                            // A null grade id leaves isShowRank as it was; empty or "0" hides the
                            // badge; otherwise the drawable is looked up by name, e.g. gradeid "3"
                            // gives "ball_people_badge_3".
                            if (userGrade.getGradeid() != null) {
                                if (!"".equals(userGrade.getGradeid()) && !"0".equals(userGrade.getGradeid())) {
                                    isShowRank.set(true);
                                    rankImg.set(getDrawableFromResource(FileUtil.getTableNumber("ball_people_badge_" + userGrade.getGradeid())));
                                } else {
                                    isShowRank.set(false);
                                }
                            }
                        } catch (IllegalAccessException e) {

                        }

                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker request codes 1000 to 1002 are forwarded; the target depends on the
        // clickType set by the last click.
        if (requestCode == 1000 ||
                requestCode == 1001 ||
                requestCode == 1002) {
            if (clickType == R.id.every_cansaizheng) {
                competitionPopupWindow.getChoosePhotoHelper().doingfromResult(
                        requestCode, resultCode, data);
            } else {
                choosePhotoHelper.doingfromResult(requestCode,
                        resultCode, data);
            }
        }
    }

    @Override
    public void onPause() {
        // Runs only after a back path set isFinished; the home type keeps the down animations,
        // while the event type uses left_in/right_out, the reverse of its entry transition.
        if (isFinished) {
            switch (intype) {
                case INTYPE_HOME:
                    backImg.set(getDrawableFromResource(R.drawable.hall_myevent_back));
                    mActivity.overridePendingTransition(R.anim.down_in, R.anim.down_out);
                    break;
                case INTYPE_MYEVENT:
                    backImg.set(getDrawableFromResource(R.drawable.public_icon_back));
                    mActivity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false after handling the back key by finishing with isBack true, and true for
        // every other key.
        boolean isKeyDown = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            isFinished = true;
            Intent intent = new Intent();
            intent.putExtra("isBack", true);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
            isKeyDown = false;
        }
        return isKeyDown;
    }

    @Override
    public void onMove(int move, int height) {
        // Fraction of the header travelled; alpha falls linearly from 0.4 to 0, e.g. move 50 and
        // height 200 give 0.25 and alpha 0.3.
        float movef = Float.parseFloat("" + move);
        float heightf = Float.parseFloat("" + height);
        float date = movef / heightf;
        float alpha = 0.4f - (date * 0.4f);
        getViewBinding().ivHeadBg.setAlpha(alpha);
    }

    @Override
    public void onMoveComplate(int height) {
        float alpha;
        // When the scroll settles at the full title height the background returns to 0.4; any
        // other settled height makes it transparent.
        if (height == titleHeight) {
            alpha = 0.4f;
        } else {
            alpha = 0f;
        }
        getViewBinding().ivHeadBg.setAlpha(alpha);
    }

    private void getMatchCard() {
        // On success the popup is both shown and stored, because onActivityResult later needs its
        // photo helper.
        baseHttp.api.userMatchCard(userAccount)
                .subscribe(baseHttp.newSubscriber(new Consumer<MatchPlayerInfo>() {
                    @Override
                    public void accept(MatchPlayerInfo matchPlayerInfo) throws Exception {
                        competitionPopupWindow = CompetitionPopupWindow.getInstance(mContext
                                , matchPlayerInfo, baseHttp).show();
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        // Every error is answered with a sign-up prompt; confirming finishes with
                        // isBack false so the caller can tell this exit from a normal back.
                        mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.match_gosignup), new ConfirmDialogInterface.OnOkListener() {
                            @Override
                            public void onOkListener(DialogInterface dialog) {
                                isFinished = true;
                                Intent intent = new Intent();
                                intent.putExtra("isBack", false);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        });
                    }
                }));
    }

    /**
     * Shows a progress tip, uploads the file, then stores the returned image URL under "userimage"
     * and shows it in the head image.
     */
    private void uploadImg(File file, String useraccount) {
        msgTipManagerHelper.showMsgTipManagerDoing();
        baseHttp.api.uploadUserFictiousImg(file, useraccount)
                .subscribe(baseHttp.newSubscriberWithAllError(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        SharePreferenceUtil.saveStringData(mActivity,
                                "userimage", "" + s);
                        headImg.set(s);
                        // The progress tip is closed first and the success tip posted 500 ms later
                        // on a Handler; every error branch below follows the same pattern.
                        msgTipManagerHelper.closeMsgTipManager();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                msgTipManagerHelper.showMsgTipManagerSuccess(R.string.login_regist_upimg_success);
                            }
                        }, 500);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.closeMsgTipManager();
                        if (e instanceof APIException) {
                            final APIException apiException = (APIException) e;
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Uses the server's text when present, otherwise a fixed
                                    // upload-failed message.
                                    msgTipManagerHelper.showMsgTipManagerRemind(apiException.getContext()== null ? "上传失败" : apiException.getContext());
                                }
                            }, 500);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    msgTipManagerHelper.showMsgTipManagerRemind("网络不给力");
                                }
                            }, 500);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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
     * Animates the view's translationX from start to end over 500 ms, so the cursor moves along x
     * between tab slots.
     */
    public void verticalRun(final View view, float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setTarget(view);
        animator.setDuration(500).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((float) animation.getAnimatedValue());
            }

        });
    }

    /**
     * Binding adapter for personMatchHeadImg: loads the URL as a circle through GlideHelper and
     * shows the error drawable if loading fails.
     */
    @BindingAdapter(value = {"bind:personMatchHeadImg"}, requireAll = false)
    public static void headimg(final ImageView imageView,
                               String url) {
        GlideHelper.showCircle(App.getInstance(), imageView, url, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }
        });
    }


    /**
     * Binding adapter for personMatchBgImg; both outcomes point the blurring view at this image
     * and redraw it through the static instance, so a view model with a bound view must exist
     * before it fires.
     */
    @BindingAdapter(value = {"bind:personMatchBgImg"}, requireAll = false)
    public static void headbgimg(final ImageView imageView,
                                 String url) {
        GlideHelper.show(App.getInstance(), url, R.drawable.ball_myevent_nouser, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
                personMatchViewModel.getViewBinding().cmBlurringview.setBlurredView(imageView);
                personMatchViewModel.getViewBinding().cmBlurringview.invalidate();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
                personMatchViewModel.getViewBinding().cmBlurringview.setBlurredView(imageView);
                personMatchViewModel.getViewBinding().cmBlurringview.invalidate();
            }
        });

    }

    /**
     * Opens the evaluation screen for the account being viewed, passed under "DATA_USERNAME".
     */
    public void onClickMyComment(View v) {
        Intent intent = new Intent(mContext, EvaluateActivity.class);
        intent.putExtra("DATA_USERNAME", userAccount);
        mActivity.startActivity(intent);
    }
}
