/*
 * Binds the hall-details layout to a HallInfoViewModel using Android data binding. The constructor
 * pulls the views out of the inflated tree with mapBindings, and setHallInfo and the
 * observable-field callbacks set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock and pushes only the changed values onto their views. The view model sits in
 * registration slot 0 and its seven ObservableField<String> fields in slots 1 to 7, so a change to
 * one field refreshes only the views that show it. Three click-listener objects are created on
 * first use and reused, each forwarding clicks to one view-model method.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.view.BlurringView;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class HomeDetailHallinfoBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots 12 to 19 in
     * the bindings array; slots 0 to 11 hold the views that carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.blurringview_count, 12);
        sViewsWithIds.put(R.id.layout_nav, 13);
        sViewsWithIds.put(R.id.headpairing_rl, 14);
        sViewsWithIds.put(R.id.iv_price, 15);
        sViewsWithIds.put(R.id.iv_tables, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.iv_tel, 18);
        sViewsWithIds.put(R.id.iv_address, 19);
    }
    /**
     * Public final fields are views that callers may reach directly; the private mboundView fields
     * are touched only by executeBindings.
     */
    public final ImageView bgIv;
    public final BlurringView blurringviewCount;
    public final RelativeLayout headpairingRl;
    public final ImageView ivAddress;
    public final ImageView ivPrice;
    public final ImageView ivTables;
    public final ImageView ivTel;
    public final RelativeLayout layoutNav;
    // views
    private final LinearLayout mboundView0;
    /**
     * mboundView10 shows the tel text and mboundView11 the address text; view 7 shows price, 8
     * table count and 9 start/end time.
     */
    private final CustomFontYaHeiTextView mboundView10;
    private final CustomFontYaHeiTextView mboundView11;
    private final ImageButton mboundView2;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final CustomFontYaHeiTextView mboundView7;
    private final CustomFontYaHeiTextView mboundView8;
    private final CustomFontYaHeiTextView mboundView9;
    public final CustomFontYaHeiTextView tvTitle;
    // variables
    private com.seldanex.billiards.modelview.home.HallInfoViewModel mHallInfo;
    public final View view3;
    /**
     * Bit layout follows the flag mapping near the end of the class: bit 0 is the view model, bits
     * 1 to 7 its fields, bit 8 a full rebind. Starting at -1 marks everything pending until the
     * constructor's invalidateAll overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mMapClickListener;
    private OnClickListenerImpl1 mFinishClickListener;
    private OnClickListenerImpl2 mTelClickListener;

    public HomeDetailHallinfoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable registration slots, matching localFieldId 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8);
        // 20 is the total view count, so indices 0 to 19 are valid in the array below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bgIv = (ImageView) bindings[1];
        // Clearing the tag on each expression-bound view releases the tag the layout used to mark
        // it; views found by id keep their own tags.
        this.bgIv.setTag(null);
        this.blurringviewCount = (BlurringView) bindings[12];
        this.headpairingRl = (RelativeLayout) bindings[14];
        this.ivAddress = (ImageView) bindings[19];
        this.ivPrice = (ImageView) bindings[15];
        this.ivTables = (ImageView) bindings[16];
        this.ivTel = (ImageView) bindings[18];
        this.layoutNav = (RelativeLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomFontYaHeiTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomFontYaHeiTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomFontYaHeiTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomFontYaHeiTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomFontYaHeiTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle = (CustomFontYaHeiTextView) bindings[3];
        this.tvTitle.setTag(null);
        this.view3 = (View) bindings[17];
        // Attaches this binding to the root view so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would show layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, leaving only bit 8. Every mask in
                // executeBindings includes 0x100, so this one bit refreshes all views.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass collapse into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full-rebind bit 8 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 selects the hallInfo variable; any other id returns false so the caller knows
            // this layout has no such variable.
            case 17 :
                setHallInfo((com.seldanex.billiards.modelview.home.HallInfoViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHallInfo(com.seldanex.billiards.modelview.home.HallInfoViewModel HallInfo) {
        // Moves slot-0 observation from the previous model to the new one; property events from
        // the model then arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, HallInfo);
        this.mHallInfo = HallInfo;
        synchronized(this) {
            // OR keeps any other pending bits. Bit 0 is part of every mask in executeBindings, so
            // replacing the model re-reads every field object and resets all three listeners.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 17 as setVariable, telling observers of this binding that its hallInfo
        // variable changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.home.HallInfoViewModel getHallInfo() {
        return mHallInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the switch routes each callback
        // to the handler for that object. A true result tells the base class a rebind is needed;
        // unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHallInfo((com.seldanex.billiards.modelview.home.HallInfoViewModel) object, fieldId);
            case 1 :
                return onChangeHeadImgHallI((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHallNameHall((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressHallI((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStartEndTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTelHallInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePriceHallInf((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTableCountHa((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHallInfo(com.seldanex.billiards.modelview.home.HallInfoViewModel HallInfo, int fieldId) {
        // Only fieldId 0 marks the model dirty; a notification naming any other property id on the
        // view model is ignored and refreshes nothing.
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
    /**
     * Each field handler sets only its own bit. Example: tel changes, onChangeTelHallInfo sets
     * 0x20, and in executeBindings only the 0x121 checks match, so just mboundView10's text and
     * mboundView5's tag are rewritten.
     */
    private boolean onChangeHeadImgHallI(android.databinding.ObservableField<java.lang.String> HeadImgHallInfo, int fieldId) {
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
    private boolean onChangeHallNameHall(android.databinding.ObservableField<java.lang.String> HallNameHallInfo, int fieldId) {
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
    private boolean onChangeAddressHallI(android.databinding.ObservableField<java.lang.String> AddressHallInfo, int fieldId) {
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
    private boolean onChangeStartEndTime(android.databinding.ObservableField<java.lang.String> StartEndTimeHallInfo, int fieldId) {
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
    private boolean onChangeTelHallInfo(android.databinding.ObservableField<java.lang.String> TelHallInfo, int fieldId) {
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
    private boolean onChangePriceHallInf(android.databinding.ObservableField<java.lang.String> PriceHallInfo, int fieldId) {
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
    private boolean onChangeTableCountHa(android.databinding.ObservableField<java.lang.String> TableCountHallInfo, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being wiped out at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one model even if setHallInfo runs
        // concurrently.
        com.seldanex.billiards.modelview.home.HallInfoViewModel hallInfo = mHallInfo;
        android.databinding.ObservableField<java.lang.String> hallInfoPriceHallInf = null;
        java.lang.String hallInfoTableCountHaGet = null;
        android.databinding.ObservableField<java.lang.String> hallInfoAddressHallI = null;
        android.view.View.OnClickListener hallInfoViewModelOnClickMapAndroidViewViewAndroid = null;
        java.lang.String hallInfoStartEndTimeGet = null;
        java.lang.String hallInfoPriceHallInfGet = null;
        java.lang.String hallInfoTelHallInfoGet = null;
        android.databinding.ObservableField<java.lang.String> hallInfoTelHallInfo = null;
        android.databinding.ObservableField<java.lang.String> hallInfoTableCountHa = null;
        java.lang.String hallInfoAddressHallIGet = null;
        android.databinding.ObservableField<java.lang.String> hallInfoHeadImgHallI = null;
        android.view.View.OnClickListener hallInfoViewModelOnClickTelAndroidViewViewAndroid = null;
        android.databinding.ObservableField<java.lang.String> hallInfoHallNameHall = null;
        java.lang.String hallInfoHeadImgHallIGet = null;
        android.view.View.OnClickListener hallInfoViewModelOnFinishAndroidViewViewAndroid = null;
        java.lang.String hallInfoHallNameHallInfoG = null;
        android.databinding.ObservableField<java.lang.String> hallInfoStartEndTime = null;

        // 0x1ff covers bits 0 to 8; when none is set the model is not read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Listeners depend only on the model itself, hence mask 0x101 (bit 0 or the
            // full-rebind bit). With a null model the three listener locals stay null and the
            // views below are given null listeners.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (hallInfo != null) {
                        // read hallInfo::onClickMap
                        if (mMapClickListener == null) {
                            mMapClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the cached listener at the current model and returns the
                        // listener, or null when the model is null.
                        hallInfoViewModelOnClickMapAndroidViewViewAndroid = mMapClickListener.setValue(hallInfo);
                        // read hallInfo::onFinish
                        if (mFinishClickListener == null) {
                            mFinishClickListener = new OnClickListenerImpl1();
                        }
                        hallInfoViewModelOnFinishAndroidViewViewAndroid = mFinishClickListener.setValue(hallInfo);
                        // read hallInfo::onClickTel
                        if (mTelClickListener == null) {
                            mTelClickListener = new OnClickListenerImpl2();
                        }
                        hallInfoViewModelOnClickTelAndroidViewViewAndroid = mTelClickListener.setValue(hallInfo);
                    }
            }
            // 0x103 is bits 0, 1 and 8: the image is re-read when the model is replaced, when
            // headImg fires, or on a full rebind.
            if ((dirtyFlags & 0x103L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.headImg
                        hallInfoHeadImgHallI = hallInfo.headImg;
                    }
                    // Registration runs even with a null field, moving slot 1 onto the new field
                    // object or dropping observation of the old one so a replaced model stops
                    // driving this view.
                    updateRegistration(1, hallInfoHeadImgHallI);


                    // A null field object leaves the value null, and that null is what gets bound
                    // below.
                    if (hallInfoHeadImgHallI != null) {
                        // read hallInfo.headImg.get()
                        hallInfoHeadImgHallIGet = hallInfoHeadImgHallI.get();
                    }
            }
            // The remaining field blocks repeat the same read, re-register, get pattern, each with
            // its own slot and the mask bit for that field plus bits 0 and 8.
            if ((dirtyFlags & 0x105L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.hallName
                        hallInfoHallNameHall = hallInfo.hallName;
                    }
                    updateRegistration(2, hallInfoHallNameHall);


                    if (hallInfoHallNameHall != null) {
                        // read hallInfo.hallName.get()
                        hallInfoHallNameHallInfoG = hallInfoHallNameHall.get();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.address
                        hallInfoAddressHallI = hallInfo.address;
                    }
                    updateRegistration(3, hallInfoAddressHallI);


                    if (hallInfoAddressHallI != null) {
                        // read hallInfo.address.get()
                        hallInfoAddressHallIGet = hallInfoAddressHallI.get();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.startEndTime
                        hallInfoStartEndTime = hallInfo.startEndTime;
                    }
                    updateRegistration(4, hallInfoStartEndTime);


                    if (hallInfoStartEndTime != null) {
                        // read hallInfo.startEndTime.get()
                        hallInfoStartEndTimeGet = hallInfoStartEndTime.get();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.tel
                        hallInfoTelHallInfo = hallInfo.tel;
                    }
                    updateRegistration(5, hallInfoTelHallInfo);


                    if (hallInfoTelHallInfo != null) {
                        // read hallInfo.tel.get()
                        hallInfoTelHallInfoGet = hallInfoTelHallInfo.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.price
                        hallInfoPriceHallInf = hallInfo.price;
                    }
                    updateRegistration(6, hallInfoPriceHallInf);


                    if (hallInfoPriceHallInf != null) {
                        // read hallInfo.price.get()
                        hallInfoPriceHallInfGet = hallInfoPriceHallInf.get();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (hallInfo != null) {
                        // read hallInfo.tableCount
                        hallInfoTableCountHa = hallInfo.tableCount;
                    }
                    updateRegistration(7, hallInfoTableCountHa);


                    if (hallInfoTableCountHa != null) {
                        // read hallInfo.tableCount.get()
                        hallInfoTableCountHaGet = hallInfoTableCountHa.get();
                    }
            }
        }
        // The same headImg string drives two views through static binding adapters: bgIv through
        // headbgimg and mboundView4 through headimg.
        if ((dirtyFlags & 0x103L) != 0) {
            com.seldanex.billiards.modelview.home.HallInfoViewModel.headbgimg(this.bgIv, hallInfoHeadImgHallIGet);
            com.seldanex.billiards.modelview.login.LoginInfoViewModel.headimg(this.mboundView4, hallInfoHeadImgHallIGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, hallInfoTelHallInfoGet);
            // The tel string is also stored as the tag of mboundView5, the view that receives the
            // tel click listener below.
            this.mboundView5.setTag(hallInfoTelHallInfoGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, hallInfoAddressHallIGet);
        }
        // All three listeners are set together because they are derived under the same 0x101
        // condition.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView2.setOnClickListener(hallInfoViewModelOnFinishAndroidViewViewAndroid);
            this.mboundView5.setOnClickListener(hallInfoViewModelOnClickTelAndroidViewViewAndroid);
            this.mboundView6.setOnClickListener(hallInfoViewModelOnClickMapAndroidViewViewAndroid);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hallInfoPriceHallInfGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, hallInfoTableCountHaGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, hallInfoStartEndTimeGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hallInfoHallNameHallInfoG);
        }
    }
    /**
     * Passing root lets DataBindingUtil inflate with layout parameters from root and attach to it
     * only when attachToRoot is true.
     */
    public static HomeDetailHallinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDetailHallinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeDetailHallinfoBinding>inflate(inflater, com.seldanex.billiards.R.layout.home_detail_hallinfo, root, attachToRoot, bindingComponent);
    }
    public static HomeDetailHallinfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and not attached, then checks and wraps the result through bind.
     */
    public static HomeDetailHallinfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_detail_hallinfo, null, false), bindingComponent);
    }
    public static HomeDetailHallinfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDetailHallinfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's own tag; any other view, including one from a different
        // layout, fails here with a RuntimeException before any binding is made.
        if (!"layout/home_detail_hallinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailHallinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): hallInfo
        flag 1 (0x2L): hallInfo.headImg
        flag 2 (0x4L): hallInfo.hallName
        flag 3 (0x8L): hallInfo.address
        flag 4 (0x10L): hallInfo.startEndTime
        flag 5 (0x20L): hallInfo.tel
        flag 6 (0x40L): hallInfo.price
        flag 7 (0x80L): hallInfo.tableCount
        flag 8 (0x100L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model this listener forwards to; replaced by setValue on each pass that binds
         * listeners.
         */
        private com.seldanex.billiards.modelview.home.HallInfoViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.home.HallInfoViewModel value) {
            this.value = value;
            // Returning null for a null model means the view gets no listener, so onClick is not
            // reached through this binding while value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onClickMap on the current model.
            this.value.onClickMap(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onFinish; bound to mboundView2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.seldanex.billiards.modelview.home.HallInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.home.HallInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFinish(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding to onClickTel; bound to mboundView5, whose tag holds the tel
     * string.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.seldanex.billiards.modelview.home.HallInfoViewModel value;
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.home.HallInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTel(arg0); 
        }
    }
}
