/*
 * A view model that adds only a constructor to MyBaseViewModel and supplies no view binding, so
 * getViewBinding returns null.
 */
package com.seldanex.billiards.modelview.CommonViewModel;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.seldanex.billiards.modelview.MyBaseViewModel;

public class LoginViewModel extends MyBaseViewModel{

    public LoginViewModel(Context context) {
        super(context);
    }

    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

}
