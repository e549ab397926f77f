/*
 * Hosts the nickname editing screen by binding person_update_nick to a NickNameViewModel. The
 * model receives the starting text and input type from the intent, along with the binding, dialog
 * factory and HTTP client. It is then registered as the lifecycle listener, and onPause passes
 * each pause on through the inherited mOnPause field.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonUpdateNickBinding;
import com.seldanex.billiards.modelview.person.NickNameViewModel;

public class PersonUpdateNick extends BaseActivity implements View.OnClickListener {
    public static final int NUMBER_PERSON_UPDATENICK = 20;
    public static final String INPUT_TYPE = "INPUT_TYPE";
    public static final String INPUT_CONTENT = "INPUT_CONTENT";
    /**
     * Values callers put under INPUT_TYPE; the view model receives whichever one was sent.
     */
    public static final String INPUT_TYPE_LOGINFO = "INPUT_TYPE_LOGINFO";
    public static final String INPUT_TYPE_BASICINFO = "INPUT_TYPE_BASICINFO";
    private static final String TAG = "PersonUpdateNick";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String inputType = getIntent().getStringExtra(INPUT_TYPE);
        String name = getIntent().getStringExtra(INPUT_CONTENT);
        // DataBindingUtil sets the content view and returns the generated binding in one step.
        PersonUpdateNickBinding personUpdateNickBinding = DataBindingUtil.setContentView(this, R.layout.person_update_nick);
        NickNameViewModel nickNameViewModel = new NickNameViewModel(this);
        personUpdateNickBinding.setNickNameInfo(nickNameViewModel);
        nickNameViewModel.setViewBinding(personUpdateNickBinding);
        nickNameViewModel.setmDialogFactory(mDialogFactory);
        nickNameViewModel.setBaseHttp(baseHttp);
        // Called after every setter, so the model holds its binding, dialog factory and HTTP
        // client before it starts with the given name and input type.
        nickNameViewModel.init(name, inputType);
        setLifeCycleListener(nickNameViewModel);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after the base pause handling. mOnPause is not assigned anywhere in this class.
        mOnPause.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
