/*
 * Holds the views of the public_map layout and binds them to one MapViewModel: its title field
 * fills matchTitle, and its onClickBack, onClickLocationMatch and onClickLocationMe handlers are
 * attached to navBack, mboundView4 and btnSelf. shMap and layoutNav are only looked up by id and
 * receive no bound values. setMapInfo and the change callbacks record changes as bits in
 * mDirtyFlags. executeBindings later applies just the affected groups of views. Instances come
 * from inflate or bind, which check the root view's layout tag.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;

public class PublicMapBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views found by id: layout_nav to 5 and
     * sh_map to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_nav, 5);
        sViewsWithIds.put(R.id.sh_map, 6);
    }
    // views
    public final com.seldanex.billiards.view.CustomFontYaHeiButton btnSelf;
    public final android.widget.RelativeLayout layoutNav;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView matchTitle;
    /**
     * These two are private, so callers reach only the public fields; mboundView4 still receives
     * the onClickLocationMatch listener in executeBindings.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final com.seldanex.billiards.view.CustomFontYaHeiButton mboundView4;
    public final android.widget.ImageButton navBack;
    public final com.amap.api.maps2d.MapView shMap;
    // variables
    private com.seldanex.billiards.modelview.CommonViewModel.MapViewModel mMapInfo;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    /**
     * Bits: 0x1 means title changed, 0x2 means the model was replaced or changed, 0x4 means full
     * invalidation. Here 0x1 belongs to the title and 0x2 to the model, following the slot numbers
     * passed to updateRegistration.
     */
    private long mDirtyFlags = -1L;

    public PublicMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the title field and slot 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSelf = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[3];
        this.btnSelf.setTag(null);
        this.layoutNav = (android.widget.RelativeLayout) bindings[5];
        this.matchTitle = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[2];
        this.matchTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Bound views have their tags cleared after mapping; layoutNav and shMap, found by id,
        // keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[4];
        this.mboundView4.setTag(null);
        this.navBack = (android.widget.ImageButton) bindings[1];
        this.navBack.setTag(null);
        this.shMap = (com.amap.api.maps2d.MapView) bindings[6];
        setRootTag(root);
        // The flags start all set from the field initializer and are replaced by 0x4 here, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x7 and 0x6), so an
                // invalidation refreshes the title and all three listeners.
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
            // Accepts only id 29; any other id returns false without touching the binding.
            if (29 == variableId) {
                setMapInfo((com.seldanex.billiards.modelview.CommonViewModel.MapViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMapInfo(com.seldanex.billiards.modelview.CommonViewModel.MapViewModel MapInfo) {
        // The model goes in slot 1, so its notifications arrive in onFieldChange as localFieldId 1
        // and set 0x2.
        updateRegistration(1, MapInfo);
        this.mMapInfo = MapInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires this binding's own change notice for id 29, then schedules executeBindings rather
        // than updating the views here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.CommonViewModel.MapViewModel getMapInfo() {
        return mMapInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field and slot 1 is the model; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleMapInfo((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMapInfo((com.seldanex.billiards.modelview.CommonViewModel.MapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleMapInfo(android.databinding.ObservableField<String> TitleMapInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets only 0x1, which passes the text mask 0x7 but not the listener mask
                        // 0x6, so a new title refreshes matchTitle and leaves the listeners alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMapInfo(com.seldanex.billiards.modelview.CommonViewModel.MapViewModel MapInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; other ids return false and leave the flags as they were.
            case 0: {
                synchronized(this) {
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
        // Copies and clears the flags under the lock; a notification that arrives mid-bind sets
        // new bits and causes a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mapInfoTitleMapInfoGet = null;
        android.databinding.ObservableField<String> mapInfoTitleMapInfo = null;
        com.seldanex.billiards.modelview.CommonViewModel.MapViewModel mapInfo = mMapInfo;
        android.view.View.OnClickListener androidViewViewOnClMapInfoOnClickBackAndroidViewViewOnCl = null;
        android.view.View.OnClickListener androidViewViewOnClMapInfoOnClickLocationMatchAndroidViewViewOnCl1 = null;
        android.view.View.OnClickListener androidViewViewOnClMapInfoOnClickLocationMeAndroidViewViewOnCl2 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the title null, so matchTitle is set to null, and all three
                // listeners stay null and are removed from their views.
                if (mapInfo != null) {
                    // read mapInfo.title
                    mapInfoTitleMapInfo = mapInfo.title;
                }
                // Repeated on each pass so that the title field the model currently holds is the
                // one observed; a replaced field object is picked up here.
                updateRegistration(0, mapInfoTitleMapInfo);


                if (mapInfoTitleMapInfo != null) {
                    // read mapInfo.title.get()
                    mapInfoTitleMapInfoGet = mapInfoTitleMapInfo.get();
                }
        }
        // Example: after setMapInfo the flags are 0x2. Because 0x2 & 0x6 is 2, the listeners are
        // rebuilt, and because 0x2 & 0x7 is 2, the title is read again as well.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mapInfo != null) {
                    // read mapInfo::onClickBack
                    androidViewViewOnClMapInfoOnClickBackAndroidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(mapInfo));
                    // read mapInfo::onClickLocationMatch
                    androidViewViewOnClMapInfoOnClickLocationMatchAndroidViewViewOnCl1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(mapInfo));
                    // read mapInfo::onClickLocationMe
                    androidViewViewOnClMapInfoOnClickLocationMeAndroidViewViewOnCl2 = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(mapInfo));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.matchTitle, mapInfoTitleMapInfoGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // btnSelf gets onClickLocationMe and mboundView4 gets onClickLocationMatch; the
            // listener suffix numbers do not follow the order of the views.
            this.btnSelf.setOnClickListener(androidViewViewOnClMapInfoOnClickLocationMeAndroidViewViewOnCl2);
            this.mboundView4.setOnClickListener(androidViewViewOnClMapInfoOnClickLocationMatchAndroidViewViewOnCl1);
            this.navBack.setOnClickListener(androidViewViewOnClMapInfoOnClickBackAndroidViewViewOnCl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value;
        /**
         * One instance is reused per handler; returns null for a null model so no listener is
         * installed, and this otherwise.
         */
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue received a non-null model from executeBindings, so value
            // is set.
            value.onClickBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value;
        /**
         * Forwards to onClickLocationMatch, with the same null rule in setValue.
         */
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickLocationMatch(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value;
        /**
         * Forwards to onClickLocationMe, with the same null rule in setValue.
         */
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.CommonViewModel.MapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickLocationMe(arg0);
        }
    }
    
    public static PublicMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads lacking a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublicMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PublicMapBinding>inflate(inflater, com.seldanex.billiards.R.layout.public_map, root, attachToRoot, bindingComponent);
    }
    public static PublicMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublicMapBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the root through bind for the tag check.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.public_map, null, false), bindingComponent);
    }
    public static PublicMapBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublicMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout tag, including an untagged view,
        // with a RuntimeException that includes the tag it saw.
        if (!"layout/public_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mapInfo.title
        flag 1 (0x2L): mapInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
