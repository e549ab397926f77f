/*
 * Backs the about screen: init puts the app's version name, with a fixed prefix and a beta suffix,
 * into the bound version field, and this view model supplies no view binding of its own.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.Utils;

public class AboutViewModel extends MyBaseViewModel {

    public final ObservableField<String> version = new ObservableField<>("");

    @Override
    protected ViewDataBinding getViewBinding() {
        return null;
    }

    public AboutViewModel(Context context) {
        super(context);
    }

    public void init(){
        // The text only appears once init has run, so the screen must call it after constructing
        // the view model.
        version.set("版本  v" + Utils.getVersionName(mActivity) + " beta");
    }

}
