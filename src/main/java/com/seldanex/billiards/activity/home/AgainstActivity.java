/*
 * Shows the PK screen for one activity id. onCreate gathers four string values from the launching
 * intent, and falls back to the saved state when the id is missing. In landscape it binds the
 * home_against layout to an AgainstViewModel and passes the four values to it through initData.
 * onSaveInstanceState writes the same four values under the same keys, so a recreated screen can
 * recover them. The back key never reaches the superclass handler.
 */
package com.seldanex.billiards.activity.home;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HomeAgainstBinding;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.modelview.ball.AgainstViewModel;

/**
 * 描述	     PK页面
 */
public class AgainstActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The launch values are held as fields so that onSaveInstanceState can write them back out;
     * each one is null when its extra is absent.
     */
    private String activityId;
    private String matchimg;
    private String showType;
    private String currentProcessNum;
    /**
     * The orientation is read once at creation, and it alone decides whether any layout is built.
     */
    private int mCurrentOrientation;

    public static final String TAG = "AgainstActivity";

    /**
     * These keys are used for both the launching intent and the saved-state bundle, so both
     * sources are read the same way.
     */
    public static final String DATA_ACTIVITY_ID = "DATA_ACTIVITY_ID";
    public static final String DATA_MATCHIMG = "DATA_MATCHIMG";
    public static final String DATA_SHOWTYPE = "DATA_SHOWTYPE";
    public static final String DATA_CURRENT_PROCESSNUM = "DATA_CURRENT_PROCESSNUM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCurrentOrientation = getResources().getConfiguration().orientation;

        activityId = getIntent().getStringExtra(DATA_ACTIVITY_ID);
        matchimg = getIntent().getStringExtra(DATA_MATCHIMG);
        showType = getIntent().getStringExtra(DATA_SHOWTYPE);
        currentProcessNum = getIntent().getStringExtra(DATA_CURRENT_PROCESSNUM);

        // An id that is null, empty or the literal text "null" counts as absent, and all four
        // values are then read from the saved state, when there is one, instead of the intent.
        if (savedInstanceState != null && ("".equals(activityId) || "null".equals(activityId) || activityId == null)) {
            activityId = savedInstanceState.getString(DATA_ACTIVITY_ID);
            matchimg = savedInstanceState.getString(DATA_MATCHIMG);
            showType = savedInstanceState.getString(DATA_SHOWTYPE);
            currentProcessNum = savedInstanceState.getString(DATA_CURRENT_PROCESSNUM);
        }

        // Portrait only writes a log: no content view is set and no view model is created, so the
        // four values go unused.
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.e("AgainstActivity","onCreate:ORIENTATION_PORTRAIT");
        } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            HomeAgainstBinding homeAgainstBinding = DataBindingUtil.setContentView(this, R.layout.home_against);
            // The context, dialog factory and HTTP helper come from the base class. All of them
            // are attached before initData, the one call that receives the four values.
            AgainstViewModel againstViewModel = new AgainstViewModel(context);
            homeAgainstBinding.setAgainstInfo(againstViewModel);
            againstViewModel.setmDialogFactory(mDialogFactory);
            againstViewModel.setBaseHttp(baseHttp);
            againstViewModel.setViewBinding(homeAgainstBinding);
            againstViewModel.initData(matchimg,activityId,showType,currentProcessNum);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null values are saved as well, so a later onCreate gets back exactly what this instance
        // held.
        outState.putString(DATA_ACTIVITY_ID,activityId);
        outState.putString(DATA_MATCHIMG,matchimg);
        outState.putString(DATA_SHOWTYPE,showType);
        outState.putString(DATA_CURRENT_PROCESSNUM,currentProcessNum);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the superclass's default back handling never
        // starts for this key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
