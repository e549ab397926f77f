/*
 * Binds the person_cards layout to an AccountCardsViewModel, and the only value it takes from the
 * model is the click handler of the back button. setCardsInfo stores the model and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings attaches or clears the listener on ivBack
 * whenever either bit is set. The other views, including the RecyclerView lvCars, are only exposed
 * as fields for outside code to fill.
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

public class PersonCardsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-only views take slots 2–8 of the 9-slot array. Slot 0 is the root and slot 1 is
     * ivBack, the only views with a binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.iv_hall_icon, 4);
        sViewsWithIds.put(R.id.rlay_go2cards, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.iv_endline1, 7);
        sViewsWithIds.put(R.id.lv_cars, 8);
    }
    // views
    public final android.widget.RelativeLayout body;
    public final android.widget.ImageButton ivBack;
    public final android.widget.ImageView ivEndline1;
    public final android.widget.ImageView ivHallIcon;
    public final android.support.v7.widget.RecyclerView lvCars;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout nav;
    public final android.widget.RelativeLayout rlayGo2cards;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView textView;
    // variables
    private com.seldanex.billiards.modelview.person.AccountCardsViewModel mCardsInfo;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public PersonCardsBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable slots, since only the model object itself is watched.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.body = (android.widget.RelativeLayout) bindings[3];
        this.ivBack = (android.widget.ImageButton) bindings[1];
        this.ivBack.setTag(null);
        this.ivEndline1 = (android.widget.ImageView) bindings[7];
        this.ivHallIcon = (android.widget.ImageView) bindings[4];
        this.lvCars = (android.support.v7.widget.RecyclerView) bindings[8];
        this.nav = (android.widget.RelativeLayout) bindings[2];
        this.rlayGo2cards = (android.widget.RelativeLayout) bindings[5];
        this.textView = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; if no model has been set by then, ivBack gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this bit alone makes executeBindings re-apply
                // the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the bits set by setCardsInfo,
            // onChangeCardsInfo or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        switch(variableId) {
            case 8 :
                setCardsInfo((com.seldanex.billiards.modelview.person.AccountCardsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCardsInfo(com.seldanex.billiards.modelview.person.AccountCardsViewModel CardsInfo) {
        // Watches the model under slot 0 so that its change notifications reach onChangeCardsInfo.
        updateRegistration(0, CardsInfo);
        this.mCardsInfo = CardsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.person.AccountCardsViewModel getCardsInfo() {
        return mCardsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardsInfo((com.seldanex.billiards.modelview.person.AccountCardsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardsInfo(com.seldanex.billiards.modelview.person.AccountCardsViewModel CardsInfo, int fieldId) {
        // Only fieldId 0 counts. The listener reads no observable property, so such a notification
        // just re-attaches a handler to the same model.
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
            // Copies and clears the flags under the lock, so a change that arrives during the
            // update triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldanex.billiards.modelview.person.AccountCardsViewModel cardsInfo = mCardsInfo;
        android.view.View.OnClickListener androidViewViewOnCl = null;

        // Either bit re-applies the listener. A new model gets the reused listener pointed at it,
        // and a null model leaves the listener null so the handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cardsInfo != null) {
                    // read cardsInfo::onClickBack
                    androidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(cardsInfo));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(androidViewViewOnCl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountCardsViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.person.AccountCardsViewModel value) {
            this.value = value;
            // A null model yields null, which clears the click handler of ivBack instead of
            // leaving a listener with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickBack of the model last given to setValue.
            this.value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static PersonCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonCardsBinding) DataBindingUtil.inflate(inflater, R.layout.person_cards, root, attachToRoot, bindingComponent);
    }
    public static PersonCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root directly, skipping DataBindingUtil's
        // lookup.
        return bind(inflater.inflate(R.layout.person_cards, null, false), bindingComponent);
    }
    public static PersonCardsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view that lacks the root tag of this layout throws, and the message reports
        // the tag the view has.
        if (!"layout/person_cards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonCardsBinding(bindingComponent, view);
    }
}
