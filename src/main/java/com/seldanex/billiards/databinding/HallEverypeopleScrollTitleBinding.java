/*
 * Binds the hall_everypeople_scroll_title layout to a PersonMatchViewModel so that taps on its two
 * RelativeLayout rows reach the view model's onClickBadge and onClickFoot methods. A static
 * inflate or bind call builds the object. The constructor looks up the six views and marks
 * everything dirty. After that, setPersonMatchInfo or a change notification from the view model
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the object's lock and, if any are set, reattaches the click listeners, which hold the
 * current view model and forward each click to it.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.PersonMatchViewModel;

public class HallEverypeopleScrollTitleBinding extends ViewDataBinding {
    
    
    
    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the ids of the three image views to their slots 3 to 5 in the bindings array; the root
     * and the two rows, slots 0 to 2, are not in this map and have their tags cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_footstep, 3);
        sViewsWithIds.put(R.id.iv_badge, 4);
        sViewsWithIds.put(R.id.v_cursor, 5);
    }
    // views
    public final android.widget.LinearLayout bodyTab;
    public final android.widget.ImageView ivBadge;
    public final android.widget.ImageView ivFootstep;
    public final android.widget.RelativeLayout rlBadge;
    public final android.widget.RelativeLayout rlFootstep;
    public final android.widget.ImageView vCursor;
    // variables
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private PersonMatchViewModel mPersonMatchInfo;

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HallEverypeopleScrollTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed fields; the view model is registered as local field 0 in
        // setPersonMatchInfo.
        super(bindingComponent, root, 1);
        // Six slots, 0 to 5, hold the root, the two rows and the three image views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bodyTab = (android.widget.LinearLayout) bindings[0];
        this.bodyTab.setTag(null);
        this.ivBadge = (android.widget.ImageView) bindings[4];
        this.ivFootstep = (android.widget.ImageView) bindings[3];
        this.rlBadge = (android.widget.RelativeLayout) bindings[2];
        this.rlBadge.setTag(null);
        this.rlFootstep = (android.widget.RelativeLayout) bindings[1];
        this.rlFootstep.setTag(null);
        this.vCursor = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by the full-rebind
                // bit; the 0x3 test in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            // 35 is the same id passed to notifyPropertyChanged below; any other id leaves the
            // binding unchanged and returns false.
            case 35 :
                setPersonMatchInfo((PersonMatchViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPersonMatchInfo(PersonMatchViewModel PersonMatchInfo) {
        // Registering under local field 0 routes later change notifications from this view model
        // through onFieldChange.
        updateRegistration(0, PersonMatchInfo);
        this.mPersonMatchInfo = PersonMatchInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public PersonMatchViewModel getPersonMatchInfo() {
        return mPersonMatchInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonMatchI((PersonMatchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty; any other field id from the view model returns
     * false, and no rebind follows.
     */
    private boolean onChangePersonMatchI(PersonMatchViewModel PersonMatchInfo, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set by another thread after this
            // point is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener personMatchInfoOnClickBadgeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener personMatchInfoOnClickFootAndroidViewViewOnClickListener = null;
        com.seldanex.billiards.modelview.person.PersonMatchViewModel personMatchInfo = mPersonMatchInfo;

        // 0x3 catches either bit; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, so the setOnClickListener calls
                // below remove any earlier listeners.
                if (personMatchInfo != null) {
                    // read personMatchInfo::onClickBadge
                    personMatchInfoOnClickBadgeAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(personMatchInfo));
                    // read personMatchInfo::onClickFoot
                    personMatchInfoOnClickFootAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(personMatchInfo));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlBadge.setOnClickListener(personMatchInfoOnClickBadgeAndroidViewViewOnClickListener);
            this.rlFootstep.setOnClickListener(personMatchInfoOnClickFootAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBadge(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        public OnClickListenerImpl1 setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickFoot(arg0); 
        }
    }
    public static HallEverypeopleScrollTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleScrollTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HallEverypeopleScrollTitleBinding)DataBindingUtil.<HallEverypeopleScrollTitleBinding>inflate(inflater, com.seldanex.billiards.R.layout.hall_everypeople_scroll_title, root, attachToRoot, bindingComponent);
    }
    public static HallEverypeopleScrollTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleScrollTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below
        // applies.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.hall_everypeople_scroll_title, null, false), bindingComponent);
    }
    public static HallEverypeopleScrollTitleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleScrollTitleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other tag, or none, throws a RuntimeException
        // that includes the tag found.
        if (!"layout/hall_everypeople_scroll_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HallEverypeopleScrollTitleBinding(bindingComponent, view);
    }
    
}
