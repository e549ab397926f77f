/*
 * Lets the user choose a sex, coded as "1" for boy and "0" for girl. initData marks the current
 * choice; a tap then either returns the code to the caller in the result extra "sex" (login-info
 * mode) or sends it to the server (basic-info mode). Only after the server call succeeds does the
 * selection change, get saved to the "sex" preference read elsewhere, and the screen finish.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

/**
 * 我的信息性别选择
 */
public class SexViewModel extends MyBaseViewModel {

    /**
     * Both flags are false when no sex is known; otherwise exactly one is true.
     */
    public final ObservableBoolean isSelectedBoy = new ObservableBoolean(false);
    public final ObservableBoolean isSelectedGril = new ObservableBoolean(false);

    public static final String INPUT_TYPE = "INPUT_TYPE";
    public static final String INPUT_TYPE_LOGINFO = "INPUT_TYPE_LOGINFO";
    public static final String INPUT_TYPE_BASICINFO = "INPUT_TYPE_BASICINFO";

    private String inputType;

    public SexViewModel(Context context) {
        super(context);
    }

    /**
     * Returns null; nothing in this class uses a binding.
     */
    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

    /**
     * An empty string selects neither; "1" selects boy and any other non-empty value selects girl.
     */
    public void initData(String sex, String inputType) {
        this.inputType = inputType;
        if ("".equals(sex)) {
            isSelectedBoy.set(false);
            isSelectedGril.set(false);
        } else {
            if ("1".equals(sex)) {
                isSelectedBoy.set(true);
                isSelectedGril.set(false);
            } else {
                isSelectedBoy.set(false);
                isSelectedGril.set(true);
            }
        }
    }

    /**
     * A connection is required in both modes, even though login-info mode only returns a result;
     * an inputType matching neither constant makes the tap do nothing.
     */
    public void onClickBoy(View view) {
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else if (INPUT_TYPE_LOGINFO.equals(inputType)) {
            Intent intent = new Intent();
            intent.putExtra("sex", "1");
            mActivity.setResult(mActivity.RESULT_OK, intent);
            mActivity.finish();
        } else if (INPUT_TYPE_BASICINFO.equals(inputType)) {
            saveUserBase("1");
        }
    }

    public void onClickGril(View view) {
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else if (INPUT_TYPE_LOGINFO.equals(inputType)) {
            Intent intent = new Intent();
            intent.putExtra("sex", "0");
            mActivity.setResult(mActivity.RESULT_OK, intent);
            mActivity.finish();
        } else if (INPUT_TYPE_BASICINFO.equals(inputType)) {
            saveUserBase("0");
        }
    }


    /**
     * Sends only the sex to updateBasicInfo, with the other fields as empty strings, for the
     * logged-in user key.
     */
    private void saveUserBase(final String sex) {
        baseHttp.api.updateBasicInfo(getUserKey(), "", sex, "", "")
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if ("1".equals(sex)) {
                            isSelectedBoy.set(true);
                            isSelectedGril.set(false);
                        } else {
                            isSelectedBoy.set(false);
                            isSelectedGril.set(true);
                        }
                        SharePreferenceUtil.saveStringData(mContext, "sex", sex);
                        mActivity.finish();
                    }
                }));
    }

}
