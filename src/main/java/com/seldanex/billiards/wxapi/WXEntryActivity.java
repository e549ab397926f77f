/*
 * Shows either the login screen or the account-admin screen, choosing by a type code taken from
 * the launch intent or, failing that, from shared preferences. The screen's view model is kept as
 * the WeChat event handler. The activity registers the WeChat API and passes the launch intent to
 * it, so any WeChat request or response in that intent comes back through onReq/onResp and is
 * forwarded to the view model. Stop, destroy, pause, key and activity-result callbacks are passed
 * to listener fields held by the base activity.
 */
package com.seldanex.billiards.wxapi;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.LoginmainBinding;
import com.seldanex.billiards.databinding.PeopleAccountManageBinding;
import com.seldanex.billiards.modelview.login.WXEntryViewModel;
import com.seldanex.billiards.modelview.person.AccountAdminViewModel;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    /**
     * Target for the WeChat requests and responses forwarded by onReq and onResp. It is set to the
     * view model of whichever screen onCreate picks.
     */
    private IWXAPIEventHandler iwxapiEventHandler;

    /**
     * Key used both for the intent extra and for the shared preference whose value selects the
     * screen. The constants below are the type codes.
     */
    public static final String DATA_CURRENTTYPE = "DATA_CURRENTTYPE";

    public static final String DATA_CURRENTTYPE_LOGIN = "0";
    public static final String DATA_CURRENTTYPE_REGISTER = "1";

    public static final String DATA_CURRENTTYPE_BIND = "3";

    public static final String DATA_CURRENTTYPE_ACCOUNTADMIN = "4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String currentType = getIntent().getStringExtra(DATA_CURRENTTYPE);
        // A missing extra falls back to the type stored in shared preferences under the same key.
        if (currentType == null) {
            currentType = SharePreferenceUtil.getStringData(
                    this, DATA_CURRENTTYPE);
        }
        // Only the account-admin code opens that screen. Login, register, bind, null or any other
        // value shows the login screen.
        if (DATA_CURRENTTYPE_ACCOUNTADMIN.equals(currentType)) {
            initAccountAdmin();
        } else {
            initLogin();
        }
    }

    private void initLogin() {
        LoginmainBinding viewBinding = DataBindingUtil.setContentView(
                this, R.layout.loginmain);
        WXEntryViewModel _wxEntryViewModel = new WXEntryViewModel(this);
        _wxEntryViewModel.setViewBinding(viewBinding);
        _wxEntryViewModel.setmDialogFactory(mDialogFactory);
        _wxEntryViewModel.setBaseHttp(baseHttp);
        viewBinding.setWxEntry(_wxEntryViewModel);
        // The raw intent extra is passed here, so it is null when the type came from shared
        // preferences instead.
        _wxEntryViewModel.initData(getIntent().getStringExtra(DATA_CURRENTTYPE));
        setLifeCycleListener(_wxEntryViewModel);
        // Assigned before handleIntent below, so that callbacks delivered while handling the
        // intent already find a handler.
        iwxapiEventHandler = _wxEntryViewModel;


        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID, true);
        wxapi.registerApp(WXConstants.APP_ID);
        // Passes this activity as the handler, which relays callbacks to iwxapiEventHandler.
        wxapi.handleIntent(getIntent(), this);

        // Slide-in transition. onPause sets the reverse pair when leaving.
        this.overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DATA_CURRENTTYPE, DATA_CURRENTTYPE_ACCOUNTADMIN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString(DATA_CURRENTTYPE, DATA_CURRENTTYPE_ACCOUNTADMIN);
    }

    private void initAccountAdmin() {
        PeopleAccountManageBinding viewBinding = DataBindingUtil.setContentView(
                this, R.layout.people_account_manage);
        AccountAdminViewModel _viewModel = new AccountAdminViewModel(this);
        _viewModel.setBaseHttp(baseHttp);
        _viewModel.setmDialogFactory(mDialogFactory);
        _viewModel.setViewBinding(viewBinding);
        viewBinding.setAccountInfo(_viewModel);
        _viewModel.init();
        setLifeCycleListener(_viewModel);
        // Same handler wiring and WeChat registration as the login path, but with the account view
        // model as the receiver.
        iwxapiEventHandler = _viewModel;

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, WXConstants.APP_ID, true);
        wxapi.registerApp(WXConstants.APP_ID);
        wxapi.handleIntent(getIntent(), this);

        this.overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards to the stop listener held by the base activity.
        mOnStop.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnDestroy.onDestroy();
    }

    @Override
    protected void onPause() {
        // The listener runs before the exit transition is set and before the superclass pause.
        mOnPause.onPause();
        this.overridePendingTransition(R.anim.left_in,R.anim.right_out);
        super.onPause();
    }

    //以下函数为IWXAPIEventHandler的两个回调函数


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are dropped while no view model has been set.
        if (iwxapiEventHandler != null) {
            iwxapiEventHandler.onReq(baseReq);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (iwxapiEventHandler != null) {
            iwxapiEventHandler.onResp(baseResp);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a key listener is set, its result alone decides whether the key is consumed. The
        // default handling runs only when there is no listener.
        if (mOnKeyDown != null) {
            return mOnKeyDown.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on after the superclass has handled it.
        mOnActivityResult.onActivityResult(requestCode, resultCode, data);
    }
}
