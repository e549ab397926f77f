/*
 * Connects the account-management layout to an AccountAdminViewModel. It fills the views with the
 * model's phone, nickName, wxBindImg and mWxBindState observables and routes clicks on the back,
 * quit, update-password and image views to the model. Changes are recorded as bits in mDirtyFlags,
 * either by setAccountInfo and invalidateAll or by the onChange handlers when an observed field
 * fires. A later executeBindings pass takes and clears those bits under the lock and touches only
 * the views whose bits are set. The static inflate and bind methods build an instance, and bind
 * first checks the root view's tag.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.AccountAdminViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiButton;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

/**
 * Holds the layout's views and the current model. Every read and write of mDirtyFlags is made
 * under this instance's lock, so a change can be recorded while a bind pass is running.
 */
public class PeopleAccountManageBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take part in no binding expression to their slots in the bindings
     * array (7 to 9). This lets mapBindings find them by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt1, 7);
        sViewsWithIds.put(R.id.phone_tv, 8);
        sViewsWithIds.put(R.id.rl_weixin, 9);
    }
    // views
    public final android.widget.ImageButton accountAdminBack;
    public final CustomFontYaHeiTextView boundPhone;
    /**
     * These private views have binding expressions but no id in this layout: the root (slot 0),
     * the nickname text (slot 4) and the bind image (slot 5).
     */
    private final android.widget.LinearLayout mboundView0;
    private final CustomFontYaHeiTextView mboundView4;
    private final android.widget.ImageView mboundView5;
    public final CustomFontYaHeiTextView phoneTv;
    public final CustomFontYaHeiButton quit;
    public final android.widget.RelativeLayout rlWeixin;
    public final CustomFontYaHeiTextView txt1;
    public final CustomFontYaHeiTextView updatePassword;
    // variables
    private AccountAdminViewModel mAccountInfo;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;

    public PeopleAccountManageBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding can register. It matches
        // localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once and fills 10 slots: tagged views by their tag index, and the
        // ids listed in sViewsWithIds at 7, 8 and 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.accountAdminBack = (android.widget.ImageButton) bindings[1];
        // Clearing the marker tags frees the tag for other use. mboundView5's tag is later set to
        // the bind state in executeBindings.
        this.accountAdminBack.setTag(null);
        this.boundPhone = (CustomFontYaHeiTextView) bindings[2];
        this.boundPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (CustomFontYaHeiTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Views found through sViewsWithIds carry no binding tag, so their tags are not cleared.
        this.phoneTv = (CustomFontYaHeiTextView) bindings[8];
        this.quit = (CustomFontYaHeiButton) bindings[6];
        this.quit.setTag(null);
        this.rlWeixin = (android.widget.RelativeLayout) bindings[9];
        this.txt1 = (CustomFontYaHeiTextView) bindings[7];
        this.updatePassword = (CustomFontYaHeiTextView) bindings[3];
        this.updatePassword.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until that runs, the views keep their layout defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the invalidate-all bit. Every mask in executeBindings includes it,
                // so the next pass refreshes all views. Plain assignment is enough, since 0x40
                // covers any bits it overwrites.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any recorded change still waits for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 sets the model. Id 48 is accepted and ignored. Any other id returns false,
     * telling the caller this layout does not use that variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (48 == variableId) {
                // the view variable is accepted but not bound
            }
            else if (2 == variableId) {
                setAccountInfo((AccountAdminViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores nothing, so getView below always returns null.
     */
    public void setView(View View) {
        // not used, ignore
    }

    public View getView() {
        return null;
    }

    /**
     * updateRegistration moves slot 3's observer from the old model to the new one, or drops it
     * when the argument is null. Bit 0x8 is in every mask of executeBindings, so a new model
     * re-reads all four fields and rebuilds the listeners. A null model clears the texts and
     * image, hides the nickname, and removes the click listeners.
     */
    public void setAccountInfo(AccountAdminViewModel AccountInfo) {
        updateRegistration(3, AccountInfo);
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AccountAdminViewModel getAccountInfo() {
        return mAccountInfo;
    }

    /**
     * The slot numbers follow the updateRegistration calls: 0 wxBindImg, 1 nickName, 2
     * mWxBindState, 3 the model, 4 phone. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWxBindImgAcc((ObservableField<Object>) object, fieldId);
            case 1 :
                return onChangeNickNameAcco((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMWxBindState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAccountInfo((AccountAdminViewModel) object, fieldId);
            case 4 :
                return onChangePhoneAccount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the image dirty, which is the whole-object change that
     * ObservableField.set reports. Any other id is ignored and returns false.
     */
    private boolean onChangeWxBindImgAcc(ObservableField<Object> WxBindImgAccountInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNickNameAcco(ObservableField<String> NickNameAccountInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMWxBindState(ObservableBoolean MWxBindStateAccountInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-model change (fieldId 0) counts here. A notification for one named property of
     * the model is ignored, so it refreshes nothing in this binding.
     */
    private boolean onChangeAccountInfo(AccountAdminViewModel AccountInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhoneAccount(ObservableField<String> PhoneAccountInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int MWxBindStateAccountInfoViewVISIBLEViewGONE = 0;
        java.lang.String NickNameAccountInfoGet = null;
        // The model is read once, so a concurrent setAccountInfo cannot mix two models within one
        // pass.
        com.seldanex.billiards.modelview.person.AccountAdminViewModel accountInfo = mAccountInfo;
        android.graphics.drawable.Drawable WxBindImgAccountInfoGet = null;
        android.databinding.ObservableField<java.lang.Object> wxBindImgAccountInfo = null;
        boolean MWxBindStateAccountInfoGet = false;
        android.view.View.OnClickListener androidViewViewOnClClickQuit = null;
        android.databinding.ObservableField<java.lang.String> nickNameAccountInfo = null;
        java.lang.String PhoneAccountInfoGet = null;
        android.databinding.ObservableField<java.lang.String> phoneAccountInfo = null;
        android.view.View.OnClickListener androidViewViewOnClClickUpdatePwd = null;
        com.seldanex.billiards.modelview.person.AccountAdminViewModel accountInfoOnClickBackandroidViewView = null;
        android.databinding.ObservableBoolean mWxBindStateAccountInfo = null;
        com.seldanex.billiards.modelview.person.AccountAdminViewModel accountInfoOnClickUpdatePwdandroidViewView = null;
        com.seldanex.billiards.modelview.person.AccountAdminViewModel accountInfoOnClickQuitandroidViewView = null;
        java.lang.Object WxBindImgAccountInfoAndroidDatabindingViewDataBindingSafeUnboxWxBindImgAccountInfo = null;
        android.view.View.OnClickListener androidViewViewOnClClickChangeWxBindState = null;
        com.seldanex.billiards.modelview.person.AccountAdminViewModel accountInfoOnClickChangeWxBindState = null;
        android.view.View.OnClickListener androidViewViewOnClClickBack = null;

        // 0x5f is the union of bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x40. If none is set, no model
        // value is read at all.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Listeners depend only on which model is bound, so they are rebuilt only for bit 0x8
            // or 0x40.
            if (((dirtyFlags & 0x48L) != 0)) {
                    if (accountInfo != null) {
                        // read com.seldanex.billiards.modelview.person.AccountAdminViewModel.onClickChangeWxBindState(android.view.View)
                        accountInfoOnClickChangeWxBindState = accountInfo;
                        // read com.seldanex.billiards.modelview.person.AccountAdminViewModel.onClickBack(android.view.View)
                        accountInfoOnClickBackandroidViewView = accountInfo;
                        // read com.seldanex.billiards.modelview.person.AccountAdminViewModel.onClickUpdatePwd(android.view.View)
                        accountInfoOnClickUpdatePwdandroidViewView = accountInfo;
                        // read com.seldanex.billiards.modelview.person.AccountAdminViewModel.onClickQuit(android.view.View)
                        accountInfoOnClickQuitandroidViewView = accountInfo;


                        // setValue returns the holder itself because the model is non-null here.
                        // With a null model all four locals stay null, and the views lose their
                        // click listeners.
                        androidViewViewOnClClickChangeWxBindState = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(accountInfoOnClickChangeWxBindState));

                        androidViewViewOnClClickUpdatePwd = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(accountInfoOnClickUpdatePwdandroidViewView));

                        androidViewViewOnClClickBack = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(accountInfoOnClickBackandroidViewView));

                        androidViewViewOnClClickQuit = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(accountInfoOnClickQuitandroidViewView));
                    }
            }

            // Mask 0x49: the image is re-read when the wxBindImg field fires (0x1), the model
            // changes or all is invalidated. Re-registering slot 0 each time keeps the observer on
            // whichever field object the current model holds.
            if ((dirtyFlags & 0x49L) != 0) {


                    if (accountInfo != null) {
                        // read AccountInfo.WxBindImgAccountInfo
                        wxBindImgAccountInfo = accountInfo.wxBindImg;
                    }
                    updateRegistration(0, wxBindImgAccountInfo);


                    if (wxBindImgAccountInfo != null) {
                        // read AccountInfo.WxBindImgAccountInfo.get()
                        WxBindImgAccountInfoAndroidDatabindingViewDataBindingSafeUnboxWxBindImgAccountInfo = wxBindImgAccountInfo.get();
                    }

                    // The field is typed Object, so any value stored in wxBindImg must be a
                    // Drawable or null; anything else throws ClassCastException here. A null field
                    // or model gives a null drawable.
                    WxBindImgAccountInfoGet = (Drawable) WxBindImgAccountInfoAndroidDatabindingViewDataBindingSafeUnboxWxBindImgAccountInfo;
            }
            // Mask 0x4a: the nickname is refreshed for bit 0x2, 0x8 or 0x40. The value stays null
            // when the model or field is null.
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (accountInfo != null) {
                        // read AccountInfo.NickNameAccountInfo
                        nickNameAccountInfo = accountInfo.nickName;
                    }
                    updateRegistration(1, nickNameAccountInfo);


                    if (nickNameAccountInfo != null) {
                        // read AccountInfo.NickNameAccountInfo.get()
                        NickNameAccountInfoGet = nickNameAccountInfo.get();
                    }
            }
            // Mask 0x4c: the bind state is refreshed for bit 0x4, 0x8 or 0x40. It defaults to
            // false when the model or field is null.
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (accountInfo != null) {
                        // read AccountInfo.MWxBindStateAccountInfo
                        mWxBindStateAccountInfo = accountInfo.mWxBindState;
                    }
                    updateRegistration(2, mWxBindStateAccountInfo);


                    if (mWxBindStateAccountInfo != null) {
                        // read AccountInfo.MWxBindStateAccountInfo.get()
                        MWxBindStateAccountInfoGet = mWxBindStateAccountInfo.get();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(MWxBindStateAccountInfoGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read AccountInfo.MWxBindStateAccountInfo.get() ? View.VISIBLE : View.GONE
                    MWxBindStateAccountInfoViewVISIBLEViewGONE = ((MWxBindStateAccountInfoGet) ? View.VISIBLE : View.GONE);
            }
            // Mask 0x58: the phone is re-read for bit 0x10, 0x8 or 0x40, with null when it is
            // absent.
            if ((dirtyFlags & 0x58L) != 0) {


                    if (accountInfo != null) {
                        // read AccountInfo.PhoneAccountInfo
                        phoneAccountInfo = accountInfo.phone;
                    }
                    updateRegistration(4, phoneAccountInfo);


                    if (phoneAccountInfo != null) {
                        // read AccountInfo.PhoneAccountInfo.get()
                        PhoneAccountInfoGet = phoneAccountInfo.get();
                    }
            }
        }

        // Applies the listeners under the same mask that built them. Null locals detach any
        // earlier listeners.
        if ((dirtyFlags & 0x48L) != 0) {

            this.accountAdminBack.setOnClickListener(androidViewViewOnClClickBack);
            this.mboundView5.setOnClickListener(androidViewViewOnClClickChangeWxBindState);
            this.quit.setOnClickListener(androidViewViewOnClClickQuit);
            this.updatePassword.setOnClickListener(androidViewViewOnClClickUpdatePwd);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The text adapter leaves the view alone when the content is unchanged. A null value
            // clears the shown text.
            TextViewBindingAdapter.setText(this.boundPhone, PhoneAccountInfoGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, NickNameAccountInfoGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView4.setVisibility(MWxBindStateAccountInfoViewVISIBLEViewGONE);
            // Replaces the null tag from the constructor with the current bind state as a Boolean.
            // It is false when the model or field is missing.
            this.mboundView5.setTag(Boolean.valueOf(MWxBindStateAccountInfoGet));
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // A null drawable clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, WxBindImgAccountInfoGet);
        }
    }

    public static PeopleAccountManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PeopleAccountManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding for this layout.
        return (PeopleAccountManageBinding) DataBindingUtil.inflate(inflater, R.layout.people_account_manage, root, attachToRoot, bindingComponent);
    }
    public static PeopleAccountManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PeopleAccountManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through bind, including its tag
        // check.
        return bind(inflater.inflate(R.layout.people_account_manage, null, false), bindingComponent);
    }
    public static PeopleAccountManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PeopleAccountManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. A view from any other layout fails here with a
        // RuntimeException before a binding is built.
        if (!"layout/people_account_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PeopleAccountManageBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountAdminViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.person.AccountAdminViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeWxBindState(arg0); 
        }
    }
    /**
     * Forwards clicks on updatePassword to the model's update-password handler. It follows the
     * same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountAdminViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.person.AccountAdminViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickUpdatePwd(arg0); 
        }
    }
    /**
     * Forwards clicks on accountAdminBack to the model's back handler.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountAdminViewModel value;
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.person.AccountAdminViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Forwards clicks on the quit button to the model's quit handler.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountAdminViewModel value;
        public OnClickListenerImpl3 setValue(com.seldanex.billiards.modelview.person.AccountAdminViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickQuit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountInfo.WxBindImgAccountInfo
        flag 1 (0x2L): AccountInfo.NickNameAccountInfo
        flag 2 (0x4L): AccountInfo.MWxBindStateAccountInfo
        flag 3 (0x8L): accountInfo
        flag 4 (0x10L): AccountInfo.PhoneAccountInfo
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): AccountInfo.MWxBindStateAccountInfo.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): AccountInfo.MWxBindStateAccountInfo.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
