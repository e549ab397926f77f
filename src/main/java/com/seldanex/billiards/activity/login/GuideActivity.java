/*
 * Builds the guide screen by binding the login_guide layout to a GuideViewModel, giving the model
 * the activity's dialog factory, HTTP helper and binding, and registering it with
 * setLifeCycleListener before onCreate and onStart are forwarded through the mOnCreate and
 * mOnStart fields.
 */
package com.seldanex.billiards.activity.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.LoginGuideBinding;
import com.seldanex.billiards.modelview.login.GuideViewModel;

public class GuideActivity extends BaseActivity implements
		View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginGuideBinding viewDataBinding = DataBindingUtil.setContentView(this,
				R.layout.login_guide);
		GuideViewModel viewModel = new GuideViewModel(this);
		viewDataBinding.setGuide(viewModel);
		viewModel.setmDialogFactory(this.mDialogFactory);
		viewModel.setBaseHttp(this.baseHttp);
		viewModel.setViewBinding(viewDataBinding);
		setLifeCycleListener(viewModel);
		// Called only after the model has its dialog factory, HTTP helper and binding and has been
		// registered.
		mOnCreate.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mOnStart.onStart();
	}

}
