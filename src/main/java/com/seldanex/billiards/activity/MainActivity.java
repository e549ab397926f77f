/*
 * Hosts the main screen. It binds the main layout to a MainViewModel, hands that model the shared
 * HTTP helper and dialog factory, runs its initData, and registers it for lifecycle callbacks.
 * Each lifecycle, result and key event after that is forwarded to the listener fields that
 * BaseActivity holds. Creating the screen also clears the App-wide code-verification flag and
 * phone value.
 */
package com.seldanex.billiards.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.seldanex.billiards.R;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.MainBinding;
import com.seldanex.billiards.modelview.MainViewModel;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Extra key whose value tells the main screen which page opened it; the INTYPE_ constants
     * below are its possible values.
     */
    public static final String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";
    public static final String INTYPE_DETAIL = "1";//活动详情等界面进入主页面
    public static final String INTYPE_MATCH = "2";//赛事页面进入主页面
    public static final String INTYPE_LOGIN = "3";//登录页面进入主界面
    public static final String INTYPE_REGISTER = "4";//注册页面进入主界面
    /**
     * Request/result codes for the recommendation and event-detail flows.
     */
    public static final int RESULT_BALL_PEOPLE = 4;//球友推荐
    public static final int RESULT_BALL_MATCH = 5;//赛事推荐
    public static final int RESULT_EVENTDETAIL = 6;//活动详情

    private final int ALERTDIALOG_TYPE_PAY = 1;//alertDialog类型：已购买

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MainBinding binding = DataBindingUtil.setContentView(this, R.layout.main);
        MainViewModel mMainViewModel = new MainViewModel(this);
        binding.setMainInfo(mMainViewModel);
        mMainViewModel.setViewBinding(binding);
        mMainViewModel.setBaseHttp(baseHttp);
        mMainViewModel.setmDialogFactory(mDialogFactory);
        // initData runs after the binding, HTTP helper and dialog factory are set, so it can use
        // all three.
        mMainViewModel.initData();
        //生命周期监听
        setLifeCycleListener(mMainViewModel);
        //加载动画
        overridePendingTransition(R.anim.right_in,R.anim.left_out);

        // Resets the shared verification state on the App singleton each time the main screen is
        // created.
        App.getInstance().isVerifyCode = false;
        App.getInstance().isVerifyCodePhoe = "";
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
    protected void onDestroy() {
        super.onDestroy();
        mOnDestroy.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mOnActivityResult.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is entirely delegated; the listener's return value decides whether the
        // event counts as consumed.
        return mOnKeyDown.onKeyDown(keyCode,event);
    }


}
