/*
 * Drives the main screen: a bottom bar of three tabs, a home fragment and a personal fragment
 * sharing one container, a red badge for unread messages, and the background message service.
 * initData must run after the binding, dialog factory and HTTP client are set, because it reads
 * the binding and starts the version check. The version callback queries the user's match, and
 * only then is the home fragment's data loaded. Tab highlighting lives in five ObservableBooleans
 * that clickNavStyle always sets together. Results from screens started here come back through
 * onActivityResult, which compares the static oldMatchState and newMatchState strings to choose
 * between refreshing the whole list and updating a single item.
 */
package com.seldanex.billiards.modelview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.ball.MyEventActivity;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.databinding.MainBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.fragments.HomeFragment;
import com.seldanex.billiards.fragments.PersonssFragment;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.Match;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.model.ZxingModel;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.servers.ExampleClient;
import com.seldanex.billiards.servers.MsgService;
import com.seldanex.billiards.sqlitepal.MsgManager;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.ChoosePhotoHelper;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.Utils;
import com.seldanex.billiards.version.IVersion;
import com.seldanex.billiards.version.VersionHelper;

import io.reactivex.functions.Consumer;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements six of the IActivityLifeCycle callbacks. The Context passed in must be the
 * MainActivity itself: the base constructor casts it to BaseActivity, and the fragment methods
 * cast it to MainActivity.
 */
public   class MainViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnResume, IActivityLifeCycle.OnPause, IActivityLifeCycle.OnDestroy, IActivityLifeCycle.BroadMessage, IActivityLifeCycle.OnActivityResult, IActivityLifeCycle.OnKeyDown {

    /**
     * Request codes 4 to 6 are matched again in onActivityResult alongside 10, 66, 1000, 1001 and
     * 1002, so any new code must avoid all of these.
     */
    public static final int RESULT_BALL_PEOPLE = 0x4;//进入球友界面
    public static final int RESULT_BALL_MATCH = 0x5;//进入赛事界面
    public final static int RESULT_EVENTDETAIL = 0x6;//赛事详情界面
    /**
     * Tab highlight flags read by the layout. Home and me each have an icon flag and a text flag
     * that always move together; the ball tab has only an icon flag.
     */
    public final ObservableBoolean homeIVSelected = new ObservableBoolean(false);
    public final ObservableBoolean homeTVSelected = new ObservableBoolean(false);
    public final ObservableBoolean ballIVSelected = new ObservableBoolean(false);
    public final ObservableBoolean meIVSelected = new ObservableBoolean(false);
    public final ObservableBoolean meTVSelected = new ObservableBoolean(false);
    /**
     * Created in initData by setDefaultFragment. Several callbacks below use it directly, so they
     * expect initData to have run first.
     */
    private HomeFragment homeFragment;
    /**
     * Created on the first tap of the me tab; after that it is only hidden and shown.
     */
    private PersonssFragment personalFragment;



    /**
     * Created once, on the first setMsgState call, and reused afterwards.
     */
    private QBadgeView badgeViewBall;

    /**
     * These are public and static, so any class can write them and the values outlive this
     * instance. onActivityResult treats "0" as a case of its own and compares the two values.
     */
    public static String oldMatchState = "0";
    public static String newMatchState = "0";
    public MainViewModel(Context applicationContext) {
        super(applicationContext);

    }


    @Override
    protected MainBinding getViewBinding() {
        return (MainBinding) viewBinding;
    }

    /**
     * Order matters: the home fragment must already exist when the version callback reaches
     * initHomeData, which only loads data if the fragment is there.
     */
    public void initData() {
        clickNavStyle(true, false, false);
        setListener();
        //长链接
        initLongConnection();
        setDefaultFragment();
        // 修改版本
        checkVersion();

    }

    /**
     * 长链接服务
     */
    private void initLongConnection() {
        // The user key is appended to ExampleClient.UriBase and stored in the static
        // ExampleClient.Uri before startService, so the address is in place when the service
        // starts.
        String Urine = SharePreferenceUtil.getUserKey(mContext);
        ExampleClient.Uri = ExampleClient.UriBase + Urine;
        Intent intent = new Intent(mContext, MsgService.class);
        mContext.startService(intent);
    }

    private void initHomeData() {
        // Does nothing until setDefaultFragment has created the fragment. Otherwise it passes the
        // context and the binding's mask view.
        if (homeFragment != null)
            homeFragment.initData(mContext, getViewBinding().mainMaskV);
    }

    /**
     * True from onResume until onPause. getMessage refreshes the badge only while it is true.
     */
    public boolean isForeground = false;

    @Override
    public void onResume() {
        isForeground = true;
        setMsgState();

    }

    /**
     * Attaches the badge to the ball tab container on the first call and reuses it afterwards,
     * then refreshes its red hint for the current user's "update" messages.
     */
    private void setMsgState() {

        if (badgeViewBall == null) {
            badgeViewBall = MsgManager.createBadgeView(mContext, getViewBinding().mainBallimgRl);
        }
        MsgManager.msgRedHintShow("update", badgeViewBall, "" + SharePreferenceUtil.getUserKey(mContext));
    }

    @Override
    public void getMessage(Intent intent) {
        // Only a main-page intent of type "DATA_SIGN" whose data is "1" touches the home fragment.
        // A main-page intent of any other type does nothing. Every intent not addressed to the
        // main page just refreshes the badge, and only while the screen is in the foreground.
        String sendPage = intent.getStringExtra("SEND_PAGE");
        if ("SEND_PAGE_MAIN".equals(sendPage)) {
            String dataType = intent.getStringExtra("DATA_TYPE");
            if ("DATA_SIGN".equals(dataType)) {
                String successFail = intent.getStringExtra("data");
                if (successFail != null && "1".equals(successFail)) {
                    homeFragment.setApprovehead(successFail);
                    homeFragment.updateItemState();
                }
            }

        } else {
            if (isForeground) {
                setMsgState();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Calls ExampleClient.closeAll, then stops the same service that initLongConnection
        // started.
        ExampleClient.closeAll();
        Intent intent = new Intent(mContext, MsgService.class);
        mContext.stopService(intent);
    }

    /**
     * 监听器
     */
    private void setListener() {
        // On press, the ball icon switches to its pressed image. Returning false leaves the touch
        // unconsumed, so the view's own click handling still runs.
        getViewBinding().mainBallimgRl.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getViewBinding().mainBallIv.setImageResource(R.drawable.home_smallball2);
                        break;
                }
                return false;
            }
        });
    }

    //点击首页
    public final void onClickHome(View view) {
        // Highlights home only, then shows the home fragment and hides the personal one.
        clickNavStyle(true, false, false);
        clickNavFragmentHome();
    }

    //点击球
    public final void onClickBall(View view) {
        // The ball highlight is added to the current tab. Coming from home, home stays lit; from
        // any other state, me stays lit. onActivityResult later reads homeIVSelected to decide
        // which tab to restore.
        if (homeIVSelected.get()) {
            clickNavStyle(true, true, false);
        } else {
            clickNavStyle(false, true, true);
        }
        //消息全部标记为已读
        MsgManager.updateReadAll("update", SharePreferenceUtil.getUserKey(mContext));
        MsgManager.updateReadAll("dialog", SharePreferenceUtil.getUserKey(mContext));
        // If preferences record a match, this opens the match screen with the saved match id.
        // Otherwise it opens the player screen with the user key. Each path uses its own request
        // code so that the result can be told apart.
        if (SharePreferenceUtil.getIsHaveMatch(mContext)) {
            Intent intent = new Intent(mContext, MyEventActivity.class);
            intent.putExtra("DATA_MATCHID", SharePreferenceUtil.getMatchid(mContext));
            intent.putExtra("INTYPE_ACTIVITY", "0");
            ((Activity) mContext).startActivityForResult(intent, RESULT_BALL_MATCH);
            ((Activity) mContext).overridePendingTransition(R.anim.leftin, R.anim.leftout);
        } else {
            Intent intent = new Intent(mContext, EveryPeopleFromHomeActivity.class);
            intent.putExtra("INTYPE_ACTIVITY", "1");
            intent.putExtra("DATE_USERACCOUNT", getUserKey());
            ((Activity) mContext).startActivityForResult(intent, RESULT_BALL_PEOPLE);
        }
    }

    //点击我的
    public final void onClickMe(View view) {
        clickNavStyle(false, false, true);
        clickNavFragmentHomeMe();
    }


    /**
     * Sets all five flags in one call, with each text flag copying its icon flag. For example,
     * (true, true, false) lights the home icon, the home text and the ball icon, and clears both
     * me flags.
     */
    private void clickNavStyle(boolean homeIVSelected, boolean ballIVSelected, boolean meSelected) {
        this.homeIVSelected.set(homeIVSelected);
        this.homeTVSelected.set(homeIVSelected);
        this.ballIVSelected.set(ballIVSelected);
        this.meIVSelected.set(meSelected);
        this.meTVSelected.set(meSelected);
    }

    /**
     * Uses replace, so the container holds only the new home fragment. It uses plain commit,
     * which, unlike the commitAllowingStateLoss in the tab switches, throws if the activity has
     * already saved its state.
     */
    private void setDefaultFragment() {
        FragmentManager fm = ((MainActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        homeFragment = new HomeFragment();
        transaction.replace(R.id.main_container_fragment, homeFragment);
        transaction.commit();
    }
    /**
     * Adds the home fragment only if it is missing, hides the personal fragment if it exists, then
     * shows home. commitAllowingStateLoss lets the switch go through even after the activity's
     * state has been saved.
     */
    private void clickNavFragmentHome() {
        FragmentManager fm = ((MainActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.main_container_fragment, homeFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
        transaction.show(homeFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Mirror of clickNavFragmentHome: hides home if present, adds the personal fragment only the
     * first time, then shows it.
     */
    private void clickNavFragmentHomeMe() {
        FragmentManager fm = ((MainActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (personalFragment == null) {
            personalFragment = new PersonssFragment();
            transaction.add(R.id.main_container_fragment, personalFragment);
        }
        transaction.show(personalFragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * 检查修改版本号
     */
    private void checkVersion() {
        // Passes the installed version name to VersionHelper. The lambda is its callback, and the
        // match query, and therefore initHomeData, is started only from that callback.
        VersionHelper versionHelper = new VersionHelper(mContext, baseHttp, mDialogFactory);
        versionHelper.checkVersion(Utils.getVersionName(mContext), () -> {
            //判断有赛事，没赛事，没赛事的话，赛事状态标志为0
            userQueryMatch(getUserKey());
        });
    }


    @Override
    public void onPause() {
        // Stops badge refreshes from getMessage until the next onResume.
        isForeground = false;
    }

    //返回案件处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens an exit confirmation whose OK finishes every activity held by
        // ActivityCollector. The method returns false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.exit_app), new ConfirmDialogInterface.OnOkListener() {
                @Override
                public void onOkListener(DialogInterface dialog) {
                    ActivityCollector.finishAll();

                }
            });
        }
        return false;
    }

    /**
     * type:0表示点击赛事，1表示扫球友的结果
     */
    private int isHaveMatchClickType = 0;


    /**
     * Both the success handler and the error handler end with initHomeData, so the home list loads
     * whether or not a match is found. Any error takes the error path. It clears sign messages for
     * "0", then either saves the match state as "0" with an empty id and checks for unpaid bills,
     * or opens the player screen, depending on isHaveMatchClickType.
     */
    private void userQueryMatch(String useraccount) {
        baseHttp.api.userQueryMatch(useraccount).
                subscribe(baseHttp.newSubscriber(new Consumer<Match>() {
                    @Override
                    public void accept(Match matchInfo) throws Exception {

                        // isHaveMatchClickType 0 records the match and may prompt; any other value
                        // opens the match screen at once.
                        if (isHaveMatchClickType == 0) {
                            querymatchByuserkey0(matchInfo);

                        } else {
                            querymatchByuserkey1(matchInfo);
                        }
                        initHomeData();
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        MsgManager.clearSignMessage("0");
                        if (isHaveMatchClickType == 0) {
                            SharePreferenceUtil.saveMatchState(mContext, "0", "");
                            isNotPay();
                        } else {
                            Intent intent = new Intent(mContext, EveryPeopleFromHomeActivity.class);
                            intent.putExtra("INTYPE_ACTIVITY", "1");
                            intent.putExtra("DATE_USERACCOUNT", getUserKey());
                            ((Activity) mContext).startActivityForResult(intent, RESULT_BALL_PEOPLE);
                        }
                        initHomeData();
                    }
                }));
    }

    /**
     * A match state of "0" is saved as a present match without any prompt. Any other state shows a
     * dialog whose OK opens the match screen with this id. The state is also saved immediately,
     * not when OK is pressed.
     */
    private void querymatchByuserkey0(Match matchInfo) {
        if (matchInfo != null) {
            // The numeric id is concatenated with "" to turn it into the string key for clearing
            // sign messages.
            MsgManager.clearSignMessage(matchInfo.getId() + "");
        }
        if ("0".equals(matchInfo.getState())) {
            SharePreferenceUtil.saveMatchState(mContext, "1", matchInfo.getId() + "");
        } else {
            mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.match_doing), new ConfirmDialogInterface.OnOkListener() {
                @Override
                public void onOkListener(DialogInterface dialog) {
                    Intent intent = new Intent(mContext, MyEventActivity.class);
                    intent.putExtra("DATA_MATCHID", matchInfo.getId() + "");
                    intent.putExtra("INTYPE_ACTIVITY", "0");
                    ((Activity) mContext).startActivityForResult(intent, RESULT_BALL_MATCH);
                    ((Activity) mContext).overridePendingTransition(R.anim.leftin, R.anim.leftout);
                }
            });
            SharePreferenceUtil.saveMatchState(mContext, "1", matchInfo.getId() + "");
        }


    }

    /**
     * Opens the match screen directly with the match id, using the same request code and slide
     * animation as onClickBall.
     */
    private void querymatchByuserkey1(Match matchInfo) {
        Intent intent = new Intent(mContext, MyEventActivity.class);
        intent.putExtra("DATA_MATCHID", matchInfo.getId() + "");
        intent.putExtra("INTYPE_ACTIVITY", "0");
        ((Activity) mContext).startActivityForResult(intent, RESULT_BALL_MATCH);
        ((Activity) mContext).overridePendingTransition(R.anim.leftin, R.anim.leftout);
    }


//////////////////未完成的账单//////////////////

    private void isNotPay() {
        // Fetches the user's unpaid bill. A bill state of 0 shows nothing; any other state shows
        // the bill dialog, whose OK opens the payment options. The error handler does nothing, so
        // a failed fetch shows no message.
        baseHttp.api.getNotPayBillByUserKey(getUserKey()).
                subscribe(baseHttp.newSubscriber(new Consumer<Object>() {
                    @Override
                    public void accept(Object payBill) throws Exception {
                        final BillInfoV3 billInfoV3 = BillInfoHelper.getBillInfoV3(payBill);
                        BillInfoHelper billInfoHelper = new BillInfoHelper(
                                BillInfoHelper.getBillInfoV3(payBill));
                        //显示账单
                        if (billInfoHelper.getBillState() != 0) {
                            BillInfoHelper.showPayBillDialog(mDialogFactory, mContext, billInfoV3,
                                    new ConfirmDialogInterface.OnOkListener() {
                                        @Override
                                        public void onOkListener(DialogInterface dialog) {
                                            //跳转到支付方式
                                            BillInfoHelper.showPayBill(mContext, billInfoV3);
                                        }
                                    }, null);

                        }


                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
    /**
     * 比赛卡片界面
     *
     * @param userAccount
     */
    private void getMatchCard(String userAccount) {

        // Shows the match card popup for the account and stores it in the home fragment, which
        // later returns it for the photo results 1000 to 1002. A failure shows the error's message
        // as a tip.
        baseHttp.api.userMatchCard(userAccount).subscribe(
                baseHttp.newSubscriber(new Consumer<MatchPlayerInfo>() {
                    @Override
                    public void accept(MatchPlayerInfo matchPlayerInfo) throws Exception {
                        //填充数据
                        homeFragment.setCompetitionPopupWindow(
                                CompetitionPopupWindow.getInstance(mContext, matchPlayerInfo, baseHttp).show());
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
        // -1 is Activity.RESULT_OK, which every branch except the photo codes 1000 to 1002
        // requires. Those codes pass resultCode on to the photo helper unchanged.
        if (requestCode == 10 && resultCode == -1) {
            //意见反馈
            String mybillheart = data.getStringExtra("ACTIVITY_RESULT");
            // A returned "1" shows the thanks tip for 1000 ms; any other value or a missing extra
            // shows nothing.
            if ("1".equals(mybillheart)) {
                MsgTipManager.show(mContext, 2, "感谢您的宝贵意见！", 1000, null);
            }
        } else if (requestCode == MainViewModel.RESULT_EVENTDETAIL && resultCode == -1) {
            // Worked cases: old "0" and new "3" give a full autoRefresh. Old "2" and new "0" reset
            // oldMatchState to "0" and refresh. Old "2" and new "3" only update the item. Equal
            // values do nothing.
            if ("0".equals(oldMatchState)) {
                if (!"0".equals(newMatchState)) {
                    homeFragment.xListView.autoRefresh();
                }
            } else if ("0".equals(newMatchState)) {
                if (!"0".equals(oldMatchState)) {
                    oldMatchState = "0";
                    homeFragment.xListView.autoRefresh();

                }
            } else {
                if (!oldMatchState.equals(newMatchState)) {
                    homeFragment.updateItemState();
                }

            }
        } else if (requestCode == MainViewModel.RESULT_BALL_MATCH && resultCode == -1) {
            // Unlike the event-detail case, a change from "2" to "0" here only updates the item
            // and does not reset oldMatchState.
            if ("0".equals(oldMatchState)) {
                if (!"0".equals(newMatchState)) {
                    homeFragment.xListView.autoRefresh();
                }
            } else {
                if (!oldMatchState.equals(newMatchState)) {
                    homeFragment.updateItemState();
                }

            }
            // Clears the ball highlight and relights whichever tab onClickBall left lit, without
            // switching fragments.
            if (homeIVSelected.get()) {
                clickNavStyle(true, false, false);
            } else {
                clickNavStyle(false, false, true);
            }
        }
        else if (requestCode == MainViewModel.RESULT_BALL_PEOPLE && resultCode == -1) {
            if ("0".equals(oldMatchState)) {
                if (!"0".equals(newMatchState)) {
                    homeFragment.xListView.autoRefresh();
                }
            } else {
                if (!oldMatchState.equals(newMatchState)) {
                    homeFragment.updateItemState();
                }
            }
            // A missing extra reads as false, which both relights home and switches to the home
            // fragment. true only restores the previous highlight.
            Boolean isBack = data.getBooleanExtra("isBack", false);
            if (isBack) {
                if (homeIVSelected.get()) {
                    clickNavStyle(true, false, false);
                } else {
                    clickNavStyle(false, false, true);
                }
            } else {
                clickNavStyle(true, false, false);
                clickNavFragmentHome();
            }

        } else if (requestCode == 66 && resultCode == -1) {
            //ZXING
            ZxingModel model = data.getParcelableExtra("date");
            // A state of 0 opens the match card only when the content equals that exact text; any
            // other content with state 0 does nothing.
            if (model.getState() == 0) {
                if ("头像未审核".equals(model.getContent())) {
                    getMatchCard(getUserKey());

                }
            } else {
                //扫描成功
                homeFragment.updateItemState();
            }
        } else if (requestCode == 1000) {
            //图片选择结果交给比赛卡片处理
            CompetitionPopupWindow competitionPopupWindow = homeFragment.getCompetitionPopupWindow();
            // Codes 1000, 1001 and 1002 are all forwarded to the match card's photo helper.
            // Nothing happens if the popup or its helper is absent, and cancelled results are
            // forwarded as well.
            if (competitionPopupWindow != null) {
                ChoosePhotoHelper choosePhotoHelper = competitionPopupWindow.getChoosePhotoHelper();
                if (choosePhotoHelper != null) {
                    choosePhotoHelper.doingfromResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 1001) {
            CompetitionPopupWindow competitionPopupWindow = homeFragment.getCompetitionPopupWindow();
            if (competitionPopupWindow != null) {
                ChoosePhotoHelper choosePhotoHelper = competitionPopupWindow.getChoosePhotoHelper();
                if (choosePhotoHelper != null) {
                    choosePhotoHelper.doingfromResult(requestCode, resultCode, data);
                }
            }

        } else if (requestCode == 1002) {
            CompetitionPopupWindow competitionPopupWindow = homeFragment.getCompetitionPopupWindow();
            if (competitionPopupWindow != null) {
                ChoosePhotoHelper choosePhotoHelper = competitionPopupWindow.getChoosePhotoHelper();
                if (choosePhotoHelper != null) {
                    choosePhotoHelper.doingfromResult(requestCode, resultCode, data);
                }

            }
        }
    }

}
