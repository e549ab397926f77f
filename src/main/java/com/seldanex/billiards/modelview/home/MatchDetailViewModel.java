/*
 * Backs the match detail screen. It loads one match from the server and copies its fields into
 * observable values that the layout binds to. It turns clicks into flows for sign-up, cancelling,
 * scan check-in, results, players, comments, bonus and prize authentication. The main button
 * routes on mMatchState, which only loadMatchDetail fills, so a load must succeed before that
 * button acts. Sign-up is a chain (tip, unpaid-bill query, duplicate check, registration), and
 * each sign-up or cancel reloads the detail, which then refreshes the authentication state. Popups
 * call back into the fade helpers, and results from scanning, the events screen and the photo
 * picker return through onActivityResult.
 */
package com.seldanex.billiards.modelview.home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.home.EventDetailsActivity;
import com.seldanex.billiards.activity.home.HallInfo;
import com.seldanex.billiards.activity.home.MapActivity;
import com.seldanex.billiards.adapter.MatchCommentAdapter;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HomeDetailHallandmatchBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.dialog.authentication.AuthenticationHelper;
import com.seldanex.billiards.dialog.authentication.CodeMoneyModel;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.BillInfo;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.MatchCommentModel;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.model.MatchPlayer;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.model.MatchResultParent;
import com.seldanex.billiards.model.ZxingModel;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MainViewModel;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.popupwindow.BonusPopupWindow;
import com.seldanex.billiards.popupwindow.CommentPopupWindow;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.popupwindow.GameResultPopupWindow;
import com.seldanex.billiards.popupwindow.HomePopupWindowEvent;
import com.seldanex.billiards.popupwindow.SignUpPopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.DateUtil;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.MatchHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.StringUtil;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;
import com.seldanex.billiards.view.XListView.XListView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the bound fields, this class receives activity results (scan, my-event screen, photo
 * picker) and broadcast messages through the two IActivityLifeCycle interfaces it implements.
 */
public class MatchDetailViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnActivityResult, IActivityLifeCycle.BroadMessage {


    /**
     * Extra key under which onClickGoMatch tells MyEventActivity where it was opened from;
     * INTYPE_HOME is the value sent from this screen.
     */
    public  static  final  String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";
    public  static  final  String INTYPE_HOME = "1";
    public  static  final  String INTYPE_MYEVENT = "2";
    /**
     * Request code for the my-event screen; onActivityResult tests the same number, 100, as a
     * literal, so the two must stay equal.
     */
    public  static  final  int RESULTFOR_MYEVENT = 100 ;

    public final ObservableField<String> mHallName = new ObservableField<>("");
    public final ObservableField<String> mHallImg= new ObservableField<>("");
    public final ObservableField<String> mMatchName= new ObservableField<>("");
    public final ObservableField<String> mMatchImg= new ObservableField<>("");
    public final ObservableField<String> mMatchStartTime= new ObservableField<>("");
    public final ObservableField<String> mMatchDistance= new ObservableField<>("");
    public final ObservableField<String> mMatchDescribe = new ObservableField<>("");
    public final ObservableField<String> mMatchMoney = new ObservableField<>("");
    public final ObservableField<String> mMatchCommentcount= new ObservableField<>("");
    public final ObservableField<String> mMatchPlayers= new ObservableField<>("");
    public final ObservableField<String> mMatchState= new ObservableField<>("");
    /**
     * Values other than "101" and "102" hide both the award-voucher and the go-authenticate
     * entries; initAuthentication writes "0" on any other code, on a null reply and on error.
     */
    public final ObservableField<String> mMatchAuthenticationState= new ObservableField<>("0");//0没有领奖凭证和去认证 102去认证  101领奖凭证
    /**
     * Holds the last bonus-status reply; onClickAuthentication reads a CodeMoneyModel back from
     * the clicked view's tag and branches on its code and money.
     */
    public final ObservableField<CodeMoneyModel> mMatchAuthenticationTag= new ObservableField<>();
    public final ObservableField<String> mAuthenticationText= new ObservableField<>("0");
    public final ObservableBoolean mIsHaveMatch= new ObservableBoolean(false);
    /**
     * Filled by updateState under the keys "btnText", "btnColor" and "btnBg", so the state
     * button's text, tint and background change together in one map.
     */
    public final ObservableArrayMap<String, Object> mMatchStateShow=new ObservableArrayMap<>();

    /**
     * Match id from the constructor; cancelSignup, authentication and the reload after returning
     * from the event screen use it, while other paths use mMatchInfo.getId().
     */
    private int matchId;
    /**
     * Null until the first successful loadMatchDetail; the click handlers that need match data
     * return early while it is null.
     */
    private MatchInfo mMatchInfo;
    private List<BillInfo> billInfoList = new ArrayList<>();
    private CompetitionPopupWindow competitionPopupWindow;

    /**
     * Static so the static matchImg binding adapter can reach the blurring view; each new instance
     * overwrites it, so the blur follows the most recently constructed screen.
     */
    @SuppressLint("StaticFieldLeak")
    private static ViewDataBinding viewBindingState;
    /**
     * Stores only the id and the binding; nothing is fetched until initData or loadMatchDetail is
     * called.
     */
    public MatchDetailViewModel(Context context,HomeDetailHallandmatchBinding binding,int id)
    { super(context);
        this.matchId = id;
        viewBindingState=binding;
       
    }


    /**
     * Narrows the base class's generic binding to this screen's generated binding type so the
     * named views can be reached.
     */
    @Override
    protected HomeDetailHallandmatchBinding getViewBinding() {
        return (HomeDetailHallandmatchBinding) viewBinding;
    }

    /**
     * Shows the image, name and button state passed by the caller before the network reply
     * arrives; it leaves mMatchState untouched, so the state button does nothing on click until
     * loadMatchDetail succeeds.
     */
    public  void initData(String bgurl,String matchname,String matchstate)
    {
        mMatchImg.set(bgurl);
        mMatchName.set(matchname);
        updateState(matchstate);

    }
    /**
     * Sends the user key and the static LocationHelper coordinates so the server can return the
     * distance; on success it fills every bound field, restyles the button, and then queries the
     * prize-authentication status.
     */
    public void loadMatchDetail(int matchid) {

        baseHttp.api.matchDetail(getUserKey(), matchid, LocationHelper.latitude, LocationHelper.longitude)
                .subscribe(baseHttp.newSubscriber(new Consumer<MatchInfo>() {
                    @Override
                    public void accept(MatchInfo matchInfo) throws Exception {

                        // Kept for the click handlers, which read the id, hall, coordinates and
                        // name from it.
                        mMatchInfo = matchInfo;

                        mHallName.set(matchInfo.getHallname());
                        mHallImg.set(matchInfo.getHallimg());
                        mMatchName.set(matchInfo.getName());
                        // The begin time is reformatted only when present; an empty value leaves
                        // the previous start-time text in place.
                        if (StringUtil.isNotEmpty(matchInfo.getBegintime())) {
                            mMatchStartTime.set("时间 / " + DateUtil.GetStringFromStr(matchInfo.getBegintime(), "yyyy.MM.dd HH:mm:ss", "MM.dd  HH:mm:ss"));
                        }
                        // A distance of 1.5 gives "距离 / 1.5km".
                        mMatchDistance.set("距离 / " + matchInfo.getDistance() + "km");
                        mMatchDescribe.set(matchInfo.getDescribe());
                        mMatchMoney.set(matchInfo.getMoney());
                        mMatchCommentcount.set(matchInfo.getCommentcount() + "");
                        mMatchPlayers.set(matchInfo.getPlayers() + "");
                        // This is the only place mMatchState is set, and onClickMatchState routes
                        // on it.
                        mMatchState.set(matchInfo.getState());

                        updateState(matchInfo.getState());
                        // Drives the bound flag from MatchHelper.getMyMatch, the same test
                        // updateState uses to decide whether the home screen state is updated.
                        if (MatchHelper.getMyMatch(matchInfo.getState())) {
                            mIsHaveMatch.set(true);
                        } else {
                            mIsHaveMatch.set(false);
                        }
                        // Runs after every successful load, so sign-up and cancel, which both
                        // reload, also refresh the authentication entry.
                        initAuthentication(getUserKey(),matchid);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                }));

    }

    /**
     * Assumes the context is an EventDetailsActivity; it returns RESULT_OK so the caller can
     * refresh before this screen closes.
     */
    public final void onFinish(View view)
    {
        ((EventDetailsActivity)mContext).setResult(Activity.RESULT_OK);
        ((EventDetailsActivity)mContext).finish();
    }

    /**
     * The coordinates and names are sent as strings built by concatenation, so a null name arrives
     * as the text "null"; INPUT_TYPE_DETAIL tells the map screen it was opened from a detail page.
     */
    public final void onClickMap(View view)
    {
        if (mMatchInfo==null) return;
        Intent map = new Intent(mContext, MapActivity.class);
        map.putExtra("DATA_LON",""+mMatchInfo.getLongitude());
        map.putExtra("DATA_LAT",""+mMatchInfo.getLatitude());
        map.putExtra("DATA_MATCHNAME",""+mMatchInfo.getName());
        map.putExtra("DATA_HALLNAME",""+mMatchInfo.getHallname());
        map.putExtra("INPUT_TYPE","INPUT_TYPE_DETAIL");
        mContext.startActivity(map);

    }

    /**
     * Routes on the loaded state: "0" starts the sign-up chain, "5" opens the scanner for on-site
     * check-in, "1" asks before cancelling, and "3" shows the results popup; other states do
     * nothing.
     */
    public final void onClickMatchState(View view)
    {
        //未报名 报名
        if ("0".equals(mMatchState.get())) {
            MsgTipManager.OnEndLitener onEndLitener = new MsgTipManager.OnEndLitener() {
                @Override
                public void mOnEndLitener() {
                    isNotPay();
                }
            };
            // The tip runs for 2000 ms and its end callback starts the unpaid-bill check, so
            // sign-up begins only after the tip finishes.
            msgTipManagerHelper.showMsgTipManager(3, getStringFromResource(R.string.login_doing),2000,onEndLitener);

            //现场签到 扫码
        } else    if ((mMatchState.get().equals("5"))) {
            // Request code 66 matches the scan branch in onActivityResult, which reads the scan
            // outcome from the returned intent.
            Intent intent = new Intent();
            intent.setClass(mContext, CaptureActivity.class);
            ((Activity)mContext).startActivityForResult(intent, 66);

            //已报名 取消报名
        } else if (mMatchState.get().equals("1")) {
            mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.match_exit), new ConfirmDialogInterface.OnOkListener() {
                @Override
                public void onOkListener(DialogInterface dialog) {
                    cancelSignup(getUserKey(),matchId);
                }
            }, new ConfirmDialogInterface.OnCancelListener() {
                @Override
                public void onCancelListener(DialogInterface dialog) {
                }
            });


            //比赛结果
        } else  if ("3".equals(mMatchState.get())) {
            if (mMatchInfo!=null) {
                // Uses the loaded match id and blurs against the match background; the popup's
                // callbacks fade this screen's panels and fetch the rankings.
                final GameResultPopupWindow gameResultPopupWindow=new GameResultPopupWindow(((Activity)mContext),mMatchInfo.getId());
                gameResultPopupWindow.setIv_matchbg(getViewBinding().matchBg);
                gameResultPopupWindow.setGameResultPopupWindowEvent(new HomePopupWindowEvent() {
                    @Override
                    public void closeDetailInfo() {
                        MatchDetailViewModel.this.closeDetailInfo();
                    }

                    @Override
                    public void openDetailInfo() {
                        MatchDetailViewModel.this.openDetailInfo();
                    }

                    @Override
                    public void getData() {
                        // The results request is sent 700 ms after the popup asks for data, and
                        // the reply goes straight to the popup's rank list.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                baseHttp.api.matchResult(getUserKey(),mMatchInfo.getId()).subscribe(baseHttp.newSubscriber(new Consumer<MatchResultParent>() {
                                    @Override
                                    public void accept(MatchResultParent list) throws Exception {
                                        gameResultPopupWindow.setDataQueryRank(list);
                                    }
                                }));
                            }
                        }, 700);
                    }
                });
                gameResultPopupWindow.showPopupWindow(getViewBinding().commentTv);
            }
        }
    }


    /**
     * Opens the hall page with the hall id as a string, plus both names for its header.
     */
    public final void onClickGoHall(View view)
    {
        if (mMatchInfo==null) return;
        Intent map = new Intent(mContext, HallInfo.class);
        map.putExtra("DATA_HALL_ID",""+mMatchInfo.getHallid());
        map.putExtra("DATA_MATCHNAME",mMatchInfo.getName());
        map.putExtra("DATA_HALLNAME",mMatchInfo.getHallname());
        mContext.startActivity(map);

    }
    /**
     * The players popup asks for data through getData; the reply sets the header count and the
     * adapter, and request errors are ignored.
     */
    public final void onClickPlayer(View view)
    {
        if (mMatchInfo==null) return;
        final SignUpPopupWindow signUpPopupWindow = new SignUpPopupWindow(mContext, mMatchInfo, getViewBinding().matchBg);
        signUpPopupWindow.setGameResultPopupWindowEvent(new HomePopupWindowEvent() {
            @Override
            public void closeDetailInfo() {
                MatchDetailViewModel.this.closeDetailInfo();
            }

            @Override
            public void openDetailInfo() {
                MatchDetailViewModel.this.openDetailInfo();
            }

            @Override
            public void getData() {
                baseHttp.api.matchPlayers( mMatchInfo.getId()).subscribe(baseHttp.newSubscriber(new Consumer<List<MatchPlayer>>() {
                    @Override
                    public void accept(List<MatchPlayer> list) throws Exception {
                        // With 12 players the header reads "—  12人 已报名  —".
                        signUpPopupWindow.getViewHolder().setText(R.id.baocount, "—  " + list.size() + "人 已报名  —");
                        signUpPopupWindow.getMatchPlayerAdapter().updateData(list);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
            }
        });
        signUpPopupWindow.showPopupWindow();
    }

    /**
     * The comment popup owns the input and the list; this model supplies sending and refreshing,
     * and the fade hooks, through CommentPopupWindowEvent.
     */
    public final void onClickComment(View view)
    {
        if (mMatchInfo==null) return;
        new CommentPopupWindow(mContext, getViewBinding().matchBg, new CommentPopupWindow.CommentPopupWindowEvent() {
            @Override
            public void sendComment(final ViewHolder viewHolder, final CommentPopupWindow commentPopupWindow) {
                // Posts the typed text as it is; on success it clears the input, closes the
                // keyboard, swaps the send bar for the list view and reloads the list.
                baseHttp.api.matchAddComment(getUserKey(), mMatchInfo.getId(),((EditText) viewHolder.getView(R.id.comment_input)).getText().toString()).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        viewHolder.setText(R.id.comment_input,"");
                        commentPopupWindow.setEdit(false);
                        KeyBoardUtil.closeKeybord((EditText) viewHolder.getView(R.id.comment_input), mContext);
                        viewHolder.setVisible(R.id.llay_comment_list, View.VISIBLE);
                        viewHolder.setVisible(R.id.rlay_commentsend, View.INVISIBLE);
                        viewHolder.setVisible(R.id.rlay_commentsend_dismis, View.VISIBLE);
                        ((XListView)viewHolder.getView(R.id.xlv_comment)).autoRefresh();
                        // The bound count goes up by one locally instead of reloading the detail,
                        // so "7" becomes "8".
                        mMatchCommentcount.set(""+((Integer.parseInt(mMatchCommentcount.get()))+1));
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                            msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                }));
            }

            @Override
            public void onRefresh(final MatchCommentAdapter matchCommentAdapter) {
                // Refreshing replaces the whole adapter contents with the server list; loading
                // more does nothing.
                baseHttp.api.matchComments( mMatchInfo.getId()).subscribe(baseHttp.newSubscriber(new Consumer<List<MatchCommentModel>>() {
                    @Override
                    public void accept(List<MatchCommentModel> list) throws Exception {
                        matchCommentAdapter.updateData(list);
                    }
                }));
            }

            @Override
            public void onLoadMore(MatchCommentAdapter matchCommentAdapter) {

            }

            @Override
            public void closeDetailInfo() {
                MatchDetailViewModel.this.closeDetailInfo();
            }

            @Override
            public void openDetailInfo() {
                MatchDetailViewModel.this.openDetailInfo();
            }

            @Override
            public void getData() {

            }
        }).show();
    }

    /**
     * Shows the bonus popup for the loaded match; it needs no data callback, so getData is empty.
     */
    public final void onClickMoney(View view)
    {
        if (mMatchInfo!=null) {
            BonusPopupWindow bonusPopupWindow = new BonusPopupWindow(mContext, mMatchInfo, getViewBinding().matchBg);
            bonusPopupWindow.setGameResultPopupWindowEvent(new HomePopupWindowEvent() {
                @Override
                public void closeDetailInfo() {
                    MatchDetailViewModel.this.closeDetailInfo();
                }

                @Override
                public void openDetailInfo() {
                    MatchDetailViewModel.this.openDetailInfo();
                }

                @Override
                public void getData() {

                }
            });
            bonusPopupWindow.showPopupWindow();
        }
    }


    /**
     * Opens the user's event screen for this match with the home-origin flag; its result comes
     * back under RESULTFOR_MYEVENT and triggers a reload.
     */
    public final void onClickGoMatch(View view)
    {
        if (mMatchInfo!=null) {
            Intent intent = new Intent(mContext, MyEventActivity.class);
            intent.putExtra("DATA_MATCHID",""+mMatchInfo.getId());
            intent.putExtra(INTYPE_ACTIVITY,INTYPE_HOME);
            ((Activity)mContext).startActivityForResult(intent, RESULTFOR_MYEVENT);
        }
    }


    /**
     * Reads the status object placed on the view's tag; "101" opens the voucher view of
     * AuthenticationHelper, "102" starts authentication, and a null tag or other code does
     * nothing.
     */
    public final void onClickAuthentication(View view)
    {
        CodeMoneyModel codeMoneyModel = (CodeMoneyModel)view.getTag();
        if (codeMoneyModel!=null) {
            if ("101".equals(codeMoneyModel.getCode())) {

                new AuthenticationHelper(mActivity, msgTipManagerHelper, baseHttp, getUserKey(), matchId+"").newInstance(3,"");
            } else if ("102".equals(codeMoneyModel.getCode())) {
                AuthenticationHelper authenticationHelper = new AuthenticationHelper(mActivity, msgTipManagerHelper, baseHttp, getUserKey(), matchId+"");
                // A null money value is sent as "0" so the helper always gets a number string.
                authenticationHelper.setMoney(codeMoneyModel.getMoney()==null?"0":codeMoneyModel.getMoney());
                authenticationHelper.setiAuthenticationHelper(new AuthenticationHelper.IAuthenticationHelper() {
                    @Override
                    public void finished() {
                        // After authentication finishes, the status is queried again so the entry
                        // switches from "去认证" to whatever the server now reports.
                        initAuthentication(getUserKey(),matchId);
                    }
                });
                authenticationHelper.startAuthentication();
            }
        }
    }

    /**
     * Binding adapter for the hall avatar, with a default image drawable passed to GlideHelper.
     */
    @BindingAdapter("bind:hallImg")
    public static void hallImg(ImageView view, String image) {
        GlideHelper.showMatchDetailHeadImg(App.getInstance(), view, image, R.drawable.ball_myevent_nouser);
    }


    /**
     * Static binding adapter; it loads into a SimpleTarget so it can hand the same ImageView to
     * the blurring view once the drawable, or the error drawable, is set.
     */
    @BindingAdapter("bind:matchImg")
    public static void matchImg(final ImageView image, String imageUrl){
        GlideHelper.show(App.getInstance(), image, imageUrl, new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The blurred view is set and invalidated after the drawable changes, so the blur
                // is redrawn from the new image; failure takes the same steps with the error
                // drawable.
                image.setImageDrawable(resource);
                ((HomeDetailHallandmatchBinding)viewBindingState).blurringview.setBlurredView(image);
                ((HomeDetailHallandmatchBinding)viewBindingState).blurringview.invalidate();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                image.setImageDrawable(errorDrawable);
                ((HomeDetailHallandmatchBinding)viewBindingState).blurringview.setBlurredView(image);
                ((HomeDetailHallandmatchBinding)viewBindingState).blurringview.invalidate();
            }
        });
    }
    /**
     * Maps a state code to button text, text color and background: "0", "3" and "5" use black text
     * on the default background, while "1", "2", "4" and "6" use white text on the signed
     * background; any other value keeps empty text and zero ids.
     */
    public void updateState(String state)
    {
        String text="";
        int color=0;
        int bg=0;
        if (state.equals("0")) {
            text = "免费报名";
            color= R.color.c000000;
            bg= R.drawable.home_detail_sign_default;

        } else if (state.equals("1")) {
            text = "已报名";
            color= R.color.cFFFFFF;
            bg= R.drawable.home_detail_signed;
        } else if (state.equals("2")) {
            text = "已签到";
            color= R.color.cFFFFFF;
            bg= R.drawable.home_detail_signed;

        } else if (state.equals("4")) {
            text = "进行中";
            color= R.color.cFFFFFF;
            bg= R.drawable.home_detail_signed;

        } else if (state.equals("5")) {
            text = "现场签到";
            color= R.color.c000000;
            bg= R.drawable.home_detail_sign_default;

        } else if (state.equals("3")) {

            text = "比赛结果";
            color= R.color.c000000;
            bg= R.drawable.home_detail_sign_default;
        }else if (state.equals("6")) {

            text = "已满员";
            color= R.color.cFFFFFF;
            bg= R.drawable.home_detail_signed;
        }
        // Writes all three keys on every call so the bound button never mixes values from two
        // states.
        mMatchStateShow.put("btnText",text);
        mMatchStateShow.put("btnColor",ColorStateList.valueOf(getColorFromResource(color)));
        mMatchStateShow.put("btnBg",getDrawableFromResource(bg));

        //更新主页面当前赛事状态
        if( SharePreferenceUtil.getMatchid(mContext).equals(""+matchId)  || MatchHelper.getMyMatch(state))
        {
            setHomeMatchState(state);
        }
    }



    /**
     * Passes the state through the static MainViewModel.newMatchState field instead of a callback.
     */
    private void setHomeMatchState(String state) {
        MainViewModel.newMatchState = state;
    }


    //赛事是否有未支付账单
    private void isNotPay() {
        // Success closes the tip and offers payment when the bill state is non-zero; a zero state
        // ends the flow there, and registration continues only from the APIException branch of the
        // error handler.
        baseHttp.api.getNotPayBillByUserKey(getUserKey()).subscribe(baseHttp.newSubscriber(new Consumer<Object>() {
            @Override
            public void accept(Object payBill) throws Exception {
                msgTipManagerHelper.closeMsgTipManager();
                final BillInfoV3 billInfoV3 = BillInfoHelper.getBillInfoV3(payBill);
                // getBillInfoV3 is called twice on the same reply: once for the dialog and once to
                // build the helper that reports the bill state.
                final BillInfoHelper billInfoHelper = new BillInfoHelper(BillInfoHelper.getBillInfoV3(payBill));
                if(billInfoHelper.getBillState()!=0){
                    BillInfoHelper.showPayBillDialog(mDialogFactory, mContext, billInfoV3, new ConfirmDialogInterface.OnOkListener() {
                        @Override
                        public void onOkListener(DialogInterface dialog) {
                            BillInfoHelper.showPayBill(mContext, billInfoV3);
                        }
                    },null);
                }
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                // Three outcomes: no message shows the bill-error text, an APIException moves on
                // to the duplicate-registration check, and any other error shows its message.
                if(e.getMessage()==null){msgTipManagerHelper.showMsgTipManagerRemind( R.string.match_getbills_error);}
                else if(e instanceof APIException){checkMatchRegist(getUserKey(),mMatchInfo.getId());}
                else{msgTipManagerHelper.showMsgTipManagerRemind( e.getMessage());}
            }
        }));
    }
    //重复提交检查
    private void checkMatchRegist(String userKey,final int matchId) {
        // A successful reply asks the user to confirm and only then registers; an APIException
        // shows its context text, and other errors end silently.
        baseHttp.api.checkMatchRegist(userKey, matchId)
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                                                      @Override
                                                      public void accept(String s) throws Exception {
                                                          mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.match_issignup), new ConfirmDialogInterface.OnOkListener() {
                                                              @Override
                                                              public void onOkListener(DialogInterface dialog) {
                                                                  signup(getUserKey(),mMatchInfo.getId());
                                                              }
                                                          });
                                                      }
                                                  }, new BaseHttp.OnError() {
                                                      @Override
                                                      public void onError(Throwable e) {
                                                          if (e instanceof APIException) {
                                                              APIException apiException = (APIException) e;
                                                              msgTipManagerHelper.showMsgTipManagerRemind(apiException.getContext());
                                                          }
                                                      }
                                                  },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        }));

    }
    //报名
    private void signup(String userKey,final int matchId) {
        // On success it saves state "1" locally, reloads the detail and shows a 1200 ms tip; when
        // the tip ends, the competition popup opens and is kept so onActivityResult can forward
        // photo results to it.
        baseHttp.api.matchRegist(userKey, matchId)
                .subscribe(baseHttp.newSubscriber(new Consumer<MatchPlayerInfo>() {
                                                      @Override
                                                      public void accept(final MatchPlayerInfo matchPlayerInfo) throws Exception {
                                                          SharePreferenceUtil.saveMatchState(mContext, "1", matchId+"");
                                                          loadMatchDetail(matchId);
                                                          msgTipManagerHelper.showMsgTipManager(0,  getStringFromResource(R.string.tooltip_signup_success),1200,new MsgTipManager.OnEndLitener() {
                                                              @Override
                                                              public void mOnEndLitener() {
                                                                  competitionPopupWindow = CompetitionPopupWindow.getInstance(mContext,matchPlayerInfo,baseHttp).show();
                                                              }
                                                          });
                                                      }
                                                  }, new BaseHttp.OnError() {
                                                      @Override
                                                      public void onError(Throwable e) {
                                                          // Every failure shows the same registration-error
                                                          // text, whatever the server returned.
                                                          msgTipManagerHelper.showMsgTipManagerRemind(R.string.match_regist_error);
                                                      }
                                                  },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        }));

    }

    /**
     * On success it saves state "0" locally, clears the home-screen state, and reloads so the
     * button and authentication entry reflect the cancellation.
     */
    private void cancelSignup(String userKey,final int matchId) {
        baseHttp.api.matchCancelRegist(userKey, matchId).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        MsgTipManager.show(mContext, 2,mContext.getResources().getString(R.string.tooltip_cancelsignup_success),1000,null);
                        SharePreferenceUtil.saveMatchState(mContext, "0", matchId + "");
                        setHomeMatchState("0");

                        loadMatchDetail(matchId);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));

    }
    /**
     * Fetches the user's match card and opens the competition popup with it; it is used from the
     * scan path, and it keeps the popup for later photo results.
     */
    private void getMatchCard() {
        baseHttp.api.userMatchCard(getUserKey()).subscribe(baseHttp.newSubscriber(new Consumer<MatchPlayerInfo>() {
            @Override
            public void accept(MatchPlayerInfo matchPlayerInfo) throws Exception {
                competitionPopupWindow = CompetitionPopupWindow.getInstance(mContext,matchPlayerInfo,baseHttp).show();
            }
        }));
    }

    /**
     * Fades the top and match panels in; the popups call this through their event hooks, and
     * closeDetailInfo fades the same two panels out.
     */
    private void openDetailInfo() {
        verticalRunTitle(getViewBinding().layoutMatchTop,0.0F,1.0F);
        verticalRunTitle(getViewBinding().layoutMatch,0.0F,1.0F);
    }

    private void closeDetailInfo() {
        verticalRunTitle(getViewBinding().layoutMatchTop,1.0F,0.0F);
        verticalRunTitle(getViewBinding().layoutMatch,1.0F,0.0F);
    }

    /**
     * Animates only the view's alpha from start to end over 500 ms.
     */
    private void verticalRunTitle(final View view, float start , float end) {
        @SuppressLint("ObjectAnimatorBinding")
        final ValueAnimator animatorStart = ValueAnimator.ofFloat(start, end);
        animatorStart.setTarget(view);
        animatorStart.setDuration(500) .start();
        animatorStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) (animation.getAnimatedValue()));
            }
        });
    }

    /**
     * Queries the bonus status for this account and match; only codes "101" and "102" set the
     * entry text and keep the reply as the tag, and all other outcomes hide the entry with "0".
     */
    private void initAuthentication( String account, final int matchId)
    {
        baseHttp.api.getMatchPlayerBonusStatus(account, matchId).subscribe(baseHttp.newSubscriber(new Consumer<CodeMoneyModel>() {
            @Override
            public void accept(CodeMoneyModel s) throws Exception {
                if (s!=null) {
                    if ("102".equals(s.getCode())) {
                        mAuthenticationText.set("去认证");
                        mMatchAuthenticationState.set("102");
                        mMatchAuthenticationTag.set(s);
                    } else if ("101".equals(s.getCode())) {
                        mAuthenticationText.set("领奖凭证");
                        mMatchAuthenticationState.set("101");
                        mMatchAuthenticationTag.set(s);
                    } else {
                        mMatchAuthenticationState.set("0");
                    }
                }else {
                    mMatchAuthenticationState.set("0");
                }
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                mMatchAuthenticationState.set("0");
            }
        }));
    }
    /**
     * 扫码、我的赛事及选图的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scan result: a state of 0 with content "头像未审核" opens the match card; any non-zero state
        // shows the button as checked in ("2") without changing mMatchState.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            ZxingModel zxingModel = data.getParcelableExtra("date");
            if (zxingModel.getState() == 0 ) {
                if ("头像未审核".equals(zxingModel.getContent())) {
                    getMatchCard();
                }
            } else {
                updateState("2");

            }
        }else   if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Returning from the event screen reloads the detail only when the network is up;
            // otherwise a network dialog is shown instead.
            if (! NetworkChangeReceiver.isNetworkAvailable(mContext)) {
                mDialogFactory.showConfirmDialogNetwork();
            }else {
                loadMatchDetail(matchId);
            }

        }else if(requestCode==1002 && competitionPopupWindow!=null || requestCode == 1001 && competitionPopupWindow!=null || requestCode == 1000&& competitionPopupWindow!=null)
        {
            competitionPopupWindow.getChoosePhotoHelper().doingfromResult(requestCode,resultCode,data);
        }

    }


    /**
     * Reacts only to broadcasts from the main page of type "DATA_SIGN" whose data is "1", which
     * restyle the button as checked in.
     */
    @Override
    public void getMessage(Intent intent) {
        String sendPage = intent.getStringExtra("SEND_PAGE");
        if("SEND_PAGE_MAIN".equals(sendPage)) {
            String dataType = intent.getStringExtra("DATA_TYPE");
            if ("DATA_SIGN".equals(dataType)){
                String successFail = intent.getStringExtra("data");
                if (successFail!=null&&"1".equals(successFail)&&dataType!=null) {
                    updateState("2");
                }
            }
        }
    }
}
