/*
 * Shows the login details screen for the phone number, code and password passed in the launching
 * Intent under the USER_* keys. Those values go to a LoginInfoViewModel bound to the login_info
 * layout, along with the shared dialog factory and HTTP helper. A right-in slide plays on entry
 * and a reverse slide on every pause, and activity results are passed on through mOnActivityResult
 * after the base class sees them.
 */
package com.seldanex.billiards.activity.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.LoginInfoBinding;
import com.seldanex.billiards.modelview.login.LoginInfoViewModel;

public class LoginInfoActivity extends BaseActivity {

	private static final String TAG = "LoginInfoActivity";
	/**
	 * Intent extra keys a caller uses to pass the three values; a missing extra arrives as null
	 * and is handed to the view model as is.
	 */
	public static final String USER_PHONE = "USER_PHONE";
	public static final String USER_CODE = "USER_CODE";
	public static final String USER_PWD = "USER_PWD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_info);
		String usercode = getIntent().getStringExtra(USER_CODE);
		String userphone = getIntent().getStringExtra(USER_PHONE);
		String userpwd = getIntent().getStringExtra(USER_PWD);
		this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
		LoginInfoBinding viewDataBinding = DataBindingUtil.setContentView(this,
				R.layout.login_info);
		LoginInfoViewModel viewModel = new LoginInfoViewModel(this, userphone,
				usercode, userpwd);
		viewDataBinding.setLoginInfo(viewModel);
		viewModel.setBaseHttp(this.baseHttp);
		viewModel.setmDialogFactory(this.mDialogFactory);
		viewModel.setViewBinding(viewDataBinding);
		setLifeCycleListener(viewModel);
	}

	@Override
	protected void onPause() {
		this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mOnActivityResult.onActivityResult(requestCode, resultCode, data);
	}
}
