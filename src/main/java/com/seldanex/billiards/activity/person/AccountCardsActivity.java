/*
 * Binds person_cards to AccountCardsViewModel, gives it the binding, baseHttp and mDialogFactory,
 * then calls init. No lifecycle listener is set, so the list is loaded once per creation of this
 * screen.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonCardsBinding;
import com.seldanex.billiards.modelview.person.AccountCardsViewModel;

/**
 * 全部会员卡: all my member cards through AccountCardsViewModel; tapping one makes it the default and
 * closes this screen.
 */
public class AccountCardsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonCardsBinding personCardsBinding = DataBindingUtil.setContentView(this, R.layout.person_cards);
        AccountCardsViewModel accountCardsViewModel = new AccountCardsViewModel(this);
        personCardsBinding.setCardsInfo(accountCardsViewModel);
        accountCardsViewModel.setViewBinding(personCardsBinding);
        accountCardsViewModel.setBaseHttp(baseHttp);
        accountCardsViewModel.setmDialogFactory(mDialogFactory);
        accountCardsViewModel.init();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reverse of the slide-in from onCreate, for leaving this screen.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
