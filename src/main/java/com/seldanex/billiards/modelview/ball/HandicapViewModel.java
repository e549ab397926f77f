/*
 * Holds a nickname and a content string for data binding; initData fills them, and the submit
 * handler only finishes the activity. No view binding is supplied.
 */
package com.seldanex.billiards.modelview.ball;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.seldanex.billiards.modelview.MyBaseViewModel;

public class HandicapViewModel extends MyBaseViewModel{

    public final ObservableField<String> nickName = new ObservableField<>("");
    public final ObservableField<String> content = new ObservableField<>("");

    public HandicapViewModel(Context context) {
        super(context);
    }

    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

    public void initData(String mNickName, String mContent) {
        nickName.set(mNickName);
        content.set(mContent);
    }

    /**
     * Submitting sends nothing; it only closes the screen.
     */
    public void onClickSubmit(View view) {
        mActivity.finish();
    }

}
