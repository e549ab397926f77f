/*
 * Binds the login guide layout to a GuideViewModel by holding the layout's views, watching the
 * model and its showHideRegister flag, and pushing their state into the views. setGuide and the
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads
 * and clears those bits in one locked step, then shows or hides the register text and attaches
 * click listeners that forward to the model. Bit 0x1 marks a flag change, 0x2 a new or changed
 * model, and 0x4 a full refresh. The static inflate and bind methods build an instance from the
 * login_guide layout.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.login.GuideViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class LoginGuideBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three views that carry no bound values to slots 4 to 6 of the bindings
     * array; the bound views fill slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_guide_bg, 4);
        sViewsWithIds.put(R.id.login_guide_logo, 5);
        sViewsWithIds.put(R.id.login_guide_bottom, 6);
    }

    // views
    public final ImageView loginGuideBg;
    public final RelativeLayout loginGuideBottom;
    public final CustomFontYaHeiTextView loginGuideLogin;
    public final ImageView loginGuideLogo;
    public final CustomFontYaHeiTextView loginGuideRegister;
    private final FrameLayout mboundView0;
    /**
     * The clickable area whose clicks are forwarded to the model's onClickSelectIp.
     */
    private final RelativeLayout mboundView1;
    // variables
    private GuideViewModel mGuide;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public LoginGuideBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots that match the updateRegistration ids below: slot 0 is the
        // showHideRegister flag and slot 1 is the model itself.
        super(bindingComponent, root, 2);
        // Seven view slots: indexes 0 to 3 hold the views that get bound values and 4 to 6 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.loginGuideBg = (ImageView) bindings[4];
        this.loginGuideBottom = (RelativeLayout) bindings[6];
        this.loginGuideLogin = (CustomFontYaHeiTextView) bindings[3];
        // The tag is cleared once the view is found, so only the root keeps a layout tag.
        this.loginGuideLogin.setTag(null);
        this.loginGuideLogo = (ImageView) bindings[5];
        this.loginGuideRegister = (CustomFontYaHeiTextView) bindings[2];
        this.loginGuideRegister.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, because 0x4 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several changes can fold into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x4 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 16 is the guide; any other id returns false so the caller knows the
            // value was not taken.
            case 16 :
                setGuide((GuideViewModel) variable);
                return true;
        }
        return false;
    }

    public void setGuide(GuideViewModel Guide) {
        // Registers the new model in slot 1 before storing it, replacing any listener on an
        // earlier model, so later model changes reach onChangeGuide.
        updateRegistration(1, Guide);
        this.mGuide = Guide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its guide variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public GuideViewModel getGuide() {
        return mGuide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the flag and 1 is the model. A true result
        // means something was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeShowHideRegi((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGuide((GuideViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowHideRegi(ObservableBoolean ShowHideRegi, int fieldId) {
        // Only field id 0 is handled; any other id returns false and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets the flag bit only, so the next pass updates visibility but leaves the
                    // click listeners alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGuide(GuideViewModel Guide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The model bit sits in both masks 0x7 and 0x6, so it re-reads the flag and
                    // rebuilds the listeners.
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
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean guideShowHideRegisterGuideGet = false;
        android.databinding.ObservableBoolean guideShowHideRegister = null;
        View.OnClickListener guideOnClickRegisterAndroidViewViewOnClickListener = null;
        com.seldanex.billiards.modelview.login.GuideViewModel guide = mGuide;
        int guideShowHideRegisterViewVISIBLEViewINVISIBLE = 0;
        View.OnClickListener guideOnClickSelectIpAndroidViewViewOnClickListener = null;
        View.OnClickListener guideOnClickLoginAndroidViewViewOnClickListener = null;

        // Example: setting the flag to false sets only 0x1. Because 0x1 & 0x7 is nonzero, this
        // block runs and yields INVISIBLE. Because 0x1 & 0x6 is zero, the listeners are not
        // touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (guide != null) {
                    // read guide.showHideRegister
                    guideShowHideRegister = guide.showHideRegister;
                }
                // Slot 0 is re-registered on every pass, so if the model now holds a different
                // ObservableBoolean, the watch moves to it.
                updateRegistration(0, guideShowHideRegister);


                // With no model or no flag the value stays false, which gives INVISIBLE.
                if (guideShowHideRegister != null) {
                    // read guide.showHideRegister.get()
                    guideShowHideRegisterGuideGet = guideShowHideRegister.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(guideShowHideRegisterGuideGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read guide.showHideRegister.get() ? View.VISIBLE : View.INVISIBLE
                guideShowHideRegisterViewVISIBLEViewINVISIBLE = ((guideShowHideRegisterGuideGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all three listeners stay null, and the setters below then
                // remove the click handlers.
                if (guide != null) {
                    // read guide::onClickRegister
                    guideOnClickRegisterAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(guide));
                    // read guide::onClickSelectIp
                    guideOnClickSelectIpAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(guide));
                    // read guide::onClickLogin
                    guideOnClickLoginAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(guide));
                }
        }
        // Applied only when the model changed or on a full refresh; a flag-only change never
        // reaches this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loginGuideLogin.setOnClickListener(guideOnClickLoginAndroidViewViewOnClickListener);
            this.loginGuideRegister.setOnClickListener(guideOnClickRegisterAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(guideOnClickSelectIpAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE, so the hidden register text still takes up its space in
            // the layout.
            this.loginGuideRegister.setVisibility(guideShowHideRegisterViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GuideViewModel value;
        /**
         * One listener object is reused across passes. setValue swaps its target and returns null
         * for a null model, so the view gets no listener at all rather than one with nothing to
         * call.
         */
        public OnClickListenerImpl setValue(GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClickRegister.
            this.value.onClickRegister(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onClickSelectIp; it is attached to mboundView1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GuideViewModel value;
        public OnClickListenerImpl1 setValue(GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSelectIp(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onClickLogin; it is attached to loginGuideLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GuideViewModel value;
        public OnClickListenerImpl2 setValue(GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLogin(arg0); 
        }
    }

    public static LoginGuideBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginGuideBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates login_guide into root and returns the binding it built; the
        // cast relies on that layout producing a LoginGuideBinding.
        return (LoginGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.login_guide, root, attachToRoot, bindingComponent);
    }
    public static LoginGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginGuideBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.login_guide, null, false), bindingComponent);
    }
    public static LoginGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginGuideBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/login_guide_0. Any other view, including an untagged
        // one, throws instead of being mapped into the wrong slots.
        if (!"layout/login_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginGuideBinding(bindingComponent, view);
    }
}
