/*
 * Opens the challenge win-or-loss screen. onCreate reads nine match and player values from the
 * intent, binds home_table_selectwinorfail to a SelectWinOrFailViewModel and hands it the values
 * through initData. The view model is also registered as the lifecycle listener. onStart and
 * onPause forward to the base class's mOnStart and mOnPause callbacks.
 */
package com.seldanex.billiards.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HomeTableSelectwinorfailBinding;
import com.seldanex.billiards.modelview.ball.SelectWinOrFailViewModel;

/**
 * 挑战记分员记分
 */

public class BRSelectWinOrFailActivity extends BaseActivity {
    /**
     * The text of this key is DATA_MATCH_ID, unlike the constant of the same name in
     * BRSetScoreActivity, so a sender must use the constant of the screen it opens.
     */
    public static final String DATA_MATCH_ID = "DATA_MATCH_ID";  //比赛ID
    public static final String DATA_MATCHDETAIL_ID = "DATA_MATCHDETAIL_ID"; //比赛局ID
    public static final String DATA_MATCH_SOURCEACCOUNT = "DATA_MATCH_SOURCEACCOUNT"; //挑战的ACCOUNT
    public static final String DATA_MATCH_TARGETACCOUNT = "DATA_MATCH_TARGETACCOUNT";  //被挑战的ACCOUNT
    public static final String DATA_MATCH_SOURCEIMG = "DATA_MATCH_SOURCEIMG";  //挑战的头像
    public static final String DATA_MATCH_TARGETIMG = "DATA_MATCH_TARGETIMG";  //被挑战的头像
    public static final String DATA_MATCH_SOURCENICK = "DATA_MATCH_SOURCENICK";  //挑战的昵称
    public static final String DATA_MATCH_TARGENICK = "DATA_MATCH_TARGENICK";  // 被挑战的昵称
    public static final String DATA_MATCH_TYPE = "DATA_MATCH_TYPE";  //模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extra the sender left out comes back as null and is passed on to initData unchanged.
        Intent intent = getIntent();
        String matchId = intent.getStringExtra(DATA_MATCH_ID);
        String matchDetailId = intent.getStringExtra(DATA_MATCHDETAIL_ID);
        String sourceaccount = intent.getStringExtra(DATA_MATCH_SOURCEACCOUNT);
        String targetaccount = intent.getStringExtra(DATA_MATCH_TARGETACCOUNT);
        String sourceimg = intent.getStringExtra(DATA_MATCH_SOURCEIMG);
        String targetimg = intent.getStringExtra(DATA_MATCH_TARGETIMG);
        String sourcenick = intent.getStringExtra(DATA_MATCH_SOURCENICK);
        String targenick = intent.getStringExtra(DATA_MATCH_TARGENICK);
        String matchType = intent.getStringExtra(DATA_MATCH_TYPE);

        HomeTableSelectwinorfailBinding homeTableSelectwinorfailBinding = DataBindingUtil.setContentView(this,
                R.layout.home_table_selectwinorfail);

        SelectWinOrFailViewModel selectWinOrFailViewModel = new SelectWinOrFailViewModel(context);
        homeTableSelectwinorfailBinding.setSelecteWinOrFailInfo(selectWinOrFailViewModel);
        // The binding, HTTP helper and dialog factory are all attached before initData, so they
        // are in place when the launch values arrive.
        selectWinOrFailViewModel.setViewBinding(homeTableSelectwinorfailBinding);
        selectWinOrFailViewModel.setBaseHttp(baseHttp);
        selectWinOrFailViewModel.setmDialogFactory(mDialogFactory);
        // Registration happens in onCreate, which runs before onStart and onPause, the two methods
        // that call through mOnStart and mOnPause.
        setLifeCycleListener(selectWinOrFailViewModel);
        selectWinOrFailViewModel.initData(matchId, matchDetailId, sourceaccount, targetaccount,
                sourceimg, targetimg, sourcenick, targenick, matchType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This call comes after super.onStart(), so the base class's own start work runs first.
        mOnStart.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOnPause.onPause();
    }
}
