/*
 * Opens the detail screen for one match. It reads the match id, background URL, name and state
 * from the intent, plays a slide-in for the two known sources, and binds the layout to a
 * MatchDetailViewModel. It gives that model the http client, dialog factory and binding, loads the
 * match, and registers the model as the lifecycle listener. Activity results are passed on to
 * mOnActivityResult, and Back always returns RESULT_OK.
 */
package com.seldanex.billiards.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HomeDetailHallandmatchBinding;
import com.seldanex.billiards.modelview.home.MatchDetailViewModel;

/**
 * 详细赛事界面
 * <p/>
 */

public class EventDetailsActivity extends BaseActivity {
    private String intype = "";
    public static final String TAG = "EventDetailsActivity";
    private boolean isFinished = false;
    private boolean isFirst = true;

    public static final String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";            // 进入页来源
    public static final String INTYPE_HOME = "1";        // 首页赛事列表
    public static final String INTYPE_MYEVENT = "2";     // 我的赛事

    public static final String DATA_MATCH_ID = "DATA_MATCH_ID";                // 赛事ID
    public static final String DATA_HALL_ID = "DATA_HALL_ID";        // 球房ID
    public static final String DATA_BG = "DATA_BG";     // 背景图片地址
    public static final String DATA_MATCH_NAME = "DATA_MATCH_NAME";      // 赛事名称
    public static final String DATA_MATCH_STATE = "DATA_MATCH_STATE"; // 赛事状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intype = getIntent().getStringExtra(INTYPE_ACTIVITY);
        String bgurl = getIntent().getStringExtra(DATA_BG);
        // DATA_MATCH_ID must be a decimal integer string, or Integer.parseInt throws.
        int matchid = Integer.parseInt(getIntent().getStringExtra(DATA_MATCH_ID));
        String matchname = getIntent().getStringExtra(DATA_MATCH_NAME);
        getIntent().getStringExtra(DATA_HALL_ID);
        String matchstate = getIntent().getStringExtra(DATA_MATCH_STATE);

        // INTYPE_ACTIVITY must be present, since switching on a null String throws
        // NullPointerException. Any value other than "1" or "2" skips the animation.
        switch (intype) { // 动画 1：从右边切入
            case INTYPE_HOME:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case INTYPE_MYEVENT:
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            default:
                break;
        }

        HomeDetailHallandmatchBinding hallinfoBinding = DataBindingUtil.setContentView(this, R.layout.home_detail_hallandmatch);
        // 设置model
        MatchDetailViewModel matchDetailViewModel = new MatchDetailViewModel(this, hallinfoBinding, matchid);
        hallinfoBinding.setMatchDetail(matchDetailViewModel);
        // The http client and the initial bg, name and state are set before loadMatchDetail; the
        // dialog factory and binding are attached after it.
        matchDetailViewModel.setBaseHttp(baseHttp);
        matchDetailViewModel.initData(bgurl, matchname, matchstate);
        matchDetailViewModel.loadMatchDetail(matchid);
        matchDetailViewModel.setmDialogFactory(mDialogFactory);
        matchDetailViewModel.setViewBinding(hallinfoBinding);

        setLifeCycleListener(matchDetailViewModel);
    }

    protected void onPause() {
        super.onPause();
        if (isFinished) {
            switch (intype) {
                case INTYPE_HOME:
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    break;
                case INTYPE_MYEVENT:
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 销毁方法
     */
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back always reports RESULT_OK to the caller and returns true, so the default key
            // handling is skipped.
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        }
        isFinished = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after super, to the mOnActivityResult listener.
        mOnActivityResult.onActivityResult(requestCode, resultCode, data);

    }

}
