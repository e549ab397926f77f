/*
 * Shows one hall's information screen. It parses the hall id from the intent, binds the layout to
 * a HallInfoViewModel, and wires in the dialog factory, http client and binding before calling
 * initData. The exit animation plays on every pause, not only when finishing.
 */
package com.seldanex.billiards.activity.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.HomeDetailHallinfoBinding;
import com.seldanex.billiards.modelview.home.HallInfoViewModel;

public class HallInfo extends BaseActivity {
    public static final String TAG = "HallInfo";
    /**
     * Its key text is the same as BRTableActivity.DATA_HALL_ID.
     */
    public static final String DATA_HALLID = "DATA_HALL_ID";
    public static final String DATA_MATCHNAME = "DATA_MATCHNAME";
    public static final String DATA_HALLNAME = "DATA_HALLNAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prefixing "" turns a missing extra into "null", which makes Integer.parseInt throw
        // NumberFormatException.
        int hallid = Integer.parseInt("" + getIntent().getStringExtra(DATA_HALLID));
        String matchName = getIntent().getStringExtra(DATA_MATCHNAME);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

        HomeDetailHallinfoBinding homeDetailHallinfoBinding = DataBindingUtil.setContentView(this, R.layout.home_detail_hallinfo);
        HallInfoViewModel hallInfoModelView = new HallInfoViewModel(this, hallid, matchName);
        homeDetailHallinfoBinding.setHallInfo(hallInfoModelView);
        hallInfoModelView.setmDialogFactory(mDialogFactory);
        hallInfoModelView.setBaseHttp(baseHttp);
        hallInfoModelView.setViewBinding(homeDetailHallinfoBinding);
        // initData is called last, after every dependency has been set on the view model.
        hallInfoModelView.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
