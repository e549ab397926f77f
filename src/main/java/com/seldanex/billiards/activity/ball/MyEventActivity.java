/*
 * Shows the "my event" screen for one match. The entry type and match id are read from the saved
 * state after recreation, otherwise from the launching intent. Both are passed to a
 * MyEventViewModel, which is bound to the layout and given the HTTP helper and dialog factory.
 * Lifecycle, result and start events are forwarded to BaseActivity's listener fields.
 * onSaveInstanceState writes both values back under the same keys, so they survive recreation.
 */
package com.seldanex.billiards.activity.ball;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.BallMyeventBinding;
import com.seldanex.billiards.modelview.ball.MyEventViewModel;

/**
 * 我的赛事
 */

public class MyEventActivity extends BaseActivity {
    private static final String TAG = "MyEventViewModel";
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    /**
     * Holds INTYPE_HOME or INTYPE_DETAIL. It stays null if neither the saved state nor the intent
     * carries the key.
     */
    private String intype = "";//INTYPE_HOME:首页，INTYPE_DETAIL:活动详情
    public static final String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";
    public static final String INTYPE_HOME = "0";//首页
    public static final String INTYPE_DETAIL = "1";//活动详情
    public static final String DATA_MATCHID = "DATA_MATCHID";
    private String matchId = "";//赛事id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority, so a recreated activity keeps the values it had rather than
        // rereading the intent.
        if (savedInstanceState != null) {
            intype = savedInstanceState.getString(INTYPE_ACTIVITY);
            matchId =savedInstanceState.getString(DATA_MATCHID);
        }else{
            intype = getIntent().getStringExtra(INTYPE_ACTIVITY);
            matchId = getIntent().getStringExtra(DATA_MATCHID);
        }
        BallMyeventBinding binding = DataBindingUtil.setContentView(this, R.layout.ball_myevent);

        MyEventViewModel mMyEventViewModel = new MyEventViewModel(context,matchId,intype);
        binding.setMyMatchInfo(mMyEventViewModel);
        mMyEventViewModel.setViewBinding(binding);
        mMyEventViewModel.setBaseHttp(baseHttp);
        mMyEventViewModel.setmDialogFactory(mDialogFactory);
        //生命周期监听
        setLifeCycleListener(mMyEventViewModel);
        mMyEventViewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOnResume.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOnPause.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mOnStart.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnDestroy.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys as in onCreate, so the restore branch there finds these values.
        outState.putString(INTYPE_ACTIVITY, intype);
        outState.putString(DATA_MATCHID, matchId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mOnActivityResult.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always reports RESULT_OK to the caller and closes the screen. Every other key goes
        // to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
