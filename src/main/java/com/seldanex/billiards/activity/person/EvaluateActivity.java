/*
 * Opens the evaluation screen for one user by binding hall_everypeople_evaluate to an
 * EvaluateViewModel. The model gets the dialog factory and HTTP helper, and init is then called
 * with the user name from the DATA_USERNAME extra.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HallEverypeopleEvaluateBinding;
import com.seldanex.billiards.modelview.person.EvaluateViewModel;

public class EvaluateActivity extends BaseActivity {
	public static final String DATA_USERNAME = "DATA_USERNAME";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HallEverypeopleEvaluateBinding viewDataBinding = DataBindingUtil.setContentView(this,
				R.layout.hall_everypeople_evaluate);
		EvaluateViewModel viewModel = new EvaluateViewModel(context, viewDataBinding);
		viewDataBinding.setEvaluateInfo(viewModel);
		viewModel.setViewBinding(viewDataBinding);
		viewModel.setmDialogFactory(mDialogFactory);
		viewModel.setBaseHttp(baseHttp);
		// Null when the extra is absent; it reaches init unchanged, with no default put in its
		// place.
		String data_username = getIntent().getStringExtra(DATA_USERNAME);
		// 初始化
		viewModel.init(data_username);
		this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}
}
