/*
 * Binds the views of the loginmain layout to one WXEntryViewModel: it looks up 23 views once,
 * copies the model's observable strings and booleans into text, visibility and a tag, and sends
 * ten click targets to model methods. All shared state is one long bit mask, mDirtyFlags.
 * setWxEntry, invalidateAll and the onChange methods only set bits under a lock and ask for a
 * rebind. executeBindings then takes and clears the mask and rewrites only the views whose masks
 * it hits. Each observable on the model is watched under a fixed local id from 0 to 12, so a
 * change comes back through onFieldChange, sets its own bit and refreshes its own view.
 */
package com.seldanex.billiards.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.view.CustomFontArialEditText;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

/**
 * Holds one binding per inflated root. Every view field is final and set in the constructor, while
 * the model and the listeners that forward to it can change later through setWxEntry.
 */
public class LoginmainBinding extends ViewDataBinding {
    /**
     * Null means this layout has no included layouts for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding slots 18 to 22, so mapBindings can place views that are found
     * by id after the tagged slots 0 to 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toptop, 18);
        sViewsWithIds.put(R.id.login_user_module, 19);
        sViewsWithIds.put(R.id.llay_time, 20);
        sViewsWithIds.put(R.id.login_pwd_module, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bottomLayout;
    /**
     * Root of the layout, held in slot 0; bind checks its tag before the constructor runs.
     */
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivShowpwd;
    @NonNull
    public final android.widget.ImageView ivWb;
    @NonNull
    public final android.widget.ImageView ivWx;
    @NonNull
    public final android.widget.LinearLayout llayLogindes;
    @NonNull
    public final android.widget.LinearLayout llayTime;
    @NonNull
    public final android.widget.ImageButton loginBack;
    @NonNull
    public final CustomFontArialEditText loginCode;
    @NonNull
    public final android.widget.RelativeLayout loginCodeModule;
    @NonNull
    public final CustomFontYaHeiTextView loginCountTime;
    @NonNull
    public final android.widget.Button loginEnterb;
    @NonNull
    public final CustomFontYaHeiTextView loginForget;
    @NonNull
    public final CustomFontYaHeiTextView loginLogin;
    @NonNull
    public final CustomFontArialEditText loginPassword;
    @NonNull
    public final android.widget.RelativeLayout loginPwdModule;
    @NonNull
    public final CustomFontYaHeiTextView loginRegister;
    @NonNull
    public final android.widget.Button loginSendBtn;
    @NonNull
    public final CustomFontYaHeiTextView loginTitle;
    @NonNull
    public final android.widget.RelativeLayout loginUserModule;
    @NonNull
    public final CustomFontArialEditText loginUsername;
    @NonNull
    public final android.widget.RelativeLayout toptop;
    // variables
    @Nullable
    private com.seldanex.billiards.modelview.login.WXEntryViewModel mWxEntry;
    /**
     * The ten listener fields are created lazily on the first pass that has a non-null model, then
     * reused; later passes only change the model they forward to.
     */
    @Nullable
    private OnClickListenerImpl mLoginClickListener;
    @Nullable
    private OnClickListenerImpl1 mWxClickListener;
    @Nullable
    private OnClickListenerImpl2 mWbClickListener;
    @Nullable
    private OnClickListenerImpl3 mSendCodeClickListener;
    @Nullable
    private OnClickListenerImpl4 mShowPwdClickListener;
    @Nullable
    private OnClickListenerImpl5 mQqClickListener;
    @Nullable
    private OnClickListenerImpl6 mForgetClickListener;
    @Nullable
    private OnClickListenerImpl7 mSubmitClickListener;
    @Nullable
    private OnClickListenerImpl8 mBackClickListener;
    @Nullable
    private OnClickListenerImpl9 mRegisterClickListener;
    /**
     * The all-ones start value never reaches a pass, because the constructor calls invalidateAll,
     * which replaces it with 0x4000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Runs only after bind has checked the root tag; the array from mapBindings is indexed by
     * slot, so each cast depends on the slot numbers agreeing with the layout.
     */
    public LoginmainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable slots, matching local ids 0 to 12 in onFieldChange and in
        // the updateRegistration calls.
        super(bindingComponent, root, 13);
        // Collects 23 views: slots 0 to 17 come from binding tags in the layout and slots 18 to 22
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[22];
        this.container = (android.widget.RelativeLayout) bindings[0];
        // The root's tag held the layout marker checked by bind; clearing it here leaves the
        // view's tag free, and setRootTag below records this binding on the root under its own
        // key.
        this.container.setTag(null);
        this.ivQq = (android.widget.ImageView) bindings[14];
        this.ivQq.setTag(null);
        this.ivShowpwd = (android.widget.ImageView) bindings[9];
        this.ivShowpwd.setTag(null);
        this.ivWb = (android.widget.ImageView) bindings[13];
        this.ivWb.setTag(null);
        this.ivWx = (android.widget.ImageView) bindings[12];
        this.ivWx.setTag(null);
        this.llayLogindes = (android.widget.LinearLayout) bindings[11];
        this.llayLogindes.setTag(null);
        // Views found by id, in slots 18 to 22, keep whatever tag they have; only the tagged slots
        // are cleared.
        this.llayTime = (android.widget.LinearLayout) bindings[20];
        this.loginBack = (android.widget.ImageButton) bindings[1];
        this.loginBack.setTag(null);
        this.loginCode = (CustomFontArialEditText) bindings[7];
        this.loginCode.setTag(null);
        this.loginCodeModule = (android.widget.RelativeLayout) bindings[4];
        this.loginCodeModule.setTag(null);
        this.loginCountTime = (CustomFontYaHeiTextView) bindings[6];
        this.loginCountTime.setTag(null);
        this.loginEnterb = (android.widget.Button) bindings[10];
        this.loginEnterb.setTag(null);
        this.loginForget = (CustomFontYaHeiTextView) bindings[17];
        this.loginForget.setTag(null);
        this.loginLogin = (CustomFontYaHeiTextView) bindings[16];
        this.loginLogin.setTag(null);
        this.loginPassword = (CustomFontArialEditText) bindings[8];
        this.loginPassword.setTag(null);
        this.loginPwdModule = (android.widget.RelativeLayout) bindings[21];
        this.loginRegister = (CustomFontYaHeiTextView) bindings[15];
        this.loginRegister.setTag(null);
        this.loginSendBtn = (android.widget.Button) bindings[5];
        this.loginSendBtn.setTag(null);
        this.loginTitle = (CustomFontYaHeiTextView) bindings[2];
        this.loginTitle.setTag(null);
        this.loginUserModule = (android.widget.RelativeLayout) bindings[19];
        this.loginUsername = (CustomFontArialEditText) bindings[3];
        this.loginUsername.setTag(null);
        this.toptop = (android.widget.RelativeLayout) bindings[18];
        setRootTag(root);
        // Schedules a first full pass, so the views get their initial state even before a model is
        // set; with no model that pass writes null text and hides the flagged views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x4000 is part of every mask in executeBindings, so this
        // one bit makes the next pass re-read every observable and rewrite every view.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The pass runs later through the base class, not inside this call.
        requestRebind();
    }

    /**
     * True while any bit is set, including a bit set by an observable change whose pass has not
     * run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id and reports whether this binding knows that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 48 is accepted and reported as set, but nothing is stored and no rebind follows.
            case 48 :
                break;
            // Id 49 is the model; the cast throws ClassCastException if the object is another
            // type.
            case 49 :
                setWxEntry((com.seldanex.billiards.modelview.login.WXEntryViewModel) variable);
                break;
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores nothing; getView below returns null whatever is passed here.
     */
    public void setView(@Nullable android.view.View View) {
    }

    @Nullable
    public android.view.View getView() {
        return null;
    }
    /**
     * Replaces the model; passing null clears every bound value and click listener on the next
     * pass.
     */
    public void setWxEntry(@Nullable com.seldanex.billiards.modelview.login.WXEntryViewModel WxEntry) {
        // Local id 0 watches the model object itself; registering a new object replaces the watch
        // on the old one, so a discarded model no longer triggers rebinds.
        updateRegistration(0, WxEntry);
        this.mWxEntry = WxEntry;
        synchronized(this) {
            // Bit 0x1 is inside every mask in executeBindings, so a new model rewrites all views
            // and re-registers all twelve nested observables.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 49, the model, has changed.
        notifyPropertyChanged(49);
        // Only schedules the pass; views are not yet updated when this method returns.
        super.requestRebind();
    }
    @Nullable
    public com.seldanex.billiards.modelview.login.WXEntryViewModel getWxEntry() {
        return mWxEntry;
    }

    /**
     * The base class calls this with the local id given to updateRegistration. Each id leads to
     * one onChange method and one dirty bit; for example, id 5 (countTime) sets 0x20. A true
     * result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWxEntry((com.seldanex.billiards.modelview.login.WXEntryViewModel) object, fieldId);
            case 1 :
                return onChangeWxEntryTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeWxEntryPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWxEntryUserCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWxEntryForgetViibility((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeWxEntryCountTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeWxEntryMShowHideRegist((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeWxEntryUserPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeWxEntryRegisterViibility((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeWxEntryCodeModuleViibility((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeWxEntrySubmitType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeWxEntryLoginViibility((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeWxEntrySubmitText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 12 are ignored and cause no rebind.
        return false;
    }
    /**
     * Only field id 0, a change to the whole object, marks bit 0x1. Notifications for single
     * properties of the model return false and leave the views as they are.
     */
    private boolean onChangeWxEntry(com.seldanex.billiards.modelview.login.WXEntryViewModel WxEntry, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField or ObservableBoolean reports when its value
            // changes, so the same test appears in each onChange method below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 leads only to the loginTitle text being refreshed.
     */
    private boolean onChangeWxEntryTitle(android.databinding.ObservableField<java.lang.String> wxEntryTitle, int fieldId) {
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
    /**
     * Bit 0x4 refreshes the text in loginPassword.
     */
    private boolean onChangeWxEntryPassword(android.databinding.ObservableField<java.lang.String> wxEntryPassword, int fieldId) {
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
     * Bit 0x8 refreshes the text in loginCode.
     */
    private boolean onChangeWxEntryUserCode(android.databinding.ObservableField<java.lang.String> wxEntryUserCode, int fieldId) {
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
    /**
     * Bit 0x10 refreshes loginForget's visibility.
     */
    private boolean onChangeWxEntryForgetViibility(android.databinding.ObservableBoolean wxEntryForgetViibility, int fieldId) {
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
    /**
     * Bit 0x20 refreshes the loginCountTime text.
     */
    private boolean onChangeWxEntryCountTime(android.databinding.ObservableField<java.lang.String> wxEntryCountTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the visibility of both ivWx and llayLogindes.
     */
    private boolean onChangeWxEntryMShowHideRegist(android.databinding.ObservableBoolean wxEntryMShowHideRegist, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the text in loginUsername.
     */
    private boolean onChangeWxEntryUserPhone(android.databinding.ObservableField<java.lang.String> wxEntryUserPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes loginRegister's visibility.
     */
    private boolean onChangeWxEntryRegisterViibility(android.databinding.ObservableBoolean wxEntryRegisterViibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes loginCodeModule's visibility.
     */
    private boolean onChangeWxEntryCodeModuleViibility(android.databinding.ObservableBoolean wxEntryCodeModuleViibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the tag on loginEnterb, not its text.
     */
    private boolean onChangeWxEntrySubmitType(android.databinding.ObservableField<java.lang.String> wxEntrySubmitType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes loginLogin's visibility.
     */
    private boolean onChangeWxEntryLoginViibility(android.databinding.ObservableBoolean wxEntryLoginViibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the loginEnterb text.
     */
    private boolean onChangeWxEntrySubmitText(android.databinding.ObservableField<java.lang.String> wxEntrySubmitText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every value the dirty bits call for into locals, then
     * writes those locals to views under the same masks, so each view is touched only when one of
     * its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0. With no model, a pass that reaches a branch writes
        // null text, removes click listeners and hides the flagged views.
        android.view.View.OnClickListener wxEntryLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryWxAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryWbAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntrySendcodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryShowpwdAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryQqAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryForgetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntrySubmitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener wxEntryRegisterAndroidViewViewOnClickListener = null;
        // The model is read once; every branch below uses this local.
        com.seldanex.billiards.modelview.login.WXEntryViewModel wxEntry = mWxEntry;
        android.databinding.ObservableField<java.lang.String> wxEntryTitle = null;
        java.lang.String wxEntryTitleGet = null;
        android.databinding.ObservableField<java.lang.String> wxEntryPassword = null;
        java.lang.String wxEntryPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> wxEntryUserCode = null;
        java.lang.String wxEntryUserCodeGet = null;
        android.databinding.ObservableBoolean wxEntryForgetViibility = null;
        boolean wxEntryForgetViibilityGet = false;
        int wxEntryForgetViibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> wxEntryCountTime = null;
        java.lang.String wxEntryCountTimeGet = null;
        android.databinding.ObservableBoolean wxEntryMShowHideRegist = null;
        boolean wxEntryMShowHideRegistGet = false;
        int wxEntryMShowHideRegistViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> wxEntryUserPhone = null;
        java.lang.String wxEntryUserPhoneGet = null;
        android.databinding.ObservableBoolean wxEntryRegisterViibility = null;
        boolean wxEntryRegisterViibilityGet = false;
        int wxEntryRegisterViibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean wxEntryCodeModuleViibility = null;
        boolean wxEntryCodeModuleViibilityGet = false;
        int wxEntryCodeModuleViibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> wxEntrySubmitType = null;
        java.lang.String wxEntrySubmitTypeGet = null;
        android.databinding.ObservableBoolean wxEntryLoginViibility = null;
        boolean wxEntryLoginViibilityGet = false;
        int wxEntryLoginViibilityViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> wxEntrySubmitText = null;
        java.lang.String wxEntrySubmitTextGet = null;

        // 0x5fff covers bits 0x1 to 0x1000 plus 0x4000. When none of these is set, nothing below
        // is read or written, because every later mask is a subset of it.
        if ((dirtyFlags & 0x5fffL) != 0) {

            // Listeners depend only on the model itself or a full invalidation; a change to one
            // observable never reattaches them.
            if ((dirtyFlags & 0x4001L) != 0) {
                // With a null model every listener local stays null, so the views lose their click
                // handlers in the write phase.
                if (wxEntry != null) {
                    if (mLoginClickListener == null) {
                        mLoginClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the reused listener at the new model and returns that same
                    // listener.
                    wxEntryLoginAndroidViewViewOnClickListener = mLoginClickListener.setValue(wxEntry);

                    if (mWxClickListener == null) {
                        mWxClickListener = new OnClickListenerImpl1();
                    }
                    wxEntryWxAndroidViewViewOnClickListener = mWxClickListener.setValue(wxEntry);

                    if (mWbClickListener == null) {
                        mWbClickListener = new OnClickListenerImpl2();
                    }
                    wxEntryWbAndroidViewViewOnClickListener = mWbClickListener.setValue(wxEntry);

                    if (mSendCodeClickListener == null) {
                        mSendCodeClickListener = new OnClickListenerImpl3();
                    }
                    wxEntrySendcodeAndroidViewViewOnClickListener = mSendCodeClickListener.setValue(wxEntry);

                    if (mShowPwdClickListener == null) {
                        mShowPwdClickListener = new OnClickListenerImpl4();
                    }
                    wxEntryShowpwdAndroidViewViewOnClickListener = mShowPwdClickListener.setValue(wxEntry);

                    if (mQqClickListener == null) {
                        mQqClickListener = new OnClickListenerImpl5();
                    }
                    wxEntryQqAndroidViewViewOnClickListener = mQqClickListener.setValue(wxEntry);

                    if (mForgetClickListener == null) {
                        mForgetClickListener = new OnClickListenerImpl6();
                    }
                    wxEntryForgetAndroidViewViewOnClickListener = mForgetClickListener.setValue(wxEntry);

                    if (mSubmitClickListener == null) {
                        mSubmitClickListener = new OnClickListenerImpl7();
                    }
                    wxEntrySubmitAndroidViewViewOnClickListener = mSubmitClickListener.setValue(wxEntry);

                    if (mBackClickListener == null) {
                        mBackClickListener = new OnClickListenerImpl8();
                    }
                    wxEntryBackAndroidViewViewOnClickListener = mBackClickListener.setValue(wxEntry);

                    if (mRegisterClickListener == null) {
                        mRegisterClickListener = new OnClickListenerImpl9();
                    }
                    wxEntryRegisterAndroidViewViewOnClickListener = mRegisterClickListener.setValue(wxEntry);
                }
            }
            // For example, when only the title changes, onChangeWxEntryTitle sets 0x2. Then 0x2 &
            // 0x4003 is nonzero while every other mask misses, so only loginTitle is redrawn.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.title
                    wxEntryTitle = wxEntry.title;
                }
                // Moves the watch on slot 1 to the title field the model holds now. If the model
                // holds a new ObservableField, the old one stops reporting; with no model, null is
                // registered and nothing is watched.
                updateRegistration(1, wxEntryTitle);
                // A null field leaves the text null, which the write phase passes on to the view.
                if (wxEntryTitle != null) {
                    wxEntryTitleGet = wxEntryTitle.get();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.password
                    wxEntryPassword = wxEntry.password;
                }
                updateRegistration(2, wxEntryPassword);
                if (wxEntryPassword != null) {
                    wxEntryPasswordGet = wxEntryPassword.get();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.userCode
                    wxEntryUserCode = wxEntry.userCode;
                }
                updateRegistration(3, wxEntryUserCode);
                if (wxEntryUserCode != null) {
                    wxEntryUserCodeGet = wxEntryUserCode.get();
                }
            }
            // False or missing maps to View.GONE, so a hidden forget link takes up no space in the
            // layout.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.forgetViibility
                    wxEntryForgetViibility = wxEntry.forgetViibility;
                }
                updateRegistration(4, wxEntryForgetViibility);
                if (wxEntryForgetViibility != null) {
                    wxEntryForgetViibilityGet = wxEntryForgetViibility.get();
                }
                // The branch bit is added to the local copy only; mDirtyFlags stays cleared by the
                // read above.
                if ((dirtyFlags & 0x4011L) != 0) {
                    if (wxEntryForgetViibilityGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read wxEntry.forgetViibility ? View.VISIBLE : View.GONE
                wxEntryForgetViibilityViewVISIBLEViewGONE = (wxEntryForgetViibilityGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.countTime
                    wxEntryCountTime = wxEntry.countTime;
                }
                updateRegistration(5, wxEntryCountTime);
                if (wxEntryCountTime != null) {
                    wxEntryCountTimeGet = wxEntryCountTime.get();
                }
            }
            // Unlike the other flags, this one hides with View.INVISIBLE, so ivWx and llayLogindes
            // keep their space in the layout when hidden.
            if ((dirtyFlags & 0x4041L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.mShowHideRegist
                    wxEntryMShowHideRegist = wxEntry.mShowHideRegist;
                }
                updateRegistration(6, wxEntryMShowHideRegist);
                if (wxEntryMShowHideRegist != null) {
                    wxEntryMShowHideRegistGet = wxEntryMShowHideRegist.get();
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if (wxEntryMShowHideRegistGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read wxEntry.mShowHideRegist ? View.VISIBLE : View.INVISIBLE
                wxEntryMShowHideRegistViewVISIBLEViewINVISIBLE = (wxEntryMShowHideRegistGet) ? View.VISIBLE : View.INVISIBLE;
            }
            // The userPhone field is what ends up in the loginUsername view.
            if ((dirtyFlags & 0x4081L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.userPhone
                    wxEntryUserPhone = wxEntry.userPhone;
                }
                updateRegistration(7, wxEntryUserPhone);
                if (wxEntryUserPhone != null) {
                    wxEntryUserPhoneGet = wxEntryUserPhone.get();
                }
            }
            // Same pattern as forgetViibility: false or a missing field gives View.GONE for
            // loginRegister.
            if ((dirtyFlags & 0x4101L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.registerViibility
                    wxEntryRegisterViibility = wxEntry.registerViibility;
                }
                updateRegistration(8, wxEntryRegisterViibility);
                if (wxEntryRegisterViibility != null) {
                    wxEntryRegisterViibilityGet = wxEntryRegisterViibility.get();
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if (wxEntryRegisterViibilityGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read wxEntry.registerViibility ? View.VISIBLE : View.GONE
                wxEntryRegisterViibilityViewVISIBLEViewGONE = (wxEntryRegisterViibilityGet) ? View.VISIBLE : View.GONE;
            }
            // Controls the whole loginCodeModule container, which holds loginSendBtn,
            // loginCountTime and loginCode, so hiding it hides all three.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.codeModuleViibility
                    wxEntryCodeModuleViibility = wxEntry.codeModuleViibility;
                }
                updateRegistration(9, wxEntryCodeModuleViibility);
                if (wxEntryCodeModuleViibility != null) {
                    wxEntryCodeModuleViibilityGet = wxEntryCodeModuleViibility.get();
                }
                if ((dirtyFlags & 0x4201L) != 0) {
                    if (wxEntryCodeModuleViibilityGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read wxEntry.codeModuleViibility ? View.VISIBLE : View.GONE
                wxEntryCodeModuleViibilityViewVISIBLEViewGONE = (wxEntryCodeModuleViibilityGet) ? View.VISIBLE : View.GONE;
            }
            // Read as a string but never shown; the write phase stores it as loginEnterb's tag.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.submitType
                    wxEntrySubmitType = wxEntry.submitType;
                }
                updateRegistration(10, wxEntrySubmitType);
                if (wxEntrySubmitType != null) {
                    wxEntrySubmitTypeGet = wxEntrySubmitType.get();
                }
            }
            // False or missing gives View.GONE for loginLogin.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.loginViibility
                    wxEntryLoginViibility = wxEntry.loginViibility;
                }
                updateRegistration(11, wxEntryLoginViibility);
                if (wxEntryLoginViibility != null) {
                    wxEntryLoginViibilityGet = wxEntryLoginViibility.get();
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (wxEntryLoginViibilityGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read wxEntry.loginViibility ? View.VISIBLE : View.GONE
                wxEntryLoginViibilityViewVISIBLEViewGONE = (wxEntryLoginViibilityGet) ? View.VISIBLE : View.GONE;
            }
            // 0x5001 reaches bit 0x1000 and so sits outside the 0xfff range used by the other
            // fields.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (wxEntry != null) {
                    // read wxEntry.submitText
                    wxEntrySubmitText = wxEntry.submitText;
                }
                updateRegistration(12, wxEntrySubmitText);
                if (wxEntrySubmitText != null) {
                    wxEntrySubmitTextGet = wxEntrySubmitText.get();
                }
            }
        }

        // Write phase. Each view gets the listener for its own model method: ivQq to onClickQq,
        // ivShowpwd to onClickShowPwd, loginEnterb to onClickSubmit, loginLogin to onClickLogin,
        // loginSendBtn to onClickSendCode.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.ivQq.setOnClickListener(wxEntryQqAndroidViewViewOnClickListener);
            this.ivShowpwd.setOnClickListener(wxEntryShowpwdAndroidViewViewOnClickListener);
            this.ivWb.setOnClickListener(wxEntryWbAndroidViewViewOnClickListener);
            this.ivWx.setOnClickListener(wxEntryWxAndroidViewViewOnClickListener);
            this.loginBack.setOnClickListener(wxEntryBackAndroidViewViewOnClickListener);
            this.loginEnterb.setOnClickListener(wxEntrySubmitAndroidViewViewOnClickListener);
            this.loginForget.setOnClickListener(wxEntryForgetAndroidViewViewOnClickListener);
            this.loginLogin.setOnClickListener(wxEntryLoginAndroidViewViewOnClickListener);
            this.loginRegister.setOnClickListener(wxEntryRegisterAndroidViewViewOnClickListener);
            this.loginSendBtn.setOnClickListener(wxEntrySendcodeAndroidViewViewOnClickListener);
        }
        // One computed value serves both views, so ivWx and llayLogindes always show and hide
        // together.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.ivWx.setVisibility(wxEntryMShowHideRegistViewVISIBLEViewINVISIBLE);
            this.llayLogindes.setVisibility(wxEntryMShowHideRegistViewVISIBLEViewINVISIBLE);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its current text already
        // matches, so a rebind does not disturb text being typed into loginCode.
        if ((dirtyFlags & 0x4009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginCode, wxEntryUserCodeGet);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.loginCodeModule.setVisibility(wxEntryCodeModuleViibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginCountTime, wxEntryCountTimeGet);
        }
        // Text and tag of loginEnterb use separate masks, so a change of submitType does not
        // rewrite the button text, and a change of submitText does not rewrite the tag.
        if ((dirtyFlags & 0x5001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginEnterb, wxEntrySubmitTextGet);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            this.loginEnterb.setTag(wxEntrySubmitTypeGet);
        }
        // Each remaining visibility write takes the value computed in its read branch under the
        // same mask, so the value is never the default 0.
        if ((dirtyFlags & 0x4011L) != 0) {
            this.loginForget.setVisibility(wxEntryForgetViibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            this.loginLogin.setVisibility(wxEntryLoginViibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // The password string from the model is pushed into the edit field on each change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, wxEntryPasswordGet);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.loginRegister.setVisibility(wxEntryRegisterViibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginTitle, wxEntryTitleGet);
        }
        // userPhone, not userCode, fills loginUsername; userCode goes to loginCode above.
        if ((dirtyFlags & 0x4081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginUsername, wxEntryUserPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on each pass that rebinds the
         * listeners.
         */
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        /**
         * Returns null for a null model, so the view is given no listener at all rather than one
         * holding null.
         */
        public OnClickListenerImpl9 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickRegister on the model set last.
            this.value.onClickRegister(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl8 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            // Same contract as in OnClickListenerImpl9: null in gives null back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickBack; attached to loginBack.
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl7 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickSubmit; attached to loginEnterb, whose tag holds the current
            // submitType.
            this.value.onClickSubmit(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl6 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickForget; attached to loginForget.
            this.value.onClickForget(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl5 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickQq; attached to ivQq.
            this.value.onClickQq(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl4 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickShowPwd; attached to ivShowpwd.
            this.value.onClickShowPwd(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl3 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickSendCode; attached to loginSendBtn.
            this.value.onClickSendCode(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickWb; attached to ivWb.
            this.value.onClickWb(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickWx; attached to ivWx, which shares its visibility with
            // llayLogindes.
            this.value.onClickWx(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.login.WXEntryViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.login.WXEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onClickLogin; attached to loginLogin.
            this.value.onClickLogin(arg0); 
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
     * rules.
     */
    @NonNull
    public static LoginmainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginmainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.loginmain and returns the binding for that layout,
        // which the cast narrows to this class.
        return (LoginmainBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.seldanex.billiards.R.layout.loginmain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginmainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginmainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked here as well.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.loginmain, null, false), bindingComponent);
    }
    @NonNull
    public static LoginmainBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginmainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/loginmain_0. Any other view, including
        // null or a root from another layout, fails here with its actual tag in the message.
        if (!"layout/loginmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on each call; calling bind twice on one root gives two bindings
        // that both write to the same views.
        return new LoginmainBinding(bindingComponent, view);
    }
}
