/*
 * Binds the main layout's views to a MainViewModel. It finds thirteen views once, wires three
 * click areas to the model's onClickHome, onClickMe and onClickBall handlers, and switches two
 * text colors and three image drawables from five ObservableBoolean fields on the model. Changes
 * travel through a bit set of dirty flags guarded by synchronized(this). setMainInfo and
 * onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears those
 * bits, then updates only the views whose masks they hit. The static inflate and bind methods are
 * the entry points that build an instance for a new or existing root view.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;

/**
 * Each public view field is final and set once in the constructor. mMainInfo is the only bound
 * variable, and the three listener objects are created on first use and reused on every later
 * rebind.
 */
public class MainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by tag, mapped to slots 9 to 12 of the bindings array
     * the constructor reads; slots 0 to 8 are the views whose tags the constructor later clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_container_fragment, 9);
        sViewsWithIds.put(R.id.main_bottom_rl, 10);
        sViewsWithIds.put(R.id.main_ballimg_rl, 11);
        sViewsWithIds.put(R.id.main_mask_v, 12);
    }
    // views
    public final android.widget.ImageView mainBallIv;
    public final android.widget.RelativeLayout mainBallRl;
    public final android.widget.RelativeLayout mainBallimgRl;
    public final android.widget.RelativeLayout mainBottomRl;
    public final android.widget.FrameLayout mainContainerFragment;
    public final android.widget.ImageView mainIv;
    public final android.widget.FrameLayout mainLayout;
    public final android.view.View mainMaskV;
    public final android.widget.RelativeLayout mainRl;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView mainTv;
    public final android.widget.ImageView personalIv;
    public final android.widget.RelativeLayout personalRl;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView personalTv;
    // variables
    private com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl2 mHomeClickListener;
    private com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl1 mMeClickListener;
    private com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl mBallClickListener;
    /**
     * The bound model; executeBindings copies it into a local once per pass, so a model set during
     * a bind is applied on the next pass through the dirty bit it sets.
     */
    private com.seldanex.billiards.modelview.MainViewModel mMainInfo;

    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed slots, matching localFieldId 0 to 5 in onFieldChange;
        // the 13 below is the bindings array size, one slot per view field.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mainBallIv = (android.widget.ImageView) bindings[5];
        // setTag(null) is called only for views reached through slots 0 to 8; the four id-mapped
        // views in slots 9 to 12 keep their tags.
        this.mainBallIv.setTag(null);
        this.mainBallRl = (android.widget.RelativeLayout) bindings[4];
        this.mainBallRl.setTag(null);
        this.mainBallimgRl = (android.widget.RelativeLayout) bindings[11];
        this.mainBottomRl = (android.widget.RelativeLayout) bindings[10];
        this.mainContainerFragment = (android.widget.FrameLayout) bindings[9];
        this.mainIv = (android.widget.ImageView) bindings[2];
        this.mainIv.setTag(null);
        this.mainLayout = (android.widget.FrameLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.mainMaskV = (android.view.View) bindings[12];
        this.mainRl = (android.widget.RelativeLayout) bindings[1];
        this.mainRl.setTag(null);
        this.mainTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[3];
        this.mainTv.setTag(null);
        this.personalIv = (android.widget.ImageView) bindings[7];
        this.personalIv.setTag(null);
        this.personalRl = (android.widget.RelativeLayout) bindings[6];
        this.personalRl.setTag(null);
        this.personalTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[8];
        this.personalTv.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind,
        // so views show model values only after that pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask executeBindings
                // tests (0x7f, 0x42, 0x43, 0x46, 0x4a, 0x52, 0x62) includes it, so one pass
                // recomputes every view and listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero value, including a
        // single bit set by onFieldChange, counts as pending.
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
        // Only variable id 27 is accepted, the same id setMainInfo passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable. A value of the wrong type for id 27 fails in the cast.
        switch(variableId) {
            case 27 :
                setMainInfo((com.seldanex.billiards.modelview.MainViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setMainInfo(com.seldanex.billiards.modelview.MainViewModel mainInfo) {
        // Slot 1 watches the model itself, so a later change notification from it re-sets bit 0x2
        // through onChangeMainInfo. Bit 0x2 is in every mask in executeBindings, so replacing the
        // model, even with null, refreshes all views. With null, each listener is cleared and each
        // boolean reads false, giving the c595d71 colors and the "1" drawables.
        updateRegistration(1, mainInfo);
        this.mMainInfo = mainInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.MainViewModel getMainInfo() {
        return mMainInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from one observed slot to its handler. Slot numbers match the
        // updateRegistration calls: 0 homeTVSelected, 1 the model, 2 homeIVSelected, 3
        // meTVSelected, 4 ballIVSelected, 5 meIVSelected. Returning true reports that a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeTVSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainInfo((com.seldanex.billiards.modelview.MainViewModel) object, fieldId);
            case 2 :
                return onChangeHomeIVSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMeTVSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBallIVSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMeIVSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its one dirty bit only for fieldId 0 and returns false for any other field
     * id. The bit is 1 shifted left by the slot number, for example slot 3 sets 0x8 and slot 5
     * sets 0x20.
     */
    private boolean onChangeHomeTVSelect(android.databinding.ObservableBoolean HomeTVSelect, int fieldId) {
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
    private boolean onChangeMainInfo(com.seldanex.billiards.modelview.MainViewModel MainInfo, int fieldId) {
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
    private boolean onChangeHomeIVSelect(android.databinding.ObservableBoolean HomeIVSelect, int fieldId) {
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
    private boolean onChangeMeTVSelected(android.databinding.ObservableBoolean MeTVSelected, int fieldId) {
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
    private boolean onChangeBallIVSelect(android.databinding.ObservableBoolean BallIVSelect, int fieldId) {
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
    private boolean onChangeMeIVSelected(android.databinding.ObservableBoolean MeIVSelected, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock, so bits set while this pass runs survive
        // for the next one. It then computes values only for groups whose mask hits the copy and
        // finally applies them. Example: after a change notification from homeTVSelected, the copy
        // is 0x1. That passes 0x7f and 0x43 but not 0x42, 0x46, 0x4a, 0x52 or 0x62, so only
        // mainTv's color is recomputed and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0, null and false are the values applied when the model, or the field
        // a group reads, is null.
        int homeTVSelectedmainTvC00bee8mainTvC595d71 = 0;
        android.graphics.drawable.Drawable homeIVSelectedmainIvAndroidDrawableHome_home2mainIvAndroidDrawableHome_home1 = null;
        android.graphics.drawable.Drawable ballIVSelectedmainBallIvAndroidDrawableHome_smallball2mainBallIvAndroidDrawableHome_smallball1 = null;
        int meTVSelectedpersonalTvC00bee8personalTvC595d71 = 0;
        boolean homeTVSelected = false;
        com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl2 homeClickListenerSetValue = null;
        boolean homeIVSelected = false;
        android.graphics.drawable.Drawable meIVSelectedpersonalIvAndroidDrawableHome_people2personalIvAndroidDrawableHome_people1 = null;
        com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl1 meClickListenerSetValue = null;
        com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl ballClickListenerSetValue = null;
        android.databinding.ObservableBoolean homeTVSelect = null;
        com.seldanex.billiards.modelview.MainViewModel mainInfo = mMainInfo;
        boolean meTVSelected = false;
        android.databinding.ObservableBoolean homeIVSelect = null;
        android.databinding.ObservableBoolean meTVSelect = null;
        boolean meIVSelected = false;
        boolean ballIVSelected = false;
        android.databinding.ObservableBoolean ballIVSelect = null;
        android.databinding.ObservableBoolean meIVSelect = null;

        // 0x7f covers bits 0 to 6: the six slot bits plus the invalidate-all bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x42 is the model bit plus invalidate-all: the listeners depend only on which model
            // is bound, not on its boolean fields.
            if ((dirtyFlags & 0x42L) != 0) {

                // Without a model the three listener locals stay null, and the click listeners are
                // then cleared further down.
                if (mainInfo != null) {
                    // read mainInfo::onClickHome
                    homeClickListenerSetValue = (((mHomeClickListener == null) ? (mHomeClickListener = new com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl2()) : mHomeClickListener).setValue(mainInfo));
                    // read mainInfo::onClickMe
                    meClickListenerSetValue = (((mMeClickListener == null) ? (mMeClickListener = new com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl1()) : mMeClickListener).setValue(mainInfo));
                    // read mainInfo::onClickBall
                    ballClickListenerSetValue = (((mBallClickListener == null) ? (mBallClickListener = new com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl()) : mBallClickListener).setValue(mainInfo));
                }
            }
            // 0x43 adds slot bit 0x1, so this group reruns when the model is replaced or
            // homeTVSelected reports a change.
            if ((dirtyFlags & 0x43L) != 0) {

                if (mainInfo != null) {
                    // read mainInfo.homeTVSelected
                    homeTVSelect = mainInfo.homeTVSelected;
                }
                // Registration is redone on every run of this group, so slot 0 follows whichever
                // ObservableBoolean the current model holds; a null model or field leaves
                // homeTVSelected false.
                updateRegistration(0, homeTVSelect);


                if (homeTVSelect != null) {
                    // read mainInfo.homeTVSelected.get()
                    homeTVSelected = homeTVSelect.get();
                }
            if((dirtyFlags & 0x43L) != 0) {
                if(homeTVSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read homeTVSelected ? @color/c00bee8 : @color/c595d71
                homeTVSelectedmainTvC00bee8mainTvC595d71 = ((homeTVSelected) ? (DynamicUtil.getColorFromResource(mainTv, R.color.c00bee8)) : (DynamicUtil.getColorFromResource(mainTv, R.color.c595d71)));
            }
            // 0x46 is the model bit, invalidate-all and slot bit 0x4 for homeIVSelected, which
            // picks mainIv's drawable.
            if ((dirtyFlags & 0x46L) != 0) {

                if (mainInfo != null) {
                    // read mainInfo.homeIVSelected
                    homeIVSelect = mainInfo.homeIVSelected;
                }
                // Slot 2 is re-registered for the same reason as slot 0 above.
                updateRegistration(2, homeIVSelect);


                if (homeIVSelect != null) {
                    // read mainInfo.homeIVSelected.get()
                    homeIVSelected = homeIVSelect.get();
                }
            if((dirtyFlags & 0x46L) != 0) {
                if(homeIVSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read homeIVSelected ? @drawable/home_home2 : @drawable/home_home1
                homeIVSelectedmainIvAndroidDrawableHome_home2mainIvAndroidDrawableHome_home1 = ((homeIVSelected) ? (DynamicUtil.getDrawableFromResource(mainIv, R.drawable.home_home2)) : (DynamicUtil.getDrawableFromResource(mainIv, R.drawable.home_home1)));
            }
            // 0x4a is the model bit, invalidate-all and slot bit 0x8 for meTVSelected; personalTv
            // takes the same two colors as mainTv.
            if ((dirtyFlags & 0x4aL) != 0) {

                if (mainInfo != null) {
                    // read mainInfo.meTVSelected
                    meTVSelect = mainInfo.meTVSelected;
                }
                updateRegistration(3, meTVSelect);


                if (meTVSelect != null) {
                    // read mainInfo.meTVSelected.get()
                    meTVSelected = meTVSelect.get();
                }
            if((dirtyFlags & 0x4aL) != 0) {
                if(meTVSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read meTVSelected ? @color/c00bee8 : @color/c595d71
                meTVSelectedpersonalTvC00bee8personalTvC595d71 = ((meTVSelected) ? (DynamicUtil.getColorFromResource(personalTv, R.color.c00bee8)) : (DynamicUtil.getColorFromResource(personalTv, R.color.c595d71)));
            }
            // 0x52 is the model bit, invalidate-all and slot bit 0x10 for ballIVSelected, which
            // picks mainBallIv's drawable.
            if ((dirtyFlags & 0x52L) != 0) {

                if (mainInfo != null) {
                    // read mainInfo.ballIVSelected
                    ballIVSelect = mainInfo.ballIVSelected;
                }
                updateRegistration(4, ballIVSelect);


                if (ballIVSelect != null) {
                    // read mainInfo.ballIVSelected.get()
                    ballIVSelected = ballIVSelect.get();
                }
            if((dirtyFlags & 0x52L) != 0) {
                if(ballIVSelected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ballIVSelected ? @drawable/home_smallball2 : @drawable/home_smallball1
                ballIVSelectedmainBallIvAndroidDrawableHome_smallball2mainBallIvAndroidDrawableHome_smallball1 = ((ballIVSelected) ? (DynamicUtil.getDrawableFromResource(mainBallIv, R.drawable.home_smallball2)) : (DynamicUtil.getDrawableFromResource(mainBallIv, R.drawable.home_smallball1)));
            }
            // 0x62 is the model bit, invalidate-all and slot bit 0x20 for meIVSelected, which
            // picks personalIv's drawable.
            if ((dirtyFlags & 0x62L) != 0) {

                if (mainInfo != null) {
                    // read mainInfo.meIVSelected
                    meIVSelect = mainInfo.meIVSelected;
                }
                updateRegistration(5, meIVSelect);


                if (meIVSelect != null) {
                    // read mainInfo.meIVSelected.get()
                    meIVSelected = meIVSelect.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(meIVSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read meIVSelected ? @drawable/home_people2 : @drawable/home_people1
                meIVSelectedpersonalIvAndroidDrawableHome_people2personalIvAndroidDrawableHome_people1 = ((meIVSelected) ? (DynamicUtil.getDrawableFromResource(personalIv, R.drawable.home_people2)) : (DynamicUtil.getDrawableFromResource(personalIv, R.drawable.home_people1)));
            }
        }
        // Each view is written only under the same mask that computed its value, so the defaults
        // of a group that did not run never overwrite a view.
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainBallIv, ballIVSelectedmainBallIvAndroidDrawableHome_smallball2mainBallIvAndroidDrawableHome_smallball1);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // A null listener here removes the click listener, so with no model bound the three
            // areas stop reacting to taps.
            this.mainBallRl.setOnClickListener(ballClickListenerSetValue);
            this.mainRl.setOnClickListener(homeClickListenerSetValue);
            this.personalRl.setOnClickListener(meClickListenerSetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mainIv, homeIVSelectedmainIvAndroidDrawableHome_home2mainIvAndroidDrawableHome_home1);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The local already holds a resolved color value from the resource, not a resource id.
            this.mainTv.setTextColor(homeTVSelectedmainTvC00bee8mainTvC595d71);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.personalIv, meIVSelectedpersonalIvAndroidDrawableHome_people2personalIvAndroidDrawableHome_people1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.personalTv.setTextColor(meTVSelectedpersonalTvC00bee8personalTvC595d71);
        }
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads taking a root attach the inflated
        // layout to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainBinding) DataBindingUtil.inflate(inflater, R.layout.main, root, attachToRoot, bindingComponent);
    }
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the root tag check there applies
        // to this path too.
        return bind(inflater.inflate(R.layout.main, null, false), bindingComponent);
    }
    public static MainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/main_0. Any other tag, or none, throws before a
        // binding is built, so the constructor's casts never run on a different layout.
        if (!"layout/main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.MainViewModel value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the result can
         * go straight to setOnClickListener. The instance is cached in the binding, so binding a
         * new model replaces the old one inside the same listener object.
         */
        public com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap and the tapped view to the model stored by the last setValue.
            this.value.onClickHome(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.MainViewModel value;
        /**
         * Same contract as OnClickListenerImpl2.setValue: null model gives a null listener.
         */
        public com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the model's onClickMe.
            this.value.onClickMe(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.MainViewModel value;
        /**
         * Same contract as the other setValue methods: null model gives a null listener.
         */
        public com.seldanex.billiards.databinding.MainBinding.OnClickListenerImpl setValue(com.seldanex.billiards.modelview.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the model's onClickBall.
            this.value.onClickBall(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainInfo.homeTVSelected
        flag 1 (0x2L): mainInfo
        flag 2 (0x4L): mainInfo.homeIVSelected
        flag 3 (0x8L): mainInfo.meTVSelected
        flag 4 (0x10L): mainInfo.ballIVSelected
        flag 5 (0x20L): mainInfo.meIVSelected
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): mainInfo.meIVSelected.get() ? @drawable/home_people2 : @drawable/home_people1
        flag 8 (0x100L): mainInfo.meIVSelected.get() ? @drawable/home_people2 : @drawable/home_people1
        flag 9 (0x200L): mainInfo.homeTVSelected.get() ? @color/c00bee8 : @color/c595d71
        flag 10 (0x400L): mainInfo.homeTVSelected.get() ? @color/c00bee8 : @color/c595d71
        flag 11 (0x800L): mainInfo.homeIVSelected.get() ? @drawable/home_home2 : @drawable/home_home1
        flag 12 (0x1000L): mainInfo.homeIVSelected.get() ? @drawable/home_home2 : @drawable/home_home1
        flag 13 (0x2000L): mainInfo.meTVSelected.get() ? @color/c00bee8 : @color/c595d71
        flag 14 (0x4000L): mainInfo.meTVSelected.get() ? @color/c00bee8 : @color/c595d71
        flag 15 (0x8000L): mainInfo.ballIVSelected.get() ? @drawable/home_smallball2 : @drawable/home_smallball1
        flag 16 (0x10000L): mainInfo.ballIVSelected.get() ? @drawable/home_smallball2 : @drawable/home_smallball1
    */
}
