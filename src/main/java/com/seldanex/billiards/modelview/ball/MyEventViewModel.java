/*
 * Drives the my-match screen from three chained requests: the server time, then my games, then the
 * match detail. Each request starts only from the previous one's success, and any failure shows a
 * tip and ends the chain. initData turns the replies into the title fields, the two fragments of
 * the view pager and the progress view. Later changes arrive as local broadcasts in getMessage,
 * which reload the chain, refill StageRemindDialog's static queue, or open the rating or
 * prize-claim popups. The queue and the held opponent list are shared across these calls, and
 * onDestroy empties the queue.
 */
package com.seldanex.billiards.modelview.ball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ball.BallMoneyActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.ball.StageRemindDialog;
import com.seldanex.billiards.activity.home.AgainstActivity;
import com.seldanex.billiards.activity.home.BRTableActivity;
import com.seldanex.billiards.activity.home.EventDetailsActivity;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.adapter.MyGragmentPagerAdapter;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.dialog.authentication.AuthenticationHelper;
import com.seldanex.billiards.fragments.BallEveryMatchFragment;
import com.seldanex.billiards.fragments.BallSignFragment;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.BallMyeventModel;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.model.MatchDetail;
import com.seldanex.billiards.model.MatchDetailFinishedMatch;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerPopupWindowHelper;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;
import com.seldanex.billiards.view.ProcessView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的赛事
 * <p>
 * The hub of my match. Its two pages are the check-in (BallSignFragment) before my first game and
 * my game of the round (BallEveryMatchFragment) after it; the title shows the match, the round and,
 * while a table waits for me, its time and number. The menu opens the bracket, the hall's tables,
 * the prizes and rules, the match detail and my profile. The local broadcasts sent to this page
 * (BroadHelper.SEND_PAGE_MYEVENT) hand on what follows a game: the stage reminders, the rating of
 * the opponent, the prize claim, and a reload.
 */
public class MyEventViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnResume, IActivityLifeCycle.OnPause,
        IActivityLifeCycle.OnStart, IActivityLifeCycle.OnDestroy, IActivityLifeCycle.OnActivityResult,
        IActivityLifeCycle.BroadMessage {
    /**
     * Request code of the scanner (CaptureActivity), which BallSignFragment starts on the activity.
     */
    public static final int RESULT_CAPTURE = 66;

    public final ObservableBoolean isShowFunction = new ObservableBoolean(false);//功能菜单
    public final ObservableBoolean isShowSignInTitle = new ObservableBoolean(false);//签到时间
    public final ObservableBoolean isShowMatchingTitle = new ObservableBoolean(false);//比赛时间、球台
    /**
     * The layout binds these observable fields; initData sets them after each load.
     */
    public final ObservableField<String> matchTable = new ObservableField<>("");
    public final ObservableField<String> myHeadImg = new ObservableField<>("");
    public final ObservableField<String> matchTitle = new ObservableField<>("");
    public final ObservableField<String> matchTime = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> signInTitleContent = new ObservableField<>("");

    /**
     * Parsed with Integer.parseInt on every request, so it must be decimal integer text; anything
     * else throws NumberFormatException.
     */
    private String matchId;
    /**
     * Compared only with MyEventActivity.INTYPE_DETAIL, in onClickMatchDetail.
     */
    private String intype;
    /**
     * One Gson, reused to turn the raw JSON game elements into MatchDetail objects.
     */
    private Gson gson = new Gson();
    /**
     * Server time of the last load (getSyetemDate), which the round's countdown counts from.
     */
    private Date systemDate;
    /**
     * The match as the detail route gives it; null until the first load. Its state is turned into
     * the check-in state that BallSignFragment reads, the detail's own state is kept in matchState.
     */
    private MatchInfo matchInfo;
    /**
     * Set from the same reply as matchInfo, so whenever matchInfo is non-null this holds the
     * unchanged state that is handed to EventDetailsActivity.
     */
    private String matchState = "";
    /**
     * Nodes of my way through the match (queryMatchInfo): my group games, all of them with the
     * knockout rounds, and the games I have finished.
     */
    private int groupNodeNum;
    /**
     * nodeNum minus groupNodeNum gives the knockout rounds that AgainstActivity and
     * getCurrentProcessNum use.
     */
    private int nodeNum;
    /**
     * The count of finished games from the last load; setProcess draws this many nodes in the
     * second colour.
     */
    private int finishedNum;
    /**
     * Both fragments are created on the first successful load and are only updated afterwards.
     */
    private BallSignFragment ballSignFragment;
    private BallEveryMatchFragment ballEveryMatchFragment;
    /**
     * Opponents to rate, from the last DATA_SHOW_STAGEREMIND0/1; rated once the reminders are done
     * (DATA_SHOW_COMMETN).
     */
    private List<CommentPlayerModel> commentList;

    /**
     * Only stores the two extras; nothing loads until init is called.
     */
    public MyEventViewModel(Context context, String matchId, String intype) {
        super(context);
        this.matchId = matchId;
        this.intype = intype;
    }

    @Override
    protected BallMyeventBinding getViewBinding() {
        // Casts the base class's binding, so the activity must have inflated a BallMyeventBinding.
        return (BallMyeventBinding) viewBinding;
    }

    /**
     * Runs once the binding, http client and dialog factory are set.
     */
    public void init() {
        // Shown at once from stored preferences, without waiting for a request.
        myHeadImg.set(SharePreferenceUtil.getStringData(mContext, "userimage"));
        loadData();
        // Reminders stored while the page was closed.
        getMsg();
    }

    /**
     * null until the first server-time reply arrives.
     */
    public Date getSystemDate() {
        return systemDate;
    }

    /**
     * 加载数据: the server time, my games (queryMatchInfo), then the match.
     */
    private void loadData() {
        // Each step starts the next only from its success callback, so initData always sees a
        // fresh systemDate and the games fetched with it. The error callbacks here only show the
        // message, so the earlier screen state stays as it was.
        baseHttp.api.matchSyetemDate().subscribe(baseHttp.newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The route answers epoch milliseconds.
                systemDate = new Date(Long.parseLong(s));
                queryMatchInfo();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

    private void queryMatchInfo() {
        // getUserKey identifies me to the route. The reply keeps the game lists as raw
        // JsonElement, so initData can parse finished and pending games differently.
        baseHttp.api.matchQueryMatchInfo(getUserKey(), Integer.parseInt(matchId)).subscribe(baseHttp.newSubscriber(new Consumer<BallMyeventModel<JsonElement>>() {
            @Override
            public void accept(BallMyeventModel<JsonElement> ballMyeventModel) throws Exception {
                loadMatchDetail(ballMyeventModel);
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

    /**
     * The parameter is final so the anonymous consumer can hand the games reply on to initData
     * together with the detail.
     */
    private void loadMatchDetail(final BallMyeventModel<JsonElement> ballMyeventModel) {
        // Sends the coordinates last stored in LocationHelper's static fields, read at the moment
        // this request is built.
        baseHttp.api.matchDetail(getUserKey(), Integer.parseInt(matchId), LocationHelper.latitude, LocationHelper.longitude)
                .subscribe(baseHttp.newSubscriber(new Consumer<MatchInfo>() {
                    @Override
                    public void accept(MatchInfo matchInfo) throws Exception {
                        initData(matchInfo, ballMyeventModel);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
                    }
                }));
    }

    private void initData(MatchInfo matchInfo, BallMyeventModel<JsonElement> ballMyeventModel) {
        // Stored for the menu clicks, which do nothing while it is still null.
        this.matchInfo = matchInfo;
        // Read before setState below replaces it with the check-in value.
        matchState = matchInfo.getState();
        // BallSignFragment reads "0" as not checked in. Of the detail's states, 1 (signed up) and 5
        // (check-in open) are the ones not checked in yet.
        if ("1".equals(matchState) || "5".equals(matchState)) {
            matchInfo.setState(BallSignFragment.SIGN_NOHAVE);
        } else {
            matchInfo.setState(BallSignFragment.SIGN_HAVE);
        }
        title.set(matchInfo.getName());

        groupNodeNum = ballMyeventModel.getGroupNodeNum();
        nodeNum = ballMyeventModel.getNodeNum();
        // Finished games come as MatchDetailFinishedMatch (the game with its bill), the others as
        // the game itself.
        List<MatchDetail> finishedMatch = new ArrayList<>();
        // Either list may be missing from the reply; a null list counts as no games.
        if (ballMyeventModel.getFinishedMatch() != null) {
            for (JsonElement jsonElement : ballMyeventModel.getFinishedMatch()) {
                // Each finished element is parsed as the wrapper type, and only its MatchDetail is
                // kept.
                finishedMatch.add(gson.fromJson(jsonElement, MatchDetailFinishedMatch.class).getMatchDetail());
            }
        }
        List<MatchDetail> notStartMatch = new ArrayList<>();
        if (ballMyeventModel.getNotStartMatch() != null) {
            for (JsonElement jsonElement : ballMyeventModel.getNotStartMatch()) {
                notStartMatch.add(gson.fromJson(jsonElement, MatchDetail.class));
            }
        }
        // Fed to setProcess and getCurrentProcessNum.
        finishedNum = finishedMatch.size();

        // My game of the round: the next one to play, else the last one played.
        MatchDetail matchDetail = null;
        boolean isNotStart = false;
        // Example: two finished games and one pending game give the pending game; three finished
        // and none pending give the third finished game; no games at all give null and the
        // check-in title.
        if (notStartMatch.size() > 0) {
            matchDetail = notStartMatch.get(0);
            isNotStart = true;
        } else if (finishedMatch.size() > 0) {
            matchDetail = finishedMatch.get(finishedMatch.size() - 1);
        }

        if (matchDetail == null) {
            // 签到
            matchTitle.set("赛前签到");
            // getStartSign and getEndSign are joined as returned, with a hyphen between them.
            signInTitleContent.set("签到时间 " + matchInfo.getStartSign() + "-" + matchInfo.getEndSign());
            isShowSignInTitle.set(true);
            isShowMatchingTitle.set(false);
        } else {
            matchTitle.set(matchDetail.getName());
            isShowSignInTitle.set(false);
            // A unit code of "0" or empty means no table is given yet.
            if (isNotStart && !"0".equals(matchDetail.getUnitcode()) && !"".equals(matchDetail.getUnitcode())) {
                matchTime.set(getTime(matchDetail.getStarttime()));
                matchTable.set(matchDetail.getUnitcode());
                isShowMatchingTitle.set(true);
            } else {
                isShowMatchingTitle.set(false);
            }
        }

        // A lost knockout game puts its loser out.
        boolean isHaveOut = matchDetail != null && MatchDetail.MATCHTYPE_KNOCKOUT.equals(matchDetail.getMatchType());
        // The first load builds both fragments and the pager adapter. The pager keeps them, so
        // later loads must update these instances instead of building new ones.
        if (ballSignFragment == null) {
            ballSignFragment = new BallSignFragment(matchInfo, mContext, matchDetail != null);
            // Also receives this view model and the server time of this load.
            ballEveryMatchFragment = new BallEveryMatchFragment(matchDetail, mContext, isHaveOut, matchId, systemDate, this);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(ballSignFragment);
            fragments.add(ballEveryMatchFragment);
            getViewBinding().viewpager.setAdapter(new MyGragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragments));
        } else {
            // The check-in page is only shown, and so only refreshed, before my first game.
            if (matchDetail == null) {
                // Example: after a DATA_UPDATE before my first game, the check-in page gets the
                // new state; once a game exists, the page keeps its last data.
                ballSignFragment.updateData(matchInfo);
            }
            // The countdown base moves to the new server time before the game data is updated.
            ballEveryMatchFragment.setSystemDate(systemDate);
            if (matchDetail == null) {
                // There is no game any more, so the game page is emptied rather than left showing
                // stale data.
                ballEveryMatchFragment.clearData();
            } else {
                ballEveryMatchFragment.updateData(matchDetail, isHaveOut);
            }
        }
        // Page 0 before my first game, page 1 once a game exists.
        getViewBinding().viewpager.setCurrentItem(matchDetail == null ? 0 : 1);
        setProcess();
    }

    /**
     * "HH:mm" of a time in milliseconds; an empty time gives "".
     */
    private String getTime(String millis) {
        // null and "" both return "" instead of reaching parseLong, which would throw.
        if (millis == null || "".equals(millis)) {
            return "";
        }
        // Formatted in the device's default time zone; a value such as "abc" throws
        // NumberFormatException from parseLong.
        return new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(millis)));
    }

    /**
     * 进度: one node per game on my way, the finished ones drawn over them.
     */
    private void setProcess() {
        final ProcessView progressView = getViewBinding().progressView;
        // The sizes are known once the view is laid out.
        progressView.post(new Runnable() {
            @Override
            public void run() {
                // Example: a view 40 px tall gets radii 10 and 5, the same for the nodeNum nodes
                // and for the finishedNum ones.
                float height = progressView.getHeight();
                progressView.setWidth(progressView.getWidth(), height, height);
                progressView.setCircleRadiu(height / 4, height / 8, nodeNum, getColorFromResource(R.color.cFFFFFF));
                progressView.setCircle2Radiu(height / 4, height / 8, finishedNum, getColorFromResource(R.color.cOOBEE8));
                progressView.invalidate();
            }
        });
    }

    /**
     * The bracket's page of the stage I am in. AgainstActivity has the groups on page 0; SHOWTYPE
     * "4" (four knockout rounds) adds the last 16 on page 1 before the final's page, "3" has the
     * final's page only.
     */
    private int getCurrentProcessNum(int knockoutRounds) {
        // Example: 4 rounds give 3 pages, 3 rounds give 2, and any other count gives 1.
        int pages = knockoutRounds == 4 ? 3 : knockoutRounds == 3 ? 2 : 1;
        // With no group games, or before all of them are finished, the groups page is chosen.
        if (groupNodeNum == 0 || finishedNum < groupNodeNum) {
            return 0;
        }
        // Each finished knockout game moves one page on, capped at the last page. With
        // groupNodeNum 3, finishedNum 4 and 4 rounds this gives min(2, 2) = 2; finishedNum 3 gives
        // 1.
        return Math.min(1 + finishedNum - groupNodeNum, pages - 1);
    }

    /**
     * 赛事消息: the reminders of the match go through StageRemindDialog's queue; once it is empty
     * DATA_SHOW_COMMETN comes back for the rating.
     */
    private void getMsg() {
        // On success the reminder queue is replaced; on failure no reminder is shown, and the
        // opponent rating is offered straight away.
        baseHttp.api.matchMsgByUser(getUserKey(), Integer.parseInt(matchId)).subscribe(baseHttp.newSubscriber(new Consumer<List<StageRemindModel>>() {
            @Override
            public void accept(List<StageRemindModel> stageRemindModels) throws Exception {
                // A fresh queue: the tag left by an earlier dialog (such as the sign one) is
                // dropped with it.
                StageRemindDialog.clearData();
                StageRemindDialog.stageRemindModels = stageRemindModels;
                StageRemindDialog.setShow(mContext, matchId);
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                // A failed reminder request still leads to the rating, if opponents are held.
                showCommentPlayer();
            }
        }));
    }

    /**
     * 评价对手
     */
    private void showCommentPlayer() {
        // null means there is nothing to rate or the opponents were already rated; an empty list
        // is still passed on to the helper.
        if (commentList != null) {
            new CommentPlayerPopupWindowHelper().start(mContext, commentList, baseHttp, mDialogFactory,
                    getViewBinding().container, new CommentPlayerPopupWindowHelper.ICommentPlayerPopupWindowHelper() {
                        @Override
                        public void end() {
                            // Cleared when the popup ends, so a repeated DATA_SHOW_COMMETN does
                            // not rate the same opponents twice.
                            commentList = null;
                        }
                    });
        }
    }

    /**
     * 领取奖金
     */
    private void showAuthentication(StageRemindDialog.GuanjunMoney guanjunMoney) {
        // A new helper is built for each claim, bound to this match and user.
        AuthenticationHelper authenticationHelper = new AuthenticationHelper(mActivity, msgTipManagerHelper, baseHttp, getUserKey(), matchId);
        // Without prize data, the helper starts with no amount set.
        if (guanjunMoney != null) {
            authenticationHelper.setMoney(guanjunMoney.getMoney());
        }
        authenticationHelper.setiAuthenticationHelper(new AuthenticationHelper.IAuthenticationHelper() {
            @Override
            public void finished() {
                // The next reminder of the queue.
                StageRemindDialog.setShow(mContext, matchId);
            }
        });
        authenticationHelper.startAuthentication();
    }

    @Override
    public void getMessage(Intent intent) {
        // Broadcasts meant for other pages are ignored.
        String sendPage = intent.getStringExtra(BroadHelper.SEND_PAGE);
        if (BroadHelper.SEND_PAGE_MYEVENT.equals(sendPage)) {
            String dataType = intent.getStringExtra(BroadHelper.DATA_TYPE);
            if (BroadHelper.DATA_SHOW_STAGEREMIND0.equals(dataType) || BroadHelper.DATA_SHOW_STAGEREMIND1.equals(dataType)) {
                // "data" holds the opponents to rate; it may be null or hold a null element.
                commentList = new ArrayList<>();
                Parcelable[] data = intent.getParcelableArrayExtra("data");
                if (data != null) {
                    for (Parcelable parcelable : data) {
                        if (parcelable != null) {
                            // Every non-null element must be a CommentPlayerModel, or this cast
                            // throws ClassCastException.
                            commentList.add((CommentPlayerModel) parcelable);
                        }
                    }
                }
                // A result was entered (0); a bill was paid (1), which DATA_UPDATE follows.
                if (BroadHelper.DATA_SHOW_STAGEREMIND0.equals(dataType)) {
                    // Reloads only for an entered result; a paid bill waits for its own
                    // DATA_UPDATE, so the chain does not run twice.
                    loadData();
                }
                // Both kinds of broadcast refill the reminder queue from the server.
                getMsg();
            } else if (BroadHelper.DATA_SHOW_COMMETN.equals(dataType)) {
                showCommentPlayer();
            } else if (BroadHelper.DATA_SHOW_AUTHENTICATION.equals(dataType)) {
                // May be null when the broadcast carries no data; showAuthentication allows for
                // that.
                StageRemindDialog.GuanjunMoney guanjunMoney = intent.getParcelableExtra("data");
                showAuthentication(guanjunMoney);
            } else if (BroadHelper.DATA_UPDATE.equals(dataType)) {
                // Runs the whole chain again: server time, games, detail.
                loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the scanner, checked in or not: the check-in state is read again.
        if (requestCode == RESULT_CAPTURE) {
            loadData();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // The reminder queue is static; it must not outlive this page.
        StageRemindDialog.clearData();
    }

    /******************
     * click
     *****************/

    //功能菜单
    public final void onClickFunction(View view) {
        // Toggles the menu; every menu item and the background close it again.
        isShowFunction.set(!isShowFunction.get());
    }

    public final void onClickFunctionBg(View view) {
        // The background only closes the menu; it never opens it.
        isShowFunction.set(false);
    }

    //对阵图
    public final void onClickAgaist(View view) {
        isShowFunction.set(false);
        // The bracket cannot be opened before the first detail arrives.
        if (matchInfo != null) {
            // Example: nodeNum 7 and groupNodeNum 3 give 4 rounds, sent as the text "4".
            int knockoutRounds = nodeNum - groupNodeNum;
            Intent intent = new Intent(mContext, AgainstActivity.class);
            intent.putExtra(AgainstActivity.DATA_ACTIVITY_ID, matchId);
            intent.putExtra(AgainstActivity.DATA_MATCHIMG, matchInfo.getHallimg());
            intent.putExtra(AgainstActivity.DATA_SHOWTYPE, String.valueOf(knockoutRounds));
            intent.putExtra(AgainstActivity.DATA_CURRENT_PROCESSNUM, String.valueOf(getCurrentProcessNum(knockoutRounds)));
            mActivity.startActivity(intent);
        }
    }

    //球房
    public final void onClickTable(View view) {
        isShowFunction.set(false);
        if (matchInfo != null) {
            Intent intent = new Intent(mContext, BRTableActivity.class);
            intent.putExtra(BRTableActivity.DATA_HALL_ID, String.valueOf(matchInfo.getHallid()));
            intent.putExtra(BRTableActivity.DATA_HALL_NAME, matchInfo.getHallname());
            intent.putExtra(BRTableActivity.DATA_MATCH_NAME, matchInfo.getName());
            mActivity.startActivity(intent);
        }
    }

    //奖金、赛程和规则
    public final void onClickMatchRule(View view) {
        isShowFunction.set(false);
        if (matchInfo != null) {
            Intent intent = new Intent(mContext, BallMoneyActivity.class);
            intent.putExtra(BallMoneyActivity.DATA_MATCH_NAME, matchInfo.getName());
            intent.putExtra(BallMoneyActivity.DATA_MATCH_BGIMG, matchInfo.getHallimg());
            intent.putExtra(BallMoneyActivity.DATA_MATCH_ID, matchId);
            mActivity.startActivity(intent);
        }
    }

    //赛事详情
    public final void onClickMatchDetail(View view) {
        isShowFunction.set(false);
        // Checked before matchInfo, so going back works even before the first load.
        if (MyEventActivity.INTYPE_DETAIL.equals(intype)) {
            // Opened from the detail: back to it.
            onClickBack(view);
        } else if (matchInfo != null) {
            Intent intent = new Intent(mContext, EventDetailsActivity.class);
            intent.putExtra(EventDetailsActivity.INTYPE_ACTIVITY, EventDetailsActivity.INTYPE_MYEVENT);
            intent.putExtra(EventDetailsActivity.DATA_MATCH_ID, matchId);
            intent.putExtra(EventDetailsActivity.DATA_MATCH_NAME, matchInfo.getName());
            intent.putExtra(EventDetailsActivity.DATA_HALL_ID, String.valueOf(matchInfo.getHallid()));
            intent.putExtra(EventDetailsActivity.DATA_BG, matchInfo.getHallimg());
            intent.putExtra(EventDetailsActivity.DATA_MATCH_STATE, matchState);
            mActivity.startActivity(intent);
        }
    }

    //我的主页
    public final void onClickMyMatch(View view) {
        // Needs no loaded data: only the user key is sent, so this works at any time.
        Intent intent = new Intent(mContext, EveryPeopleFromHomeActivity.class);
        intent.putExtra(EveryPeopleFromHomeActivity.INTYPE_ACTIVITY, EveryPeopleFromHomeActivity.INTYPE_MYEVENT);
        intent.putExtra(EveryPeopleFromHomeActivity.DATE_USERACCOUNT, getUserKey());
        mActivity.startActivity(intent);
    }

    /**
     * As the back key: RESULT_OK goes back to the caller.
     */
    @Override
    public void onClickBack(View view) {
        // setResult must come before finish for the caller to receive RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /******************
     * binding adapters
     *****************/

    @BindingAdapter("bind:bg")
    public static void bg(ImageView imageView, String url) {
        // Static, as data binding needs for an adapter method; loads url into the view blurred,
        // through GlideHelper with the application context.
        GlideHelper.showBgImgWithBlur(App.getInstance(), imageView, url);
    }

    @BindingAdapter("bind:myMatchHeadImg")
    public static void myMatchHeadImg(ImageView imageView, String url) {
        // Loads the head image for the myMatchHeadImg attribute, also with the application
        // context.
        GlideHelper.showMatchingHeadImg(App.getInstance(), imageView, url);
    }
}
