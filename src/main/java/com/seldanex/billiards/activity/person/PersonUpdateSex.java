/*
 * Hosts the sex selection screen. The intent's "sex" value and input type go to a SexViewModel
 * bound to person_update_sex, together with the HTTP client and dialog factory, and slide
 * animations play on entry and exit. Unlike the nickname and feedback screens, this one registers
 * no lifecycle listener, and its onPause passes nothing on.
 */
package com.seldanex.billiards.activity.person;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PersonUpdateSexBinding;
import com.seldanex.billiards.modelview.person.SexViewModel;

public class PersonUpdateSex extends BaseActivity implements View.OnClickListener {

    public static final int NUMBER_PERSON_UPDATESEX = 21;
    /**
     * Possible INPUT_TYPE values, handed unchanged to the view model.
     */
    public static final String INPUT_TYPE_LOGINFO = "INPUT_TYPE_LOGINFO";
    public static final String INPUT_TYPE_BASICINFO = "INPUT_TYPE_BASICINFO";
    public static final String INPUT_TYPE = "INPUT_TYPE";
    private static final String TAG = "PersonUpdateSex";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_update_sex);
        String inputType = getIntent().getStringExtra(INPUT_TYPE);
        String sex = getIntent().getStringExtra("sex");
        // Inflates the layout again and makes the bound copy the visible content, replacing the
        // view set a few lines above.
        PersonUpdateSexBinding personUpdateSexBinding = DataBindingUtil.setContentView(this, R.layout.person_update_sex);
        SexViewModel sexViewModel = new SexViewModel(this);
        personUpdateSexBinding.setSexInfo(sexViewModel);
        sexViewModel.setBaseHttp(baseHttp);
        sexViewModel.setmDialogFactory(mDialogFactory);
        // Runs last, so the model already holds the HTTP client and dialog factory.
        sexViewModel.initData(sex, inputType);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
