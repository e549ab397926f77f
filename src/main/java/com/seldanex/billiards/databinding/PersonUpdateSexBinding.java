/*
 * Binds a SexViewModel to the person_update_sex layout. Clicks on the back button, the boy row and
 * the gril row are forwarded to the model, and each of the two selection images is shown or hidden
 * from the model's isSelectedBoy and isSelectedGril ObservableBoolean fields. Changes arrive
 * through setSexInfo or through onFieldChange from the registered observables, and each change
 * sets a bit in mDirtyFlags under the binding's own lock. A later executeBindings reads and clears
 * those bits and updates only the views whose inputs changed. bind checks the root view's layout
 * tag before the constructor maps the views.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.SexViewModel;

public class PersonUpdateSexBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so there are no included layouts and no views found by id: mapBindings
     * locates all six views through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageButton ivBack;
    public final android.widget.ImageView ivBoySelected;
    public final android.widget.ImageView ivGrilSeleted;
    /**
     * The root LinearLayout is kept only so its tag can be cleared, which is why it is private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlayBoy;
    public final android.widget.RelativeLayout rlayGril;
    // variables
    private SexViewModel mSexInfo;
    // listeners
    private OnClickListenerImpl mBackClickListener;
    /**
     * Each listener is created once, on the first pass with a non-null model, and is then reused
     * with only its model reference swapped.
     */
    private OnClickListenerImpl1 mBoyClickListener;
    private OnClickListenerImpl2 mGrilClickListener;
    /**
     * Bits are 0x1 for the model, 0x2 for isSelectedBoy, 0x4 for isSelectedGril and 0x8 for full
     * invalidation. The field starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PersonUpdateSexBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots: 0 for the model, 1 for isSelectedBoy and 2 for
        // isSelectedGril, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // The index of each view in the returned array is its tag index, and 0 is the root
        // LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageButton) bindings[1];
        // Each view has its lookup tag cleared as soon as it has been found.
        this.ivBack.setTag(null);
        this.ivBoySelected = (android.widget.ImageView) bindings[3];
        this.ivBoySelected.setTag(null);
        this.ivGrilSeleted = (android.widget.ImageView) bindings[5];
        this.ivGrilSeleted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlayBoy = (android.widget.RelativeLayout) bindings[2];
        this.rlayBoy.setTag(null);
        this.rlayGril = (android.widget.RelativeLayout) bindings[4];
        this.rlayGril.setTag(null);
        // Stores this binding on the root view, so later lookups of that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners and both
        // visibilities even while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xb, 0xd and 0x9), so this
                // one bit forces every view to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 41 is the only id accepted. Any other id leaves the binding unchanged and returns
            // false.
            case 41 :
                setSexInfo((SexViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setSexInfo(SexViewModel SexInfo) {
        // Registering on slot 0 routes the model's own change notifications to onChangeSexInfo,
        // and a new model replaces the observer held on that slot.
        updateRegistration(0, SexInfo);
        this.mSexInfo = SexInfo;
        synchronized(this) {
            // 0x1 makes executeBindings reread both observables and rebuild the three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next frame are merged into one pass.
        super.requestRebind();
    }
    public SexViewModel getSexInfo() {
        return mSexInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so the cast in each case
        // must match the type registered on that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeSexInfo((SexViewModel) object, fieldId);
            case 1 :
                return onChangeIsSelectedBo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsSelectedGr((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSexInfo(SexViewModel SexInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. Any other property id returns false and marks nothing
            // dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelectedBo(ObservableBoolean IsSelectedBo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, with only 0x2 set, 0x2 & 0xb is nonzero but 0x2 & 0xd and
                        // 0x2 & 0x9 are zero, so only the boy image's visibility is redone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSelectedGr(ObservableBoolean IsSelectedGr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Mirrors the boy case: 0x4 only matches the 0xd mask, so only the gril
                        // image's visibility is redone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and is bound on the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        int ivGrilSeletedJavaLangObjectNullIvGrilSeletedAndroidViewViewGONE = 0;
        View.OnClickListener sexInfoOnClickBackAndroidViewViewOnClickListener = null;
        int ivBoySelectedJavaLangObjectNullIvBoySelectedAndroidViewViewGONE = 0;
        // The model is read once, so every step below uses the same model even if setSexInfo runs
        // meanwhile.
        com.seldanex.billiards.modelview.person.SexViewModel sexInfo = mSexInfo;
        android.databinding.ObservableBoolean isSelectedBo = null;
        boolean isSelectedGril = false;
        android.databinding.ObservableBoolean isSelectedGr = null;
        boolean isSelectedBoo = false;
        android.view.View.OnClickListener sexInfoOnClickGrilAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener sexInfoOnClickBoyAndroidViewViewOnClickListener = null;

        // 0xf covers every input. With only 0x4 set, for example, the boy block (0xb) is skipped
        // and only the gril block (0xd) runs.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {

                    // A null model leaves isSelectedBo null, so isSelectedBoo stays false and the
                    // image is set to GONE.
                    if (sexInfo != null) {
                        // read sexInfo::isSelectedBoy
                        isSelectedBo = sexInfo.isSelectedBoy;
                    }
                    // This runs on each pass so that slot 1 follows the model's current
                    // isSelectedBoy object. Passing null drops the old observer.
                    updateRegistration(1, isSelectedBo);

                    if (isSelectedBo != null) {
                        // read sexInfo::isSelectedBoy.get()
                        isSelectedBoo = isSelectedBo.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(isSelectedBoo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read sexInfo::isSelectedBoy.get() ? View.VISIBLE : View.GONE
                    ivBoySelectedJavaLangObjectNullIvBoySelectedAndroidViewViewGONE = ((isSelectedBoo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xdL) != 0) {

                    if (sexInfo != null) {
                        // read sexInfo::isSelectedGril
                        isSelectedGr = sexInfo.isSelectedGril;
                    }
                    // Slot 2 tracks the current isSelectedGril in the same way, so a later set()
                    // on it reaches onChangeIsSelectedGr.
                    updateRegistration(2, isSelectedGr);

                    if (isSelectedGr != null) {
                        // read sexInfo::isSelectedGril.get()
                        isSelectedGril = isSelectedGr.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(isSelectedGril) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read sexInfo::isSelectedGril.get() ? View.VISIBLE : View.GONE
                    ivGrilSeletedJavaLangObjectNullIvGrilSeletedAndroidViewViewGONE = ((isSelectedGril) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The listeners depend only on the model (0x1) or on full invalidation (0x8), so a change
        // to either boolean never rebuilds them. With a null model each setValue branch is skipped
        // and every listener is null.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (sexInfo != null) ? (sexInfo::onClickBack) : (null)
                sexInfoOnClickBackAndroidViewViewOnClickListener = (((sexInfo) != (null)) ? (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl()) : mBackClickListener).setValue(sexInfo)) : (null));
                // read (sexInfo != null) ? (sexInfo::onClickBoy) : (null)
                sexInfoOnClickBoyAndroidViewViewOnClickListener = (((sexInfo) != (null)) ? (((mBoyClickListener == null) ? (mBoyClickListener = new OnClickListenerImpl1()) : mBoyClickListener).setValue(sexInfo)) : (null));
                // read (sexInfo != null) ? (sexInfo::onClickGril) : (null)
                sexInfoOnClickGrilAndroidViewViewOnClickListener = (((sexInfo) != (null)) ? (((mGrilClickListener == null) ? (mGrilClickListener = new OnClickListenerImpl2()) : mGrilClickListener).setValue(sexInfo)) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener removes any click handler, so the three views stop forwarding clicks
            // while there is no model.
            this.ivBack.setOnClickListener(sexInfoOnClickBackAndroidViewViewOnClickListener);
            this.rlayBoy.setOnClickListener(sexInfoOnClickBoyAndroidViewViewOnClickListener);
            this.rlayGril.setOnClickListener(sexInfoOnClickGrilAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The image is VISIBLE when isSelectedBoy is true and GONE otherwise, including when
            // the model or the field is null.
            this.ivBoySelected.setVisibility(ivBoySelectedJavaLangObjectNullIvBoySelectedAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivGrilSeleted.setVisibility(ivGrilSeletedJavaLangObjectNullIvGrilSeletedAndroidViewViewGONE);
        }
    }

    public static PersonUpdateSexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateSexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.person_update_sex against root and attaches it or not
        // according to attachToRoot.
        return (PersonUpdateSexBinding) DataBindingUtil.inflate(inflater, R.layout.person_update_sex, root, attachToRoot, bindingComponent);
    }
    public static PersonUpdateSexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateSexBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root element's layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.person_update_sex, null, false), bindingComponent);
    }
    public static PersonUpdateSexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateSexBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the person_update_sex layout tag. Any other view fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/person_update_sex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonUpdateSexBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SexViewModel value;
        public OnClickListenerImpl setValue(SexViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, rather
            // than one that would call a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // calls setValue with a non-null model.
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SexViewModel value;
        public OnClickListenerImpl1 setValue(SexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This forwards the click to the model's onClickBoy under the same non-null rule.
            this.value.onClickBoy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SexViewModel value;
        public OnClickListenerImpl2 setValue(SexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This forwards the click to the model's onClickGril under the same non-null rule.
            this.value.onClickGril(arg0); 
        }
    }
}
