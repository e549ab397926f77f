/*
 * Binds the password-change layout to an UpdatePasswordViewModel for clicks only. The back button
 * and the submit button forward to the model's onClickBack and onClickSubmit, while the three
 * password fields and their labels are just exposed as public view fields for other code to read.
 * State is a two-bit mDirtyFlags: 0x1 when the model is set or reports a change, 0x2 for
 * invalidateAll. executeBindings takes and clears the bits under a lock and, when either is set,
 * re-wires both click listeners; instances come from the static inflate and bind factories, which
 * check the root tag.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.UpdatePasswordViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiButton;
import com.seldanex.billiards.view.CustomFontYaHeiEditText;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class PersonUpdatePassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slot in the bindings array
     * (3 to 10); slots 0 to 2 are the root and the two clickable views found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.update_pass_title, 3);
        sViewsWithIds.put(R.id.used_password_ll, 4);
        sViewsWithIds.put(R.id.tv_updatepassword, 5);
        sViewsWithIds.put(R.id.used_password, 6);
        sViewsWithIds.put(R.id.tv_newpassword, 7);
        sViewsWithIds.put(R.id.new_password, 8);
        sViewsWithIds.put(R.id.tv_okpassword, 9);
        sViewsWithIds.put(R.id.ok_new_password, 10);
    }

    // views
    public final CustomFontYaHeiEditText newPassword;
    public final CustomFontYaHeiEditText okNewPassword;
    private final LinearLayout rootLayout;
    public final CustomFontYaHeiTextView tvNewpassword;
    public final CustomFontYaHeiTextView tvOkpassword;
    public final CustomFontYaHeiTextView tvUpdatepassword;
    public final ImageButton updatePassBack;
    public final CustomFontYaHeiTextView updatePassTitle;
    public final CustomFontYaHeiButton updateSubmit;
    public final CustomFontYaHeiEditText usedPassword;
    public final RelativeLayout usedPasswordLl;
    // variables
    private UpdatePasswordViewModel mUpdatePwdInfo;
    /**
     * Starts with all bits set; invalidateAll narrows it to 0x2 so the first pass wires both
     * listeners.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mBackListener;
    /**
     * Created on the first bind that has a model and reused afterwards; only the model they call
     * into changes.
     */
    private OnClickListenerImpl1 mSubmitListener;

    public PersonUpdatePassBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model itself.
        super(bindingComponent, root, 1);
        // 11 slots: the root, two bound views and eight id-only views. Only the root and the bound
        // views have their tags cleared; the id-only views keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPassword = (com.seldanex.billiards.view.CustomFontYaHeiEditText) bindings[8];
        this.okNewPassword = (com.seldanex.billiards.view.CustomFontYaHeiEditText) bindings[10];
        this.tvNewpassword = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[7];
        this.tvOkpassword = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[9];
        this.tvUpdatepassword = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[5];
        this.updatePassBack = (android.widget.ImageButton) bindings[1];
        this.updatePassBack.setTag(null);
        this.updatePassTitle = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[3];
        this.updateSubmit = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[2];
        this.updateSubmit.setTag(null);
        this.usedPassword = (com.seldanex.billiards.view.CustomFontYaHeiEditText) bindings[6];
        this.usedPasswordLl = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is inside the 0x3 mask, so after invalidation executeBindings reassigns both click
     * listeners even if the model is unchanged.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit still awaits executeBindings, including the initial 0x2.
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
     * Only variable id 47 is handled; a value of the wrong type fails the cast, and other ids
     * return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 47 :
                setUpdatePwdInfo((UpdatePasswordViewModel) variable);
                return true;
            default:
                // unhandled
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUpdatePwdInfo(UpdatePasswordViewModel UpdatePwdInfo) {
        // Slot 0 now observes the new model, or nothing if null, so notifications from a
        // previously set model no longer mark this binding dirty.
        updateRegistration(0, UpdatePwdInfo);
        this.mUpdatePwdInfo = UpdatePwdInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public UpdatePasswordViewModel getUpdatePwdInfo() {
        return mUpdatePwdInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdatePwdInfo((UpdatePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdatePwdInfo(UpdatePasswordViewModel UpdatePwdInfo, int fieldId) {
        // Only fieldId 0 sets 0x1; notifications for other property ids are ignored, since
        // executeBindings reads no property of the model.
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

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock, so a change arriving mid-pass sets
        // a fresh bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener updatePwdInfoClickSubmitAndroidViewViewOnClickListener = null;
        com.seldanex.billiards.modelview.person.UpdatePasswordViewModel updatePwdInfo = mUpdatePwdInfo;
        android.view.View.OnClickListener updatePwdInfoClickBackAndroidViewViewOnClickListener = null;

        // 0x3 means the model changed (0x1) or everything was invalidated (0x2). With a null model
        // both listener variables stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (updatePwdInfo != null) {
                    // read updatePwdInfo::onClickBack(android.view.View)
                    updatePwdInfoClickBackAndroidViewViewOnClickListener = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl()) : mBackListener).setValue(updatePwdInfo));
                    // read updatePwdInfo::onClickSubmit(android.view.View)
                    updatePwdInfoClickSubmitAndroidViewViewOnClickListener = (((mSubmitListener == null) ? (mSubmitListener = new OnClickListenerImpl1()) : mSubmitListener).setValue(updatePwdInfo));
                }
        }
        // Null listeners remove the handlers, so clicks do nothing until a non-null model is
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {

            this.updatePassBack.setOnClickListener(updatePwdInfoClickBackAndroidViewViewOnClickListener);
            this.updateSubmit.setOnClickListener(updatePwdInfoClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Target for submit clicks; replaced on every rebind.
         */
        private UpdatePasswordViewModel value;
        /**
         * Returns null for a null model so no listener is installed, which keeps onClick from
         * being attached with a null target.
         */
        public OnClickListenerImpl1 setValue(UpdatePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Same null rule as the submit listener, forwarding clicks to onClickBack.
         */
        private UpdatePasswordViewModel value;
        public OnClickListenerImpl setValue(UpdatePasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0);
        }
    }
    public static PersonUpdatePassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdatePassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be attached to root when attachToRoot is
        // true.
        return (PersonUpdatePassBinding)android.databinding.DataBindingUtil.<PersonUpdatePassBinding>inflate(inflater, com.seldanex.billiards.R.layout.person_update_pass, root, attachToRoot, bindingComponent);
    }
    public static PersonUpdatePassBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdatePassBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the detached view.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.person_update_pass, null, false), bindingComponent);
    }
    public static PersonUpdatePassBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdatePassBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, throws RuntimeException instead of being bound.
        if (!"layout/person_update_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonUpdatePassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): updatePwdInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
