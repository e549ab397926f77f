/*
 * Base for view models tied to a data-binding layout. The constructor keeps the context, the same
 * object cast to BaseActivity, and a tip helper. The dialog factory, HTTP client and binding are
 * set afterwards through setters, so they must be set before any subclass code that uses them
 * runs. Subclasses reach the binding through getViewBinding and share the resource and user-key
 * helpers.
 */
package com.seldanex.billiards.modelview;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.dialog.MsgTipManagerHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

/***
 * 普通viewModel的基类
 *
 * @param <T>
 */

public abstract class MyBaseViewModel<T extends ViewDataBinding>  extends BaseObservable {
    /**
     * Must be a BaseActivity, whatever the constructor parameter is called, because the
     * constructor casts it.
     */
    protected Context mContext;
    protected BaseActivity mActivity;
    protected DialogFactory mDialogFactory;
    protected MsgTipManagerHelper msgTipManagerHelper;
    protected BaseHttp baseHttp;



    /**
     * Stays null until setViewBinding is called.
     */
    protected T viewBinding;//binding


    public void setmDialogFactory(DialogFactory mDialogFactory) {
        this.mDialogFactory = mDialogFactory;
    }

    public void setBaseHttp(BaseHttp baseHttp) {
        this.baseHttp = baseHttp;
    }

    public void setViewBinding(T viewBinding) {
        this.viewBinding = viewBinding;
    }

    protected abstract T getViewBinding();

    public MyBaseViewModel(Context applicationContext) {
        mContext = applicationContext;
        // Throws ClassCastException if the context is an application context or any other
        // non-BaseActivity.
        mActivity = (BaseActivity) mContext;
        msgTipManagerHelper = MsgTipManagerHelper.instance(applicationContext);
    }


    protected String getStringFromResource(int resId) {
        return mContext.getResources().getString(resId);
    }

    protected int getColorFromResource(int resId) {
        return mContext.getResources().getColor(resId);
    }

    protected float getDimensionFromResource(int resId) {
        return mContext.getResources().getDimension(resId);
    }

    protected Drawable getDrawableFromResource(int resId) {
        return mContext.getResources().getDrawable(resId);
    }

    /**
     * Reads the key from preferences on every call, so a changed key shows up at once.
     */
    protected String getUserKey() {
        return SharePreferenceUtil.getUserKey(mContext);
    }

    /******************
     * base event click
     *****************/

    public void onClickBack(View view) {
        // Finishes the hosting activity; a layout can bind this as the click handler of a back
        // button.
        mActivity.finish();
    }


}
