/*
 * Reads the updateType extra and passes it to UpdatePasswordViewModel.init after the model gets
 * the binding, mDialogFactory and baseHttp. The model is registered with setLifeCycleListener
 * after init. Every pause is passed on to mOnPause.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonUpdatePassBinding;
import com.seldanex.billiards.modelview.person.UpdatePasswordViewModel;

/**
 * 修改密码。updateType 为 "2" 时修改密码
 */
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String UPDATE_TYPE = "updateType";
    private static final String TAG = "UpdatePasswordActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller set no extra; it is passed to init unchanged.
        String updateType = getIntent().getStringExtra(UPDATE_TYPE);
        PersonUpdatePassBinding personUpdatePassBinding = DataBindingUtil.setContentView(this, R.layout.person_update_pass);
        UpdatePasswordViewModel updatePasswordViewModel = new UpdatePasswordViewModel(this);
        personUpdatePassBinding.setUpdatePwdInfo(updatePasswordViewModel);
        updatePasswordViewModel.setViewBinding(personUpdatePassBinding);
        updatePasswordViewModel.setmDialogFactory(mDialogFactory);
        updatePasswordViewModel.setBaseHttp(baseHttp);
        updatePasswordViewModel.init(updateType);
        setLifeCycleListener(updatePasswordViewModel);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause on every pause, not only when the screen closes.
        mOnPause.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
