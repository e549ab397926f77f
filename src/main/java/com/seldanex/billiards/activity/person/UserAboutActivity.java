/*
 * Binds person_user_about_layout to AboutViewModel and gives it the binding, baseHttp and
 * mDialogFactory before init. No lifecycle listener is set, so what init shows is loaded once per
 * creation of this screen.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonUserAboutLayoutBinding;
import com.seldanex.billiards.modelview.person.AboutViewModel;

/**
 * 关于: the app's version through AboutViewModel.
 */
public class UserAboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonUserAboutLayoutBinding personUserAboutLayoutBinding = DataBindingUtil.setContentView(this, R.layout.person_user_about_layout);
        AboutViewModel aboutViewModel = new AboutViewModel(this);
        personUserAboutLayoutBinding.setAboutInfo(aboutViewModel);
        aboutViewModel.setViewBinding(personUserAboutLayoutBinding);
        aboutViewModel.setBaseHttp(baseHttp);
        aboutViewModel.setmDialogFactory(mDialogFactory);
        aboutViewModel.init();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reverse of the slide-in from onCreate.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
