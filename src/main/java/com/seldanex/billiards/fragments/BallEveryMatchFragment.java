/*
 * Renders one match entry between the signed-in player and an opponent: avatars, nicknames, rank
 * badges, a handicap marker, and one of several status panels (countdown, in progress with an end
 * or pay button, table not confirmed, score with optional pay, no match, unfinished first
 * payment). A MatchDetail arrives through the constructor or updateData. init classifies it into
 * showType, then initData fills the player slots and hands off to one panel method. For the
 * countdown, MyTimerTask ticks on a Timer thread and posts digits to handler, which redraws them
 * and, at zero, asks the server for the table state.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.BRSelectWinOrFailActivity;
import com.seldanex.billiards.dialog.HandicapDialog;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.MatchDetail;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.model.MatchSystemOpenTime;
import com.seldanex.billiards.modelview.ball.MyEventViewModel;
import com.seldanex.billiards.popupwindow.BRPlayMatchPopupWindow;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.FileUtil;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.seldanex.Constants;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述: 全部赛程列表子项布局
 */
@SuppressLint("ValidFragment")
public class BallEveryMatchFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Log tag used by the popup's error logger and by initDoingLedNo.
     */
    private final String TAG = "BallDoingFragment";
    private MatchDetail matchDetail;
    private View layout;
    private LinearLayout user_show_rl;
    private RelativeLayout rlay_ball_myevent_left, rlay_ball_myevent_right;//用户左, 用户右
    private ImageView headimage_1_iv, headimage_2_iv;
    private ImageView iv_rank_1, iv_rank_2, win1_iv, out1_iv, win2_iv, out2_iv, iv_ishaveball;
    private TextView headnickname_1_tv, headnickname_2_tv;

    /**
     * Status panels switched by the init* panel methods below. Each of those methods sets all
     * seven of these explicitly, so changing state never leaves an earlier panel showing.
     * initScorePay is the one case where two are visible: the score panel and its pay button.
     */
    private RelativeLayout noyet_rl, doing_ledyes_rl, doing_ledno_rl, score_rl, btn_score_gopay, nodoing_rl, failfirstfinish_rl;
    /**
     * Digit image views. The countdown draws only minutes and seconds, two digits each. The score
     * panel draws two digits per side, with the signed-in player's score on the left.
     */
    private ImageView num_minute1_iv, num_minute2_iv, num_second1_iv, num_second2_iv, num_score_left1_iv, num_score_left2_iv, num_score_right1_iv, num_score_right2_iv;

    /**
     * Its text also holds state. onClick reads it to choose between opening the end-match screen
     * and paying, so the literals set in init and matchqueryUnitState must match the ones compared
     * in onClick.
     */
    private TextView sign_ledyes_txt_tv;

    /**
     * Reference to this fragment for use inside the anonymous Handler, where this means the
     * Handler. Only the six-argument constructor sets it.
     */
    private BallEveryMatchFragment instance;

    /**
     * Message codes handled by handler. MyTimerTask sends HANDLER_NOYET_TIME once per tick.
     */
    private final int HANDLER_FINISH = 0;
    public static final int HANDLER_NOYET_TIME = 1;
    /**
     * Panel chosen by init from the SHOW_TYPE_* values. initData switches on it, and also reads it
     * to skip loading avatars for SHOW_TYPE_SCORE. A value that matches no case leaves the panels
     * as they were.
     */
    private String showType = "";
    /**
     * When true, the score panel shows the loser's out icon next to the winner's win icon.
     */
    private boolean isHaveOut;
    /**
     * Name and message shown by HandicapDialog. initData fills them only for the rank pairs it
     * recognises; otherwise they keep their earlier values, which start out empty.
     */
    private String handicap_nickname = "";
    private String handicap_content = "";

    /**
     * Countdown timer and its task. Both exist only while the not-yet-started panel is counting,
     * and clearTimer sets both back to null. That reset is required because a cancelled TimerTask
     * cannot be scheduled again, so a later countdown needs a fresh task.
     */
    private Timer timer = null;
    private MyTimerTask myTimerTask;
    private String matchid;
    /**
     * Server time treated as "now" when comparing against start times. It is refreshed from
     * myEventViewModel in initNotYet and through setSystemDate.
     */
    private Date systemDate;
    private MyEventViewModel myEventViewModel;
    private CompetitionPopupWindow competitionPopupWindow;

    /**
     * State keys for the panels. SHOW_TYPE_DOING_LED_PAY reuses the in-progress panel, with the
     * pay label in place of the end-match label.
     */
    public static final String DATA_SHOW_TYPE = "SHOW_TYPE";
    public static final String SHOW_TYPE_SCORE_PAY = "SCORE_PAY";
    public static final String SHOW_TYPE_SCORE = "SCORE";
    public static final String SHOW_TYPE_NOTYET = "NOTYET";
    public static final String SHOW_TYPE_DOING_LEDYES = "DOING_LEDYES";
    public static final String SHOW_TYPE_DOING_LEDNO = "DOING_LEDNO";
    public static final String SHOW_TYPE_NODOING = "NODOING";
    public static final String SHOW_TYPE_FAILFIRSTFINISH = "FAILFIRSTFINISH";
    public static final String SHOW_TYPE_DOING_LED_PAY = "SHOW_TYPE_DOING_LED_PAY";

    /**
     * Main constructor; it builds a row from a match. The Context argument is not stored here.
     * Nothing is drawn yet, because the views exist only after onCreate.
     */
    @SuppressLint("ValidFragment")
    public BallEveryMatchFragment(MatchDetail matchDetail, Context context, boolean isHaveOut, String matchid, Date systemDate, MyEventViewModel myEventViewModel)
    {
        this.matchDetail = matchDetail;
        this.isHaveOut = isHaveOut;
        this.matchid = matchid;
        instance = this;
        this.systemDate = systemDate;
        this.myEventViewModel = myEventViewModel;
    }

    /**
     * No-argument form the framework uses when it recreates a fragment. With it, matchDetail is
     * null, so init in onCreate takes the empty-row branch; systemDate and instance stay null.
     */
    public BallEveryMatchFragment()
    {
    }

    /**
     * Replaces the time reference used by later init calls. It does not redraw anything by itself.
     */
    public void setSystemDate(Date systemDate){
        this.systemDate = systemDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated here, with no parent, rather than in onCreateView. That lets
        // initView and init fill it before the fragment has a view; onCreateView returns this same
        // instance.
        layout = LayoutInflater.from(getActivity()).inflate(R.layout.ball_myevent_everymatch, null, false);
        // Binding must run first, because init and every panel method write to the fields that
        // initView sets.
        initView();
        init(matchDetail);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns the view built in onCreate. Anything drawn before this point, including by
        // updateData calls made before the view was attached, is kept.
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles taps on the views that registered this fragment as their listener. Listeners are
     * added and removed as panels change, so each case below can fire only in the states that set
     * its listener.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.doing_ledyes_rl:
                // The label text decides the action. "结束比赛" opens the result screen, "去支付" starts
                // payment, and any other text does nothing.
                if ("结束比赛".equals(sign_ledyes_txt_tv.getText() + ""))
                {
                    Intent intentEnd = null;
                    // Passes the match id, the detail id, both players' accounts, avatars and
                    // nicknames, and the match type to the win/lose selection screen. The popup's
                    // button handler below builds the same extras.
                    intentEnd = new Intent(getActivity(), BRSelectWinOrFailActivity.class);
                    intentEnd.putExtra("DATA_MATCH_ID", matchid + "");
                    intentEnd.putExtra("DATA_MATCHDETAIL_ID", matchDetail.getId() + "");
                    intentEnd.putExtra("DATA_MATCH_SOURCEACCOUNT", matchDetail.getSourceaccount());
                    intentEnd.putExtra("DATA_MATCH_TARGETACCOUNT", matchDetail.getTargetaccount());
                    intentEnd.putExtra("DATA_MATCH_SOURCEIMG", matchDetail.getSourceimg());
                    intentEnd.putExtra("DATA_MATCH_TARGETIMG", matchDetail.getTargetimg());
                    intentEnd.putExtra("DATA_MATCH_SOURCENICK", matchDetail.getSourcenick());
                    intentEnd.putExtra("DATA_MATCH_TARGENICK", matchDetail.getTargetnick());
                    intentEnd.putExtra("DATA_MATCH_TYPE", matchDetail.getMatchType());
                    getActivity().startActivity(intentEnd);
                }
                else if ("去支付".equals(sign_ledyes_txt_tv.getText() + ""))
                {
                    // Fetches the bill for the signed-in user and this match detail; on success
                    // payBill opens the payment screen.
                    payBill(getUserKey(), matchDetail.getId());
                }
                break;
            case R.id.btn_score_gopay:
                // Pay button of the score panel; it is visible only in SHOW_TYPE_SCORE_PAY.
                payBill(getUserKey(), matchDetail.getId());
                break;
            // Match popup, reachable only while initDoingLedYes has set this listener. When
            // offline, a tap shows the network dialog; rapid repeat taps are ignored.
            case R.id.user_show_rl:
                if (matchDetail != null)
                {
                    if (!NetworkChangeReceiver.isNetworkAvailable(getActivity()))
                    {
                        mDialogFactory.showConfirmDialogNetwork();
                    }
                    else if (!FastDoubleClickHelper.isFastDoubleClick())
                    {
                        // The popup is shown at once below while the open time and server time are
                        // fetched. The popup's updateData runs when they arrive; a failure is only
                        // logged, and the popup stays open without them.
                        final BRPlayMatchPopupWindow brPlayMatchPopupWindow = new BRPlayMatchPopupWindow(context,
                                matchDetail, "1");
                        baseHttp.api.matchOpenUnitDate(matchDetail.getId()).subscribe(new Consumer<MatchSystemOpenTime>() {
                            // Runs when the open-time request answers, and forwards both
                            // millisecond values to the popup.
                            @Override
                            public void accept(MatchSystemOpenTime matchSystemOpenTime) throws Exception {
                                long systemtime = matchSystemOpenTime.getSystemDate();
                                long opentime = matchSystemOpenTime.getOpenDate();
                                brPlayMatchPopupWindow.updateData(systemtime,opentime);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.e(TAG, "" + throwable.getMessage());
                            }
                        });
                        //点击结束比赛按钮
                        brPlayMatchPopupWindow.getViewHolder().setOnClickListener(R.id.jieshubisai, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intentEnd = null;
                                intentEnd = new Intent(getActivity(), BRSelectWinOrFailActivity.class);
                                intentEnd.putExtra("DATA_MATCH_ID", matchid + "");
                                intentEnd.putExtra("DATA_MATCHDETAIL_ID", matchDetail.getId() + "");
                                intentEnd.putExtra("DATA_MATCH_SOURCEACCOUNT", matchDetail.getSourceaccount());
                                intentEnd.putExtra("DATA_MATCH_TARGETACCOUNT", matchDetail.getTargetaccount());
                                intentEnd.putExtra("DATA_MATCH_SOURCEIMG", matchDetail.getSourceimg());
                                intentEnd.putExtra("DATA_MATCH_TARGETIMG", matchDetail.getTargetimg());
                                intentEnd.putExtra("DATA_MATCH_SOURCENICK", matchDetail.getSourcenick());
                                intentEnd.putExtra("DATA_MATCH_TARGENICK", matchDetail.getTargetnick());
                                intentEnd.putExtra("DATA_MATCH_TYPE", matchDetail.getMatchType());
                                getActivity().startActivity(intentEnd);
                            }
                        });
                        brPlayMatchPopupWindow.showPopupWindow();
                    }
                }

                break;
            case R.id.rlay_ball_myevent_left://左边

                // The left slot shows the signed-in player (see initData). The card is requested
                // for the account saved under "username".
                if (matchDetail != null)
                {
                    if (!NetworkChangeReceiver.isNetworkAvailable(getActivity()))
                    {
                        mDialogFactory.showConfirmDialogNetwork();
                    }
                    else if (!FastDoubleClickHelper.isFastDoubleClick())
                    {
                        String account = SharePreferenceUtil.getStringData(getActivity(), "username");
                        getMatchCard(account);
                    }
                }
                break;
            case R.id.rlay_ball_myevent_right:
                if (matchDetail != null)
                {
                    if (!NetworkChangeReceiver.isNetworkAvailable(getActivity()))
                    {
                        mDialogFactory.showConfirmDialogNetwork();
                    }
                    else if (!FastDoubleClickHelper.isFastDoubleClick())
                    {
                        String account = SharePreferenceUtil.getStringData(getActivity(), "username");
                        // The right slot shows the opponent, taken as whichever of source and
                        // target is not the stored account. Example: stored "a", source "a",
                        // target "b" gives "b"; stored "b" gives the source "a".
                        if (matchDetail.getSourceaccount().equals(account))//取对方
                        {
                            account = matchDetail.getTargetaccount();
                        }
                        else
                        {
                            account = matchDetail.getSourceaccount();
                        }
                        getMatchCard(account);
                    }
                }
                break;
            case R.id.iv_ishaveball:
                // This listener is set only when initData found a handicap, so the dialog shows
                // the name and message it chose.
                HandicapDialog handicapDialog = new HandicapDialog(mBaseActivity, handicap_nickname, handicap_content);
                handicapDialog.show();
                break;
        }
    }

    /**
     * Classifies matchDetail into showType and redraws. A null detail resets both slots to
     * placeholders and shows the no-match panel, without changing showType or stopping the
     * countdown.
     */
    public void init(MatchDetail matchDetail)
    {
        if (matchDetail == null)//无比赛/未开始
        {
            initNoDoing();
            // Placeholder avatars and blank names for an empty row. Rank badges and the handicap
            // marker are not reset on this path.
            GlideHelper.showCircle(context, headimage_1_iv, R.drawable.ball_myevent_nouser);
            GlideHelper.showCircle(context, headimage_2_iv, R.drawable.ball_myevent_nouser);
            headnickname_1_tv.setText("");
            headnickname_2_tv.setText("");
        }
        else
        {
            // State "1" means the match is under way. isNoPay "2" shows the
            // unfinished-first-payment panel. "1" shows the in-progress panel labelled for
            // payment. Any other value shows the same panel labelled to end the match.
            if ("1".equals(matchDetail.getState()))// 比赛中
            {
                Date dateBeginTime = null;
                // An empty or null start time is treated as the epoch, so it compares as earlier
                // than any later server time.
                if (!"".equals(matchDetail.getStarttime()) && matchDetail.getStarttime() != null)
                {
                    dateBeginTime = new Date(Long.parseLong(matchDetail.getStarttime()));
                }
                else
                {
                    dateBeginTime = new Date(0);
                }
                long timeLeft = dateBeginTime.getTime() - systemDate.getTime();
                showType = SHOW_TYPE_DOING_LEDYES;
                if ("2".equals(matchDetail.getIsNoPay()))
                {
                    showType = SHOW_TYPE_FAILFIRSTFINISH;
                }
                else if ("1".equals(matchDetail.getIsNoPay()))//1代表需要支付
                {
                    // The label is set together with showType so that a tap on the panel goes to
                    // payBill.
                    sign_ledyes_txt_tv.setText("去支付");
                    showType = SHOW_TYPE_DOING_LED_PAY;

                }
                else
                {
                    sign_ledyes_txt_tv.setText("结束比赛");
                }
            }
            else if ("2".equals(matchDetail.getState()))// 比赛分数
            {
                if ("0".equals(matchDetail.getIsNoPay()))
                {
                    showType = SHOW_TYPE_SCORE;
                }
                else if ("1".equals(matchDetail.getIsNoPay()))
                {
                    showType = SHOW_TYPE_SCORE_PAY;
                }
                else
                {
                    showType = SHOW_TYPE_SCORE;
                }

            }
            else
            {
                // Any other state: a unitcode other than "0" or empty means a table is assigned. A
                // null unitcode also passes this test. Without a table, the no-match panel is
                // shown.
                if (!"0".equals(matchDetail.getUnitcode()) && !"".equals(matchDetail.getUnitcode()))//比赛还未开始// 判断球台
                {
                    Date dateBeginTime = null;
                    if (!"".equals(matchDetail.getStarttime()) && matchDetail.getStarttime() != null)
                    {
                        dateBeginTime = new Date(Long.parseLong(matchDetail.getStarttime()));
                    }
                    else
                    {
                        dateBeginTime = new Date(0);
                    }
                    // Milliseconds until the start. At or below zero, the table-not-confirmed
                    // panel is shown; above zero, the countdown. Example: start 1000000 with
                    // systemDate 940000 gives 60000, so SHOW_TYPE_NOTYET.
                    long times = dateBeginTime.getTime() - systemDate.getTime();
                    if (times <= 0)//时间已过
                    {
                        showType = SHOW_TYPE_DOING_LEDNO;
                    }
                    else
                    {
                        showType = SHOW_TYPE_NOTYET;
                    }
                }
                else//无球台,待更新
                {
                    showType = SHOW_TYPE_NODOING;
                }
            }

            // Runs for every non-null detail once showType is final, because initData reads it.
            initData(matchDetail);
        }
    }

    /**
     * Looks up every view once. Only the in-progress panel and the pay button get listeners here;
     * the others are attached per state in initData and the panel methods.
     */
    private void initView()
    {
        user_show_rl = (LinearLayout) layout.findViewById(R.id.user_show_rl);
        rlay_ball_myevent_left = (RelativeLayout) layout.findViewById(R.id.rlay_ball_myevent_left);
        headimage_1_iv = (ImageView) layout.findViewById(R.id.headimage_1_iv);
        headnickname_1_tv = (TextView) layout.findViewById(R.id.headnickname_1_tv);
        rlay_ball_myevent_right = (RelativeLayout) layout.findViewById(R.id.rlay_ball_myevent_right);
        headimage_2_iv = (ImageView) layout.findViewById(R.id.headimage_2_iv);
        headnickname_2_tv = (TextView) layout.findViewById(R.id.headnickname_2_tv);
        win1_iv = (ImageView) layout.findViewById(R.id.win1_iv);
        out1_iv = (ImageView) layout.findViewById(R.id.out1_iv);
        win2_iv = (ImageView) layout.findViewById(R.id.win2_iv);
        out2_iv = (ImageView) layout.findViewById(R.id.out2_iv);
        iv_ishaveball = (ImageView) layout.findViewById(R.id.iv_ishaveball);
        iv_rank_1 = (ImageView) layout.findViewById(R.id.iv_rank_1);
        iv_rank_2 = (ImageView) layout.findViewById(R.id.iv_rank_2);

        //未开始
        noyet_rl = (RelativeLayout) layout.findViewById(R.id.noyet_rl);
        num_minute1_iv = (ImageView) layout.findViewById(R.id.num_minute1_iv);
        num_minute2_iv = (ImageView) layout.findViewById(R.id.num_minute2_iv);
        num_second1_iv = (ImageView) layout.findViewById(R.id.num_second1_iv);
        num_second2_iv = (ImageView) layout.findViewById(R.id.num_second2_iv);
        //已开始,签到绿色
        doing_ledyes_rl = (RelativeLayout) layout.findViewById(R.id.doing_ledyes_rl);
        sign_ledyes_txt_tv = (TextView) layout.findViewById(R.id.sign_ledyes_txt_tv);
        // Always listening; onClick uses the label to decide whether a tap does anything.
        doing_ledyes_rl.setOnClickListener(this);
        //已开始,判断后,签到橙色,无图
        doing_ledno_rl = (RelativeLayout) layout.findViewById(R.id.doing_ledno_rl);
        //比赛分数
        score_rl = (RelativeLayout) layout.findViewById(R.id.score_rl);
        num_score_left1_iv = (ImageView) layout.findViewById(R.id.num_score_left1_iv);
        num_score_left2_iv = (ImageView) layout.findViewById(R.id.num_score_left2_iv);
        num_score_right1_iv = (ImageView) layout.findViewById(R.id.num_score_right1_iv);
        num_score_right2_iv = (ImageView) layout.findViewById(R.id.num_score_right2_iv);
        //比赛分数缴费
        btn_score_gopay = (RelativeLayout) layout.findViewById(R.id.btn_score_gopay);
        // This listener stays set; the button is shown only in SHOW_TYPE_SCORE_PAY.
        btn_score_gopay.setOnClickListener(this);
        //无比赛
        nodoing_rl = (RelativeLayout) layout.findViewById(R.id.nodoing_rl);
        failfirstfinish_rl = (RelativeLayout) layout.findViewById(R.id.failfirstfinish_rl);
    }

    /**
     * Fills both player slots, then the handicap marker, then the panel for showType. The
     * signed-in player always goes in slot 1 (left) and the opponent in slot 2; the source and
     * target fields are swapped when the user is not the source. When the fragment is not
     * attached, only the win/out icons are cleared.
     */
    private void initData(MatchDetail matchDetail)
    {
        // Hides win and out icons left from an earlier score, so that only initScore can show them
        // again.
        clearWinOut();
        if (getActivity() != null)
        {
            // Compares against the stored user key. A match puts the source player on the left;
            // any other value, including matching neither account, uses the branch below.
            if (SharePreferenceUtil.getUserKey(getActivity()).equals(matchDetail.getSourceaccount()))//自己是主账号
            {
                if (!"".equals(matchDetail.getSourceimg()) && matchDetail.getSourceimg() != null)//查看头像
                {
                    // The score panel redraws both avatars itself, in colour or grey, so loading
                    // here would be overwritten. SHOW_TYPE_SCORE_PAY still loads here and again in
                    // initScore.
                    if (!SHOW_TYPE_SCORE.equals(showType))//灰显,待优化
                    {
                        GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getSourceimg());
                    }
                    // An avatar tap opens the player card only when an avatar URL is present; an
                    // empty or null URL removes the listener.
                    rlay_ball_myevent_left.setOnClickListener(this);
                }
                else
                {
                    GlideHelper.showCircle(context, headimage_1_iv, R.drawable.ball_myevent_nouser);
                    rlay_ball_myevent_left.setOnClickListener(null);
                }
                // A missing nickname is shown as "?".
                if (!"".equals(matchDetail.getSourcenick()) && matchDetail.getSourcenick() != null)//查看昵称
                {
                    headnickname_1_tv.setText(matchDetail.getSourcenick());
                }
                else
                {
                    headnickname_1_tv.setText("?");
                }
                // Entry code "0" hides the badge. Any other value is parsed and used as an index
                // into Constants.gradesimgBall, so it must be a non-negative integer inside that
                // array.
                if ("0".equals(matchDetail.getSourceentrycode()))//查看段位,需要判空
                {
                    iv_rank_1.setVisibility(View.INVISIBLE);
                }
                else
                {
                    iv_rank_1.setVisibility(View.VISIBLE);
                    iv_rank_1.setImageResource(Constants.gradesimgBall[Integer.parseInt(matchDetail.getSourceentrycode())]);
                }
                if (!"".equals(matchDetail.getTargetimg()) && matchDetail.getTargetimg() != null)//查看头像
                {
                    if (!SHOW_TYPE_SCORE.equals(showType))//灰显,待优化
                    {
                        GlideHelper.showCircle(context, headimage_2_iv, matchDetail.getTargetimg());
                    }
                    rlay_ball_myevent_right.setOnClickListener(this);
                }
                else
                {
                    headimage_2_iv.setBackgroundResource(R.drawable.ball_myevent_nouser);
                    rlay_ball_myevent_right.setOnClickListener(null);
                }
                if (!"".equals(matchDetail.getTargetnick()) && matchDetail.getTargetnick() != null)//查看昵称
                {
                    headnickname_2_tv.setText(matchDetail.getTargetnick());
                }
                else
                {
                    headnickname_2_tv.setText("?");
                }
                if ("0".equals(matchDetail.getTargetentrycode()))//查看段位,需要判空
                {
                    iv_rank_2.setVisibility(View.INVISIBLE);
                }
                else
                {
                    iv_rank_2.setVisibility(View.VISIBLE);
                    iv_rank_2.setImageResource(Constants.gradesimgBall[Integer.parseInt(matchDetail.getTargetentrycode())]);
                }
            }
            else//自己不是主账号
            {
                // Mirror of the branch above: the source player's fields go to the right slot and
                // the target player's to the left.
                if (!"".equals(matchDetail.getSourceimg()) && matchDetail.getSourceimg() != null)//查看头像
                {
                    if (!SHOW_TYPE_SCORE.equals(showType))//灰显,待优化
                    {
                        GlideHelper.showCircle(context, headimage_2_iv, matchDetail.getSourceimg());
                    }
                    rlay_ball_myevent_right.setOnClickListener(this);
                }
                else
                {
                    headimage_2_iv.setBackgroundResource(R.drawable.ball_myevent_nouser);
                    rlay_ball_myevent_right.setOnClickListener(null);
                }
                if (!"".equals(matchDetail.getSourcenick()) && matchDetail.getSourcenick() != null)//查看昵称
                {
                    headnickname_2_tv.setText(matchDetail.getSourcenick());
                }
                else
                {
                    headnickname_2_tv.setText("?");
                }
                if ("0".equals(matchDetail.getSourceentrycode()))//查看段位,需要判空
                {
                    iv_rank_2.setVisibility(View.INVISIBLE);
                }
                else
                {
                    iv_rank_2.setVisibility(View.VISIBLE);
                    Integer.parseInt(matchDetail.getSourceentrycode());
                    iv_rank_2.setImageResource(Constants.gradesimgBall[Integer.parseInt(matchDetail.getSourceentrycode())]);
                }
                if (!"".equals(matchDetail.getTargetimg()) && matchDetail.getTargetimg() != null)//查看头像
                {
                    if (!SHOW_TYPE_SCORE.equals(showType))//灰显,待优化
                    {
                        GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getTargetimg());
                    }
                    rlay_ball_myevent_left.setOnClickListener(this);
                }
                else
                {
                    GlideHelper.showCircle(context, headimage_1_iv, R.drawable.ball_myevent_nouser);
                    rlay_ball_myevent_left.setOnClickListener(null);
                }
                if (!"".equals(matchDetail.getTargetnick()) && matchDetail.getTargetnick() != null)//查看昵称
                {
                    headnickname_1_tv.setText(matchDetail.getTargetnick());
                }
                else
                {
                    headnickname_1_tv.setText("?");
                }
                if ("0".equals(matchDetail.getTargetentrycode()))//查看段位,需要判空
                {
                    iv_rank_1.setVisibility(View.INVISIBLE);
                }
                else
                {
                    iv_rank_1.setVisibility(View.VISIBLE);
                    Integer.parseInt(matchDetail.getTargetentrycode());
                    iv_rank_1.setImageResource(Constants.gradesimgBall[Integer.parseInt(matchDetail.getTargetentrycode())]);
                }
            }

            //让杆
            if ("0".equals(matchDetail.getSourceentrycode()) && "0".equals(matchDetail.getTargetentrycode()))
            {
                // No handicap when both codes are "0", when the codes are equal, or when either
                // one is "0". In each of these cases the marker shows the no-ball image and
                // ignores taps.
                iv_ishaveball.setOnClickListener(null);
                iv_ishaveball.setImageResource(R.drawable.ball_myevent_table_noball);
            }
            else if (matchDetail.getSourceentrycode().equals(matchDetail.getTargetentrycode()))
            {
                iv_ishaveball.setOnClickListener(null);
                iv_ishaveball.setImageResource(R.drawable.ball_myevent_table_noball);
            }
            else if ("0".equals(matchDetail.getSourceentrycode()) || "0".equals(matchDetail.getTargetentrycode()))
            {
                iv_ishaveball.setOnClickListener(null);
                iv_ishaveball.setImageResource(R.drawable.ball_myevent_table_noball);
            }
            else
            {
                // Different non-zero codes: the marker becomes tappable and taller, and the rank
                // pair below chooses the handicap text.
                iv_ishaveball.setOnClickListener(this);
                iv_ishaveball.setImageResource(R.drawable.ball_myevent_table_haveball_new);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_ishaveball.getLayoutParams();
                // The height is taken from the y115 dimension resource so the handicap image fits.
                layoutParams.height = (int) mBaseActivity.getResources().getDimension(R.dimen.y115);
                iv_ishaveball.setLayoutParams(layoutParams);
                iv_ishaveball.invalidate();

                // The player with the higher code gives the handicap and is named in the dialog.
                // Example: source "4" against target "2" fails the first six tests and matches the
                // seventh, naming the source player with the "后二" message. Pairs not listed, such
                // as codes above 4, keep the values from an earlier call.
                if ("3".equals(matchDetail.getSourceentrycode()) && ("2".equals(matchDetail.getTargetentrycode()) || "1".equals(matchDetail.getTargetentrycode())))
                {
                    handicap_nickname = matchDetail.getSourcenick();
                    handicap_content = "需让对手后一";
                }
                else if ("2".equals(matchDetail.getSourceentrycode()) && "1".equals(matchDetail.getTargetentrycode()))
                {
                    handicap_nickname = matchDetail.getSourcenick();
                    handicap_content = "需让对手先一";
                }
                else if ("3".equals(matchDetail.getTargetentrycode()) && ("2".equals(matchDetail.getSourceentrycode()) || "1".equals(matchDetail.getSourceentrycode())))
                {
                    handicap_nickname = matchDetail.getTargetnick();
                    handicap_content = "需让对手后一";
                }
                else if ("2".equals(matchDetail.getTargetentrycode()) && "1".equals(matchDetail.getSourceentrycode()))
                {
                    handicap_nickname = matchDetail.getTargetnick();
                    handicap_content = "需让对手先一";
                }
                else if ("4".equals(matchDetail.getSourceentrycode()) && "3".equals(matchDetail.getTargetentrycode()))
                {
                    handicap_nickname = matchDetail.getSourcenick();
                    handicap_content = "需让对手后一";
                }
                else if ("4".equals(matchDetail.getTargetentrycode()) && "3".equals(matchDetail.getSourceentrycode()))
                {
                    handicap_nickname = matchDetail.getTargetnick();
                    handicap_content = "需让对手后一";
                }
                else if ("4".equals(matchDetail.getSourceentrycode()) && ("2".equals(matchDetail.getTargetentrycode()) || "1".equals(matchDetail.getTargetentrycode())))
                {
                    handicap_nickname = matchDetail.getSourcenick();
                    handicap_content = "需让对手后二";
                }
                else if ("4".equals(matchDetail.getTargetentrycode()) && ("2".equals(matchDetail.getSourceentrycode()) || "1".equals(matchDetail.getSourceentrycode())))
                {
                    handicap_nickname = matchDetail.getTargetnick();
                    handicap_content = "需让对手后二";
                }
            }

            // The start time is parsed again for the countdown. Empty or null becomes the epoch,
            // which makes initNotYet treat the start as already passed.
            Date dateBeginTime = null;
            if (!"".equals(matchDetail.getStarttime()) && matchDetail.getStarttime() != null)
            {
                dateBeginTime = new Date(Long.parseLong(matchDetail.getStarttime()));
            }
            else
            {
                dateBeginTime = new Date(0);
            }
            // Every branch except SHOW_TYPE_NOTYET stops the countdown first, so a running timer
            // cannot keep redrawing digits or trigger a poll after the panel has changed. NOTYET
            // keeps any existing timer and only resets its remaining time.
            switch (showType)
            {
                case SHOW_TYPE_NOTYET:
                    initNotYet(dateBeginTime);
                    break;
                case SHOW_TYPE_DOING_LEDYES:
                    clearTimer();
                    initDoingLedYes();
                    break;
                case SHOW_TYPE_DOING_LEDNO:
                    clearTimer();
                    initDoingLedNo();
                    break;
                case SHOW_TYPE_SCORE:
                    clearTimer();
                    initScore(matchDetail);
                    break;
                case SHOW_TYPE_SCORE_PAY:
                    clearTimer();
                    initScorePay(matchDetail);
                    break;
                case SHOW_TYPE_NODOING:
                    clearTimer();
                    initNoDoing();
                    break;
                case SHOW_TYPE_FAILFIRSTFINISH:
                    clearTimer();
                    initFailfirstfinish();
                    break;
                case SHOW_TYPE_DOING_LED_PAY:
                    clearTimer();
                    initDoingLedGoPay();
                    break;
            }
        }
    }

    /**
     * Cancels the timer and its task and drops both. Does nothing when neither exists.
     */
    private void clearTimer()
    {
        if (timer != null)
        {
            // Timer.cancel stops future ticks, but a tick already running finishes, so one more
            // countdown message may still reach the handler.
            timer.cancel();
            timer = null;
        }
        if (myTimerTask != null)
        {
            myTimerTask.cancel();
            myTimerTask = null;
        }
    }

    //未开始
    private void initNotYet(Date dateBeginTime)
    {
          /*    0  未开始                  */
        if(myEventViewModel!=null){
            // Uses the view model's latest server time when one was supplied, so repeated calls
            // count from the current time rather than the time given to the constructor.
            systemDate = myEventViewModel.getSystemDate();
        }
        noyet_rl.setVisibility(View.VISIBLE);
        doing_ledyes_rl.setVisibility(View.INVISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
        // Remaining milliseconds until the start. Example: start 10:00:00 and now 09:58:30 give
        // 90000, which the first tick shows as 01:29.
        long times = dateBeginTime.getTime() - systemDate.getTime();
        if (times <= 0)//时间已过
        {
            // The start has already passed: draw zeros and query the server now instead of
            // counting down.
            updateTime("0", "0", "0", "0", "0", "0", "0", "0");
            pollingIsLedYes();
        }
        else
        {
            // An existing task keeps running on the existing timer with the new remaining time; a
            // task is created only when none exists.
            if (myTimerTask == null)
            {
                myTimerTask = new MyTimerTask(times);
            }
            else
            {
                myTimerTask.setTimes(times);
            }
            // The first tick runs immediately and then every second. A new timer is made only when
            // none exists, because schedule rejects a task that is already scheduled.
            if (timer == null)
            {
                timer = new Timer();
                timer.schedule(myTimerTask, 0, 1000);
            }
        }


    }

    //已开始,签到绿色
    private void initDoingLedYes()
    {
        // In-progress panel with the end-match label. It is the only panel that lets the player
        // row open the match popup.
        noyet_rl.setVisibility(View.INVISIBLE);
        doing_ledyes_rl.setVisibility(View.VISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
        user_show_rl.setOnClickListener(this);
    }

    private void initDoingLedGoPay()
    {
        // Same panel as initDoingLedYes but used with the pay label. The row popup is disabled, so
        // the panel's own tap, routed by its label, is the only action.
        noyet_rl.setVisibility(View.INVISIBLE);
        doing_ledyes_rl.setVisibility(View.VISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
        user_show_rl.setOnClickListener(null);
    }

    //已开始,判断后,签到橙色,无图
    private void initDoingLedNo()
    {
        /*    2  比赛中                  */
        LogUtil.e(TAG, "initDoingLedNo()");
        // Shown from init when the start time has passed, or when the table query fails. This
        // method starts no further query.
        noyet_rl.setVisibility(View.INVISIBLE);
        doing_ledyes_rl.setVisibility(View.INVISIBLE);
        doing_ledno_rl.setVisibility(View.VISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
    }

    private void pollingIsLedYes()
    {
        // Queries only while a match is held. The answer switches to the in-progress panel or to
        // the table-not-confirmed panel.
        if (matchDetail != null)
        {
            matchqueryUnitState(matchDetail.getHallid(), matchDetail.getUnitcode());
        }
    }

    //比赛分数
    private void initScore(MatchDetail matchDetail)
    {
        /*    3  比赛分数                  */
        noyet_rl.setVisibility(View.INVISIBLE);
        // Shows the final score with the signed-in player's score on the left. In this method
        // sourceCode and targetcode mean left and right, not the source and target fields.
        doing_ledyes_rl.setVisibility(View.INVISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.VISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
        //显示分数
        String sourceCode, targetcode;
        if (SharePreferenceUtil.getUserKey(getActivity()).equals(matchDetail.getSourceaccount()))//主账号(忽略前标签)
        {
            sourceCode = matchDetail.getSourcescore();
            // A missing score, including the literal text "null", shows as 00. A one-digit score
            // gets a leading zero so two digit images can be drawn. Example: "7" becomes "07".
            if ("null".equals(sourceCode) || sourceCode == null)
            {
                sourceCode = "00";
            }
            else if (sourceCode.length() <= 1)
            {
                sourceCode = "0" + sourceCode;
            }


            targetcode = matchDetail.getTargetscore();
            if ("null".equals(targetcode) || targetcode == null)
            {
                targetcode = "00";
            }
            else if (targetcode.length() <= 1)
            {
                targetcode = "0" + targetcode;
            }
        }
        else//从账号(忽略前标签)
        {
            sourceCode = matchDetail.getTargetscore();
            if ("null".equals(sourceCode) || sourceCode == null)
            {
                sourceCode = "00";
            }
            else if (sourceCode.length() <= 1)
            {
                sourceCode = "0" + sourceCode;
            }

            targetcode = matchDetail.getSourcescore();
            if ("null".equals(targetcode) || targetcode == null)
            {
                targetcode = "00";
            }
            else if (targetcode.length() <= 1)
            {
                targetcode = "0" + targetcode;
            }
        }
        //显示分数
        if (sourceCode.equals(targetcode))
        {
            // Equal scores take the same path as a left win: left avatar in colour with the win
            // icon, right avatar greyed.
            win1_iv.setVisibility(View.VISIBLE);
            out1_iv.setVisibility(View.GONE);
            win2_iv.setVisibility(View.GONE);
            if (isHaveOut)
            {
                out2_iv.setVisibility(View.VISIBLE);
            }
            else
            {
                out2_iv.setVisibility(View.GONE);
            }

            // Avatars are chosen again by ownership so that the slot mapping matches initData,
            // with the user on the left.
            if (SharePreferenceUtil.getUserKey(getActivity()).equals(matchDetail.getSourceaccount()))
            {
                GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getSourceimg());
                GlideHelper.showCircleGrayscale(context, headimage_2_iv, matchDetail.getTargetimg());
            }
            else
            {
                GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getTargetimg());
                GlideHelper.showCircleGrayscale(context, headimage_2_iv, matchDetail.getSourceimg());
            }
        }
        else if (Integer.parseInt(sourceCode) > Integer.parseInt(targetcode))
        {
            // Compared as integers after padding, and the higher left score wins. Example: "12"
            // against "07" compares 12 > 7.
            win1_iv.setVisibility(View.VISIBLE);
            out1_iv.setVisibility(View.GONE);
            win2_iv.setVisibility(View.GONE);
            if (isHaveOut)
            {

                out2_iv.setVisibility(View.VISIBLE);
            }
            else
            {
                out2_iv.setVisibility(View.GONE);
            }

            if (SharePreferenceUtil.getUserKey(getActivity()).equals(matchDetail.getSourceaccount()))
            {
                GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getSourceimg());
                GlideHelper.showCircleGrayscale(context, headimage_2_iv, matchDetail.getTargetimg());
            }
            else
            {
                GlideHelper.showCircle(context, headimage_1_iv, matchDetail.getTargetimg());
                GlideHelper.showCircleGrayscale(context, headimage_2_iv, matchDetail.getSourceimg());
            }
        }
        else
        {
            // Right side wins: the icons and the colour/grey avatars are mirrored.
            win2_iv.setVisibility(View.VISIBLE);
            out2_iv.setVisibility(View.GONE);
            win1_iv.setVisibility(View.GONE);
            if (isHaveOut)
            {
                out1_iv.setVisibility(View.VISIBLE);
            }
            else
            {
                out1_iv.setVisibility(View.GONE);
            }

            if (SharePreferenceUtil.getUserKey(getActivity()).equals(matchDetail.getSourceaccount()))
            {
                GlideHelper.showCircleGrayscale(context, headimage_1_iv, matchDetail.getSourceimg());
                GlideHelper.showCircle(context, headimage_2_iv, matchDetail.getTargetimg());
            }
            else
            {
                GlideHelper.showCircleGrayscale(context, headimage_1_iv, matchDetail.getTargetimg());
                GlideHelper.showCircle(context, headimage_2_iv, matchDetail.getSourceimg());
            }
        }
        try
        {
            // Each digit character becomes an image name such as ball_myevent_table0, looked up
            // through FileUtil. Only the first two characters are drawn, so a score longer than
            // two digits shows its leading two.
            num_score_left1_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", sourceCode.substring(0, 1))));
            num_score_left2_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", sourceCode.substring(1, 2))));
            num_score_right1_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", targetcode.substring(0, 1))));
            num_score_right2_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", targetcode.substring(1, 2))));
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

        user_show_rl.setOnClickListener(null);
    }

    //比赛分数缴费
    private void initScorePay(MatchDetail matchDetail)
    {
        /*    4  比赛分数 缴费               */
        initScore(matchDetail);
        // The score panel plus the pay button, which onClick routes to payBill.
        btn_score_gopay.setVisibility(View.VISIBLE);
        user_show_rl.setOnClickListener(null);
    }

    //无比赛
    public void initNoDoing()
    {
        /*    5  无比赛                  */
        noyet_rl.setVisibility(View.INVISIBLE);
        // Public so a host can blank the row. Unlike the other panels, it also hides every win/out
        // icon, and it leaves the row's click listener as it was.
        doing_ledyes_rl.setVisibility(View.INVISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.VISIBLE);
        failfirstfinish_rl.setVisibility(View.INVISIBLE);
        win1_iv.setVisibility(View.INVISIBLE);
        out1_iv.setVisibility(View.INVISIBLE);
        win2_iv.setVisibility(View.INVISIBLE);
        out2_iv.setVisibility(View.INVISIBLE);
    }

    //比赛分数 缴费    首单未完成
    private void initFailfirstfinish()
    {
        /* 6     比赛分数 缴费   首单未完成              */
        noyet_rl.setVisibility(View.INVISIBLE);
        // Shown for an in-progress match whose isNoPay is "2"; the row popup is disabled.
        doing_ledyes_rl.setVisibility(View.INVISIBLE);
        doing_ledno_rl.setVisibility(View.INVISIBLE);
        score_rl.setVisibility(View.INVISIBLE);
        btn_score_gopay.setVisibility(View.INVISIBLE);
        nodoing_rl.setVisibility(View.INVISIBLE);
        failfirstfinish_rl.setVisibility(View.VISIBLE);
        user_show_rl.setOnClickListener(null);
    }

    /**
     * 更新倒计时的分、秒数字图片
     */
    private void updateTime(String day1, String day2, String hour1, String hour2, String minute1, String minute2, String second1, String second2)
    {
        // Only the minute and second digits are drawn. The day and hour arguments are accepted but
        // not shown, so a countdown longer than an hour displays minutes modulo 60. Each drawn
        // argument must be one digit character that names an existing image.
        try
        {
            num_minute1_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", minute1)));
            num_minute2_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", minute2)));
            num_second1_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", second1)));
            num_second2_iv.setImageResource(FileUtil.getTableNumber(String.format("ball_myevent_table%s", second2)));
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */
    public void updateData(MatchDetail matchDetail, boolean isHaveOut)
    {
        // Replaces the held match and the out-icon flag, then reclassifies and redraws. Passing
        // null shows the empty row.
        this.matchDetail = matchDetail;
        this.isHaveOut = isHaveOut;
        init(matchDetail);
    }

    /**
     * @描述:清除匹配badge数据
     */
    public void clearData()
    {
        // Acts only while a match is held. It drops the match, resets both slots to placeholders,
        // removes the avatar and handicap listeners, and shows the no-match panel.
        if (matchDetail != null)
        {
            matchDetail = null;
            GlideHelper.showCircle(context, headimage_1_iv, R.drawable.ball_myevent_nouser);
            GlideHelper.showCircle(context, headimage_2_iv, R.drawable.ball_myevent_nouser);
            headnickname_1_tv.setText("");
            headnickname_2_tv.setText("");
            iv_rank_1.setVisibility(View.INVISIBLE);
            win1_iv.setVisibility(View.INVISIBLE);
            out1_iv.setVisibility(View.INVISIBLE);
            iv_rank_2.setVisibility(View.INVISIBLE);
            win2_iv.setVisibility(View.INVISIBLE);
            out2_iv.setVisibility(View.INVISIBLE);
            iv_ishaveball.setImageResource(R.drawable.ball_myevent_table_noball);
            iv_ishaveball.setOnClickListener(null);
            rlay_ball_myevent_right.setOnClickListener(null);
            rlay_ball_myevent_left.setOnClickListener(null);
            initNoDoing();
        }
    }

    /**
     * @描述:获取比赛名片并弹窗显示
     */
    private void getMatchCard(String useraccount)
    {
        // Requests the player card for the given account and shows it in a CompetitionPopupWindow
        // when it arrives.
        baseHttp.api.userMatchCard(useraccount).subscribe(
                newSubscriber(new Consumer<MatchPlayerInfo>()
                {
                    @Override
                    public void accept(MatchPlayerInfo matchPlayerInfo) throws Exception
                    {
                        CompetitionPopupWindow.getInstance(getActivity(), matchPlayerInfo, baseHttp).show();
                    }
                }));
    }

    /**
     * 获取账单
     */
    private void payBill(String useraccount, int matchdetailid)
    {
        // Wraps the returned bill in a new BillInfoV3 and converts its wx part into row data
        // through BillInfoHelper. It then opens WXPayEntryActivity marked as a match payment. On
        // error, the error's message is shown.
        baseHttp.api.payBill(useraccount, matchdetailid).subscribe(
                newSubscriber(new Consumer<BillInfoV3.ReturnResultBean>()
                {
                    @Override
                    public void accept(BillInfoV3.ReturnResultBean billInfo) throws Exception
                    {
                        BillInfoV3 billInfoV3 = new BillInfoV3();
                        billInfoV3.setReturnResult(billInfo);
                        billInfoV3.setRowsData(BillInfoHelper.wxBeanToRowsDataList(billInfo.getWx()));
                        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                        intent.putExtra("DATA_INTYPE", "DATA_TYPE_MATCHING");
                        intent.putExtra("DATA_BILLINFO", billInfoV3);
                        startActivity(intent);
                    }
                }, new OnError()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        showMsgTipManagerRemind(e.getMessage());
                    }
                }));
    }


    private void matchqueryUnitState(int hallid, String unitcode)
    {
        // Asks about the table in the given hall. Any success, whatever string it returns,
        // relabels the button to end the match and shows the in-progress panel. Any error shows
        // the table-not-confirmed panel.
        baseHttp.api.matchqueryUnitState(hallid, unitcode).subscribe(
                newSubscriber(new Consumer<String>()
                {
                    @Override
                    public void accept(String result) throws Exception
                    {
                        sign_ledyes_txt_tv.setText("结束比赛");
                        initDoingLedYes();
                    }
                }, new OnError()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        initDoingLedNo();
                    }
                }));
    }

    /**
     * @描述:清楚输赢图标
     */
    public void clearWinOut()
    {
        // Hides all four win/out icons. initData calls this before every redraw.
        win1_iv.setVisibility(View.INVISIBLE);
        out1_iv.setVisibility(View.INVISIBLE);
        win2_iv.setVisibility(View.INVISIBLE);
        out2_iv.setVisibility(View.INVISIBLE);
    }

    /**
     * Countdown tick that runs on the Timer's background thread. It cannot touch views, so it
     * packs zero-padded day, hour, minute and second strings into a Message for handler. times
     * holds the milliseconds left.
     */
    class MyTimerTask extends TimerTask
    {

        private long times = 0;

        public MyTimerTask(long times)
        {
            this.times = times;
        }

        public long getTimes()
        {
            return times;
        }

        /**
         * Called from initNotYet while the timer thread may be ticking; the next tick decrements
         * the new value.
         */
        public void setTimes(long times)
        {
            this.times = times;
        }

        @Override
        public void run()
        {
            // Decrements before computing, so the first tick, which runs immediately, already
            // shows one second less than the remaining time.
            times -= 1000;
            // Splits times into whole days, hours, minutes and seconds by subtracting the larger
            // units. Example: 3724000 gives day 0, hour 1, minute 2, second 4. Any value from -999
            // to 999 reads as all zeros, because integer division truncates toward zero.
            long day = times / 1000 / 60 / 60 / 24;
            long hour = times / 1000 / 60 / 60 - 24 * day;
            long minute = times / 1000 / 60 - 60 * hour - 24 * 60 * day;
            long second = times / 1000 - 24 * 60 * 60 * day - 60 * 60 * hour - 60 * minute;
            String dayshow;
            // Each field is padded to two characters because handler reads its first and second
            // characters. A day count of 100 or more keeps three characters, and only the first
            // two are read.
            if (day == 0)
            {
                dayshow = "00";
            }
            else if (day < 10)
            {
                dayshow = "0" + day;
            }
            else
            {
                dayshow = "" + day;
            }
            String hourshow;
            if (hour == 0)
            {
                hourshow = "00";
            }
            else if (hour < 10)
            {
                hourshow = "0" + hour;
            }
            else
            {
                hourshow = "" + hour;
            }
            String minuteshow;
            if (minute == 0)
            {
                minuteshow = "00";
            }
            else if (minute < 10)
            {
                minuteshow = "0" + minute;
            }
            else
            {
                minuteshow = "" + minute;
            }
            String secondshow;
            if (second == 0)
            {
                secondshow = "00";
            }
            else if (second < 10)
            {
                secondshow = "0" + second;
            }
            else
            {
                secondshow = "" + second;
            }
            String time = String.format("%s:%s:%s", hourshow, minuteshow, secondshow);
            Message message = new Message();
            message.what = HANDLER_NOYET_TIME;
            Bundle bundle = new Bundle();
            bundle.putString("day", dayshow);
            bundle.putString("hour", hourshow);
            bundle.putString("minute", minuteshow);
            bundle.putString("second", secondshow);
            message.setData(bundle);

            // The message is delivered on the handler's thread, where the views may be changed.
            handler.sendMessage(message);
        }
    }

    /**
     * Created when the fragment object is constructed, so it delivers on the Looper of the thread
     * that built the fragment. HANDLER_NOYET_TIME redraws the countdown; HANDLER_FINISH enables
     * taps on the in-progress panel and stops the timer.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case HANDLER_FINISH:
                    // Uses instance rather than this, because inside the Handler, this is the
                    // Handler.
                    doing_ledyes_rl.setOnClickListener(instance);
                    clearTimer();
                    break;
                case HANDLER_NOYET_TIME:
                {
                    String hour = msg.getData().getString("hour");
                    String minute = msg.getData().getString("minute");
                    String day = msg.getData().getString("day");
                    String second = msg.getData().getString("second");
                    // All four fields are required, and each needs at least two characters for the
                    // substring calls that follow.
                    if (hour != null && minute != null && day != null && second != null)
                    {
                        updateTime(day.substring(0, 1), day.substring(1, 2), hour.substring(0, 1), hour.substring(1, 2), minute.substring(0, 1), minute.substring(1, 2), second.substring(0, 1), second.substring(1, 2));
                        // The countdown ends when the day, hour, minute and second fields all read
                        // zero. The timer is then cancelled and the table state is requested once.
                        if (Integer.parseInt(day) <= 0 && Integer.parseInt(hour) <= 0 && Integer.parseInt(minute) <= 0 && Integer.parseInt(second) <= 0)
                        {
                            clearTimer();
                            pollingIsLedYes();
                        }
                    }
                }
                break;
            }
        }
    };

}
