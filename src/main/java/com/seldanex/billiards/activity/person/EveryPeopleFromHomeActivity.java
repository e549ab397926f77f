/*
 * Shows a user's match profile through a PersonMatchViewModel bound to hall_everypeople, using the
 * launching screen and the account to show that come from the Intent. The model receives the
 * dialog factory, HTTP helper and binding and is registered with setLifeCycleListener. Pause,
 * activity results and key presses are then passed on through the activity's mOnPause,
 * mOnActivityResult and mOnKeyDown fields.
 */
package com.seldanex.billiards.activity.person;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HallEverypeopleBinding;
import com.seldanex.billiards.modelview.person.PersonMatchViewModel;

public class EveryPeopleFromHomeActivity extends BaseActivity{
	private static final String TAG = "EveryPeopleActivity";
	/**
	 * INTYPE_ACTIVITY holds INTYPE_HOME ("1") or INTYPE_MYEVENT ("2"); DATE_USERACCOUNT holds the
	 * account whose profile is shown.
	 */
	public static final String INTYPE_ACTIVITY = "INTYPE_ACTIVITY";
	public static final String INTYPE_HOME = "1";
	public static final String INTYPE_MYEVENT = "2";
	public static final String DATE_USERACCOUNT = "DATE_USERACCOUNT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String intype = getIntent().getStringExtra(INTYPE_ACTIVITY);// 从哪个界面跳出来的
		String userAccount = getIntent().getStringExtra(DATE_USERACCOUNT);// 查看哪个用户的账号
		HallEverypeopleBinding viewDataBinding = DataBindingUtil.setContentView(this,
				R.layout.hall_everypeople);
		PersonMatchViewModel viewModel = new PersonMatchViewModel(this);
		viewDataBinding.setPersonMatchInfo(viewModel);
		viewModel.setmDialogFactory(mDialogFactory);
		viewModel.setBaseHttp(baseHttp);
		viewModel.setViewBinding(viewDataBinding);
		setLifeCycleListener(viewModel);
		//初始化
		if(intype == null) intype = INTYPE_HOME;
		if(userAccount == null) userAccount = getUserKey();
		viewModel.init(intype, userAccount);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mOnPause.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mOnActivityResult.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The forwarded listener decides: true lets the default key handling run, such as Back
		// closing the screen, and false consumes nothing and stops default handling.
		if (mOnKeyDown.onKeyDown(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		} else {
			return false;
		}
	}

}
