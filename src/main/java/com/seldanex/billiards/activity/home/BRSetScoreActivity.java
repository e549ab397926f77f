/*
 * Opens a score-setting screen. onCreate reads nine match and player values from the intent and
 * binds home_table_setscore to a SetScoreViewModel. It attaches the binding, the HTTP helper and
 * the dialog factory, and then passes the values to initData. No lifecycle listener is registered
 * here, and onStart only applies the right-in, left-out transition.
 */
package com.seldanex.billiards.activity.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HomeTableSetscoreBinding;
import com.seldanex.billiards.modelview.ball.SetScoreViewModel;

/**
 * 描述	:  裁判记分/挑战记分员
 */

public class BRSetScoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The text of this key is DATA_MATCHE_ID, so an intent filled using
     * BRSelectWinOrFailActivity.DATA_MATCH_ID would leave matchId null here.
     */
    public static final String DATA_MATCH_ID = "DATA_MATCHE_ID";  //比赛ID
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
        Intent intent = getIntent();
        // getStringExtra returns null for any missing extra, and such nulls reach initData as they
        // are.
        String matchId = intent.getStringExtra(DATA_MATCH_ID);
        String matchDetailId = intent.getStringExtra(DATA_MATCHDETAIL_ID);
        String sourceaccount = intent.getStringExtra(DATA_MATCH_SOURCEACCOUNT);
        String targetaccount = intent.getStringExtra(DATA_MATCH_TARGETACCOUNT);
        String sourceimg = intent.getStringExtra(DATA_MATCH_SOURCEIMG);
        String targetimg = intent.getStringExtra(DATA_MATCH_TARGETIMG);
        String sourcenick = intent.getStringExtra(DATA_MATCH_SOURCENICK);
        String targenick = intent.getStringExtra(DATA_MATCH_TARGENICK);
        String matchType = intent.getStringExtra(DATA_MATCH_TYPE);

        HomeTableSetscoreBinding homeTableSetscoreBinding = DataBindingUtil.setContentView(this, R.layout.home_table_setscore);
        SetScoreViewModel setScoreViewModel = new SetScoreViewModel(context);
        homeTableSetscoreBinding.setSetScoreInfo(setScoreViewModel);
        setScoreViewModel.setViewBinding(homeTableSetscoreBinding);
        setScoreViewModel.setBaseHttp(baseHttp);
        setScoreViewModel.setmDialogFactory(mDialogFactory);
        // initData comes last, so the binding and helpers set just above are in place when it
        // runs.
        setScoreViewModel.initData(matchId, matchDetailId, sourceaccount, targetaccount,
                sourceimg, targetimg, sourcenick, targenick, matchType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The transition is applied on every onStart, including returns from other screens, not
        // only on the first launch.
        this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
