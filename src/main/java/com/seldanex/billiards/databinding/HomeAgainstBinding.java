/*
 * Binds the views of the home_against layout to an AgainstViewModel and keeps them in step with
 * it. The constructor looks up 22 views. After that, setAgainstInfo and the model's three
 * observable fields (orderXG, bgImg, orderXSG) record change bits in mDirtyFlags, with the field
 * changes arriving through onFieldChange. executeBindings runs after requestRebind, reads and
 * clears those bits, and updates only the views whose bits are set: two panel visibilities, the
 * header image and six click listeners that forward to the model. An instance is obtained through
 * the static inflate and bind methods.
 */
package com.seldanex.billiards.databinding;

import android.view.View;

import com.seldanex.billiards.R;

/**
 * Holds typed references to the layout's views and to the bound model; the constructor assigns
 * every view field once.
 */
public class HomeAgainstBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 10 to 21 come from here; slots 0
     * to 9 are the views whose tags the constructor clears after lookup.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // views with ids that are not bound to expressions
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the index this view takes in the array returned by mapBindings, so each
        // value must match a cast in the constructor; for example, slot 12 becomes vpAgainst.
        sViewsWithIds.put(R.id.blurringview_count, 10);
        sViewsWithIds.put(R.id.against_fragment, 11);
        sViewsWithIds.put(R.id.vp_against, 12);
        sViewsWithIds.put(R.id.orderbg1_iv, 13);
        sViewsWithIds.put(R.id.iv_one_title1, 14);
        sViewsWithIds.put(R.id.tv_title1, 15);
        sViewsWithIds.put(R.id.tv_title_sweetsixteen1, 16);
        sViewsWithIds.put(R.id.tv_title_championship1, 17);
        sViewsWithIds.put(R.id.orderbg_2_iv, 18);
        sViewsWithIds.put(R.id.iv_one_title2, 19);
        sViewsWithIds.put(R.id.tv_title2, 20);
        sViewsWithIds.put(R.id.tv_title_championship2, 21);
    }

    public final android.widget.FrameLayout againstFragment;
    public final com.seldanex.billiards.view.BlurringView blurringviewCount;
    public final android.widget.ImageView closeIv;
    public final android.widget.ImageView ivFull;
    public final android.widget.ImageView ivOneTitle1;
    public final android.widget.ImageView ivOneTitle2;
    public final android.widget.ImageView orderbg1Iv;
    public final android.widget.ImageView orderbg2Iv;
    public final android.widget.RelativeLayout rlayOrder1;
    public final android.widget.RelativeLayout rlayOrder2;
    public final android.widget.RelativeLayout title1Rl;
    public final android.widget.RelativeLayout title2Rl;
    public final android.widget.RelativeLayout titleChampionship1Rl;
    public final android.widget.RelativeLayout titleChampionship2Rl;
    public final android.widget.RelativeLayout titleSweetsixteen1Rl;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvTitle1;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvTitle2;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvTitleChampionship1;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvTitleChampionship2;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvTitleSweetsixteen1;
    public final com.seldanex.billiards.view.MyMatchViewPager vpAgainst;
    /**
     * The current model, null until setAgainstInfo is called. With a null model, executeBindings
     * yields false visibilities, a null image string and no click listeners.
     */
    private com.seldanex.billiards.modelview.ball.AgainstViewModel mAgainstInfo;
    /**
     * One reusable listener per clickable view. Each is created lazily on the first bind with a
     * non-null model and pointed at each later model by setValue.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    /**
     * Bit set of pending work: 0x1 means orderXG changed, 0x2 bgImg, 0x4 the model itself, 0x8
     * orderXSG, and 0x10 is a full invalidation. It starts as -1 (all bits) until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Receives the inflated root, fills every view field from the bindings array and schedules the
     * first bind.
     */
    public HomeAgainstBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observed local fields, matching localFieldId 0 to 3 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 4);
        // 22 is the array size: slots 0 to 9 hold the root and the views executeBindings touches,
        // and slots 10 to 21 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.againstFragment = (android.widget.FrameLayout) bindings[11];
        this.blurringviewCount = (com.seldanex.billiards.view.BlurringView) bindings[10];
        this.closeIv = (android.widget.ImageView) bindings[9];
        // The tag is cleared once the view has been found; the same is done for every view in
        // slots 0 to 9.
        this.closeIv.setTag(null);
        this.ivFull = (android.widget.ImageView) bindings[1];
        this.ivFull.setTag(null);
        this.ivOneTitle1 = (android.widget.ImageView) bindings[14];
        this.ivOneTitle2 = (android.widget.ImageView) bindings[19];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderbg1Iv = (android.widget.ImageView) bindings[13];
        this.orderbg2Iv = (android.widget.ImageView) bindings[18];
        this.rlayOrder1 = (android.widget.RelativeLayout) bindings[2];
        this.rlayOrder1.setTag(null);
        this.rlayOrder2 = (android.widget.RelativeLayout) bindings[6];
        this.rlayOrder2.setTag(null);
        this.title1Rl = (android.widget.RelativeLayout) bindings[3];
        this.title1Rl.setTag(null);
        this.title2Rl = (android.widget.RelativeLayout) bindings[7];
        this.title2Rl.setTag(null);
        this.titleChampionship1Rl = (android.widget.RelativeLayout) bindings[5];
        this.titleChampionship1Rl.setTag(null);
        this.titleChampionship2Rl = (android.widget.RelativeLayout) bindings[8];
        this.titleChampionship2Rl.setTag(null);
        this.titleSweetsixteen1Rl = (android.widget.RelativeLayout) bindings[4];
        this.titleSweetsixteen1Rl.setTag(null);
        this.tvTitle1 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[15];
        this.tvTitle2 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[20];
        this.tvTitleChampionship1 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[17];
        this.tvTitleChampionship2 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[21];
        this.tvTitleSweetsixteen1 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[16];
        this.vpAgainst = (com.seldanex.billiards.view.MyMatchViewPager) bindings[12];
        // Attaches this binding to the root view before the first bind is requested.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pass applies every view
        // even when no model has been set.
        invalidateAll();
    }

    /**
     * Marks everything dirty with 0x10, which every mask in executeBindings contains, then asks
     * for a rebind. Assigning instead of or-ing loses nothing, because 0x10 already selects every
     * group.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which change callbacks write while executeBindings reads
        // and clears it.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for variable ids. Id 4 sets the model; any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                // The cast throws ClassCastException if the object is not an AgainstViewModel.
                setAgainstInfo((com.seldanex.billiards.modelview.ball.AgainstViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Swaps the model. updateRegistration(2, ...) moves the change listener from the old model to
     * the new one, or drops it for null. The 0x4 bit forces every model-dependent view to refresh,
     * and notifyPropertyChanged(4) uses the same id that setVariable maps to this model.
     */
    public void setAgainstInfo(com.seldanex.billiards.modelview.ball.AgainstViewModel AgainstInfo) {
        updateRegistration(2, AgainstInfo);
        this.mAgainstInfo = AgainstInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public com.seldanex.billiards.modelview.ball.AgainstViewModel getAgainstInfo() {
        return mAgainstInfo;
    }

    /**
     * Routes a change callback by the slot it was registered under: 0 orderXG, 1 bgImg, 2 the
     * model, 3 orderXSG. The returned boolean tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderXGAgain((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBgImgAgainst((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAgainstInfo((com.seldanex.billiards.modelview.ball.AgainstViewModel) object, fieldId);
            case 3 :
                return onChangeOrderXSGAgai((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id is ignored and triggers nothing.
     * The three handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeOrderXGAgain(android.databinding.ObservableBoolean OrderXGAgainstInfo, int fieldId) {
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
    private boolean onChangeBgImgAgainst(android.databinding.ObservableField<java.lang.String> BgImgAgainstInfo, int fieldId) {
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
     * For the model, field id 0 sets the same 0x4 bit as setAgainstInfo, so all three fields are
     * reread and the listeners are set again.
     */
    private boolean onChangeAgainstInfo(com.seldanex.billiards.modelview.ball.AgainstViewModel AgainstInfo, int fieldId) {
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
    private boolean onChangeOrderXSGAgai(android.databinding.ObservableBoolean OrderXSGAgainstInfo, int fieldId) {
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
     * Applies pending changes to the views, running each group only when its mask hits. The masks
     * are 0x15 for orderXG, 0x16 for bgImg and 0x1c for orderXSG, each also covering model and
     * full changes, plus 0x14 (model or full) for the listeners. Example: if orderXG alone flips
     * to true, the bits are 0x1. Only 0x15 matches, so rlayOrder2 becomes VISIBLE while the image,
     * rlayOrder1 and the listeners are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderXGAgainstInfoVI = 0;
        boolean orderXGAgainstInfo = false;
        android.view.View.OnClickListener androidViewViewOnCli = null;
        java.lang.String bgImgAgainstInfo = null;
        android.databinding.ObservableBoolean orderXGAgainstInfo1 = null;
        android.view.View.OnClickListener androidViewViewOnCli1 = null;
        android.view.View.OnClickListener androidViewViewOnCli2 = null;
        android.view.View.OnClickListener androidViewViewOnCli3 = null;
        int orderXSGAgainstInfoV = 0;
        android.view.View.OnClickListener androidViewViewOnCli4 = null;
        android.view.View.OnClickListener androidViewViewOnCli5 = null;
        android.databinding.ObservableField<java.lang.String> bgImgAgainstInfo1 = null;
        com.seldanex.billiards.modelview.ball.AgainstViewModel againstInfo = mAgainstInfo;
        boolean orderXSGAgainstInfo = false;
        android.databinding.ObservableBoolean orderXSGAgainstInfo1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (againstInfo != null) {
                    // read orderXG
                    orderXGAgainstInfo1 = againstInfo.orderXG;
                }
                // Re-registers slot 0 on each pass so the listener follows whichever
                // ObservableBoolean the model holds now. With a null model the slot is
                // unregistered and the value stays false, which gives GONE.
                updateRegistration(0, orderXGAgainstInfo1);


                if (orderXGAgainstInfo1 != null) {
                    // read orderXG.get()
                    orderXGAgainstInfo = orderXGAgainstInfo1.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(orderXGAgainstInfo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read orderXG.get() ? View.VISIBLE : View.GONE
                orderXGAgainstInfoVI = ((orderXGAgainstInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (againstInfo != null) {
                    // read bgImg
                    bgImgAgainstInfo1 = againstInfo.bgImg;
                }
                // The same re-registration for the image field. With a null model or field, the
                // string stays null and is still passed on below.
                updateRegistration(1, bgImgAgainstInfo1);


                if (bgImgAgainstInfo1 != null) {
                    // read bgImg.get()
                    bgImgAgainstInfo = bgImgAgainstInfo1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (againstInfo != null) {
                    // read orderXSG
                    orderXSGAgainstInfo1 = againstInfo.orderXSG;
                }
                // Slot 3 tracks orderXSG, which drives rlayOrder1, not rlayOrder2.
                updateRegistration(3, orderXSGAgainstInfo1);


                if (orderXSGAgainstInfo1 != null) {
                    // read orderXSG.get()
                    orderXSGAgainstInfo = orderXSGAgainstInfo1.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(orderXSGAgainstInfo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read orderXSG.get() ? View.VISIBLE : View.GONE
                orderXSGAgainstInfoV = ((orderXSGAgainstInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // Listeners are prepared only for a non-null model. With a null model every
                // listener local stays null, so the block below removes the click handlers.
                if ((dirtyFlags & 0x14L) != 0 && againstInfo != null) {
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    // setValue points the shared listener at the current model and returns it, so
                    // one object per view is reused across rebinds.
                    androidViewViewOnCli = mAndroidViewViewOnCl.setValue(againstInfo);
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    androidViewViewOnCli1 = mAndroidViewViewOnCl1.setValue(againstInfo);
                    if (mAndroidViewViewOnCl2 == null) {
                        mAndroidViewViewOnCl2 = new OnClickListenerImpl2();
                    }
                    androidViewViewOnCli2 = mAndroidViewViewOnCl2.setValue(againstInfo);
                    if (mAndroidViewViewOnCl3 == null) {
                        mAndroidViewViewOnCl3 = new OnClickListenerImpl3();
                    }
                    androidViewViewOnCli3 = mAndroidViewViewOnCl3.setValue(againstInfo);
                    if (mAndroidViewViewOnCl4 == null) {
                        mAndroidViewViewOnCl4 = new OnClickListenerImpl4();
                    }
                    androidViewViewOnCli4 = mAndroidViewViewOnCl4.setValue(againstInfo);
                    if (mAndroidViewViewOnCl5 == null) {
                        mAndroidViewViewOnCl5 = new OnClickListenerImpl5();
                    }
                    androidViewViewOnCli5 = mAndroidViewViewOnCl5.setValue(againstInfo);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Wiring: closeIv calls onClickBack, title1Rl onClickGroupXSG, title2Rl
            // onClickGroupXG, titleChampionship1Rl onClickChampionshipXSG, titleChampionship2Rl
            // onClickChampionshipXG and titleSweetsixteen1Rl onClickSweetsixteenXSG.
            this.closeIv.setOnClickListener(androidViewViewOnCli);
            this.title1Rl.setOnClickListener(androidViewViewOnCli3);
            this.title2Rl.setOnClickListener(androidViewViewOnCli4);
            this.titleChampionship1Rl.setOnClickListener(androidViewViewOnCli5);
            this.titleChampionship2Rl.setOnClickListener(androidViewViewOnCli2);
            this.titleSweetsixteen1Rl.setOnClickListener(androidViewViewOnCli1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Loading the header image is left to the model's static matchHeadImg, which receives
            // ivFull and the string, possibly null.
            com.seldanex.billiards.modelview.ball.AgainstViewModel.matchHeadImg(this.ivFull, bgImgAgainstInfo);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A false or missing orderXSG hides the panel with GONE, which removes it from the
            // layout instead of leaving blank space.
            this.rlayOrder1.setVisibility(orderXSGAgainstInfoV);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Likewise, orderXG controls the second panel.
            this.rlayOrder2.setVisibility(orderXGAgainstInfoVI);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onClickBack is called; it is set on every rebind with a non-null model.
         */
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        /**
         * Returning null for a null model makes setOnClickListener clear the handler, instead of
         * attaching a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this object is attached, because setValue hands it out only
         * for a non-null model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Follows the pattern of the listener above but forwards to onClickSweetsixteenXSG; the four
     * classes after it differ only in the model method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSweetsixteenXSG(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChampionshipXG(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        public OnClickListenerImpl3 setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGroupXSG(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        public OnClickListenerImpl4 setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGroupXG(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.ball.AgainstViewModel value;
        public OnClickListenerImpl5 setValue(com.seldanex.billiards.modelview.ball.AgainstViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChampionshipXSG(arg0); 
        }
    }
    /**
     * These convenience overloads pass the default binding component from DataBindingUtil.
     */
    public static HomeAgainstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates home_against into root, attached or not according to attachToRoot, and returns its
     * binding.
     */
    public static HomeAgainstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeAgainstBinding>inflate(inflater, com.seldanex.billiards.R.layout.home_against, root, attachToRoot, bindingComponent);
    }
    public static HomeAgainstBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then binds the resulting root through the tag check in bind.
     */
    public static HomeAgainstBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_against, null, false), bindingComponent);
    }
    public static HomeAgainstBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view that is not the root of this layout. A tag other than the expected one,
     * including null, throws a RuntimeException whose message carries the tag.
     */
    public static HomeAgainstBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/home_against_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeAgainstBinding(bindingComponent, view);
    }
}
