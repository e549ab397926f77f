/*
 * Binds an AboutViewModel to the person_user_about_layout. A click on the back button goes to the
 * model's onClickBack, and tvContent shows the string held in the model's version ObservableField.
 * Changes through setAboutInfo or onFieldChange set bits in mDirtyFlags under the binding's lock.
 * executeBindings then reads and clears those bits, registers on the current version field and
 * updates only the affected views. bind checks the root's layout tag before the constructor maps
 * the five views.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.AboutViewModel;

public class PersonUserAboutLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rlay_title and view are located by resource id into array slots 3 and 4. They carry no
        // binding expressions, so their tags are left alone.
        sViewsWithIds.put(R.id.rlay_title, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.ImageButton feedbackBack;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvContent;
    public final android.widget.RelativeLayout rlayTitle;
    public final android.view.View view;
    // variables
    private AboutViewModel mAboutInfo;
    // listeners
    private OnClickListenerImpl mBackClickListener;
    /**
     * Bits are 0x1 for the model, 0x2 for the version field and 0x4 for full invalidation. The
     * field starts fully set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public PersonUserAboutLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 for the model and 1 for its version field, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.feedbackBack = (android.widget.ImageButton) bindings[1];
        this.feedbackBack.setTag(null);
        // There is no setTag(null) here because this view was found by id, not by a binding tag.
        this.rlayTitle = (android.widget.RelativeLayout) bindings[3];
        this.tvContent = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[2];
        this.tvContent.setTag(null);
        this.view = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x5, so the first pass sets the listener and the
                // text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // 1 is the only id accepted, and any other id returns false.
            case 1 :
                setAboutInfo((AboutViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAboutInfo(AboutViewModel AboutInfo) {
        // Registering on slot 0 routes the model's change notifications to onChangeAboutInfo.
        updateRegistration(0, AboutInfo);
        this.mAboutInfo = AboutInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AboutViewModel getAboutInfo() {
        return mAboutInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutInfo((AboutViewModel) object, fieldId);
            case 1 :
                // The cast is unchecked, and it holds because slot 1 is only registered with
                // aboutInfo.version in executeBindings.
                return onChangeVersionAbout((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutInfo(AboutViewModel AboutInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. Any other property id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVersionAbout(ObservableField<String> VersionAbout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the text depends on this bit: 0x2 & 0x7 is nonzero and 0x2 & 0x5 is
                        // zero, so a version.set() redraws tvContent and leaves the listener
                        // alone.
                        mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are picked up by the next one.
            mDirtyFlags = 0;
        }
        com.seldanex.billiards.modelview.person.AboutViewModel aboutInfo = mAboutInfo;
        java.lang.String aboutInfoVersionAbout = null;
        android.view.View.OnClickListener aboutInfoOnClickBackAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> aboutInfoVersion = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves aboutInfoVersion null, so the text passed below is null too.
                if (aboutInfo != null) {
                    // read aboutInfo::version
                    aboutInfoVersion = aboutInfo.version;
                }
                // This runs on every text pass so that slot 1 follows the model's current version
                // object, or drops its observer when there is none.
                updateRegistration(1, aboutInfoVersion);


                if (aboutInfoVersion != null) {
                    // read aboutInfo::version.get()
                    aboutInfoVersionAbout = aboutInfoVersion.get();
                }
        }
        // setValue returns null for a null model, and otherwise the single cached listener is
        // reused with the new model.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (aboutInfo != null) ? (aboutInfo::onClickBack) : (null)
                aboutInfoOnClickBackAndroidViewViewOnClickListener = (((aboutInfo) != (null)) ? (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl()) : mBackClickListener).setValue(aboutInfo)) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener removes the click handler from the back button.
            this.feedbackBack.setOnClickListener(aboutInfoOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text comes from the version string, which is null when the model or its version
            // field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, aboutInfoVersionAbout);
        }
    }

    public static PersonUserAboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserAboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.person_user_about_layout against root and attaches it
        // or not according to attachToRoot.
        return (PersonUserAboutLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.person_user_about_layout, root, attachToRoot, bindingComponent);
    }
    public static PersonUserAboutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserAboutLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the root element's layout params are not
        // applied.
        return bind(inflater.inflate(R.layout.person_user_about_layout, null, false), bindingComponent);
    }
    public static PersonUserAboutLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserAboutLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the person_user_about_layout tag throws here, before any view is mapped.
        if (!"layout/person_user_about_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonUserAboutLayoutBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AboutViewModel value;
        public OnClickListenerImpl setValue(AboutViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the back button with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // passes a non-null model.
            this.value.onClickBack(arg0); 
        }
    }
}
