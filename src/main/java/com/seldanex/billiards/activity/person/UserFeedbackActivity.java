/*
 * Shows the feedback form by binding person_user_feedback_layout to a FeedbackViewModel. The model
 * gets the binding, HTTP client and dialog factory before init, and is then registered as the
 * lifecycle listener. onPause passes the pause on through the inherited mOnPause before playing
 * the exit slide.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonUserFeedbackLayoutBinding;
import com.seldanex.billiards.modelview.person.FeedbackViewModel;

public class UserFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonUserFeedbackLayoutBinding personUserFeedbackLayoutBinding = DataBindingUtil.setContentView(this, R.layout.person_user_feedback_layout);
        FeedbackViewModel feedbackViewModel = new FeedbackViewModel(this);
        personUserFeedbackLayoutBinding.setFeedbackIfno(feedbackViewModel);
        feedbackViewModel.setViewBinding(personUserFeedbackLayoutBinding);
        feedbackViewModel.setBaseHttp(baseHttp);
        feedbackViewModel.setmDialogFactory(mDialogFactory);
        // init takes no arguments, and this screen reads no intent extras.
        feedbackViewModel.init();
        setLifeCycleListener(feedbackViewModel);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Called after the base pause handling, as in the nickname screen.
        mOnPause.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
