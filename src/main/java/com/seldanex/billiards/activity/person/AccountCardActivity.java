/*
 * Binds person_card to AccountCardViewModel and gives the model the binding, baseHttp and
 * mDialogFactory before init loads the card. The model is also registered with
 * setLifeCycleListener, and resumes after the first are passed on to mOnResume.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonCardBinding;
import com.seldanex.billiards.modelview.person.AccountCardViewModel;

/**
 * 会员卡: my default member card through AccountCardViewModel, which loads it in init and again on
 * each later resume (the default may have been changed on the all-cards screen).
 */
public class AccountCardActivity extends BaseActivity {
    /**
     * True until the first onResume, which follows directly on init's load.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonCardBinding personCardBinding = DataBindingUtil.setContentView(this, R.layout.person_card);
        AccountCardViewModel accountCardViewModel = new AccountCardViewModel(this);
        personCardBinding.setCardInfo(accountCardViewModel);
        accountCardViewModel.setViewBinding(personCardBinding);
        accountCardViewModel.setBaseHttp(baseHttp);
        accountCardViewModel.setmDialogFactory(mDialogFactory);
        setLifeCycleListener(accountCardViewModel);
        accountCardViewModel.init();
        // Screens slide in from the right when opened; onPause plays the reverse slide when
        // leaving.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init has just loaded the card; only a return to this screen loads it again.
        if (isFirst) {
            isFirst = false;
        } else {
            mOnResume.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
