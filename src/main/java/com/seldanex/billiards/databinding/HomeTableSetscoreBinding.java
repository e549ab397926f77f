/*
 * Binds a score-setting layout to a SetScoreViewModel: two nested avatar-and-nickname bindings get
 * the left and right head images and nicknames, and a close button and a confirm area forward
 * clicks to onClickBack and onClickSubmit. Each of the model's four ObservableField<String>
 * members, the model itself, and a full refresh has its own bit in mDirtyFlags. executeBindings
 * re-reads and re-registers only the fields whose mask matches the bits it found, then pushes the
 * values into the nested bindings and runs their pending work in the same pass. invalidateAll and
 * hasPendingBindings also pass through to the two nested bindings, so they stay in step with this
 * one.
 */
package com.seldanex.billiards.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.seldanex.billiards.modelview.ball.SetScoreViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class HomeTableSetscoreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. setIncludes declares that the view in slot 2 contains two copies of
        // home_table_table_avatarnickname2, whose bindings are returned in slots 4 and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"home_table_table_avatarnickname2", "home_table_table_avatarnickname2"},
            new int[] {4, 5},
            new int[] {com.seldanex.billiards.R.layout.home_table_table_avatarnickname2,
                com.seldanex.billiards.R.layout.home_table_table_avatarnickname2});
        // Views with ids but no expressions: title_tv goes to slot 6 and the two NumberPickers to
        // slots 7 and 8, so callers can reach the pickers directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldanex.billiards.R.id.title_tv, 6);
        sViewsWithIds.put(com.seldanex.billiards.R.id.shezhibifen_shuzixuanze_1, 7);
        sViewsWithIds.put(com.seldanex.billiards.R.id.shezhibifen_shuzixuanze_2, 8);
    }
    // views
    public final android.widget.ImageButton closeIv;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView2;
    public final RelativeLayout shezhibifenQuedingbifen;
    public final NumberPicker shezhibifenShuzixuanze1;
    public final NumberPicker shezhibifenShuzixuanze2;
    /**
     * Nested binding for the left player; it receives leftHeadImg and leftNickName.
     */
    public final HomeTableTableAvatarnickname2Binding shezhibifenTouxiangnicheng1;
    /**
     * Nested binding for the right player; it receives rightHeadImg and rightNickName.
     */
    public final HomeTableTableAvatarnickname2Binding shezhibifenTouxiangnicheng2;
    public final CustomFontYaHeiTextView titleTv;
    // variables
    private SetScoreViewModel mSetScoreInfo;
    // listeners
    private OnClickListenerImpl mBackListener;
    private OnClickListenerImpl1 mSubmitListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public HomeTableSetscoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, local field ids 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Slot 0 is the root, 1 the close button, 2 the RelativeLayout holding both includes, 3
        // the confirm area, 4 and 5 the nested bindings, and 6 to 8 the views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.closeIv = (android.widget.ImageButton) bindings[1];
        this.closeIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shezhibifenQuedingbifen = (RelativeLayout) bindings[3];
        this.shezhibifenQuedingbifen.setTag(null);
        this.shezhibifenShuzixuanze1 = (NumberPicker) bindings[7];
        this.shezhibifenShuzixuanze2 = (NumberPicker) bindings[8];
        this.shezhibifenTouxiangnicheng1 = (HomeTableTableAvatarnickname2Binding) bindings[4];
        this.shezhibifenTouxiangnicheng2 = (HomeTableTableAvatarnickname2Binding) bindings[5];
        this.titleTv = (CustomFontYaHeiTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and sits above the seven per-slot bits. The nested
                // bindings are invalidated too, so a full refresh also rebinds them.
                mDirtyFlags = 0x80L;
        }
        shezhibifenTouxiangnicheng1.invalidateAll();
        shezhibifenTouxiangnicheng2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this one, because
        // executeBindings runs them.
        if (shezhibifenTouxiangnicheng1.hasPendingBindings()) {
            return true;
        }
        if (shezhibifenTouxiangnicheng2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 40 is the only variable id accepted; any other id returns false.
            case 40 :
                setSetScoreInfo((com.seldanex.billiards.modelview.ball.SetScoreViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSetScoreInfo(SetScoreViewModel SetScoreInfo) {
        // The model uses local slot 5, which maps to bit 0x20 in onChangeSetScoreInfo.
        updateRegistration(5, SetScoreInfo);
        this.mSetScoreInfo = SetScoreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public SetScoreViewModel getSetScoreInfo() {
        return mSetScoreInfo;
    }

    /**
     * Slot-to-bit map: 0 leftHeadImg is 0x1, 1 and 2 (the nested bindings) are 0x2 and 0x4, 3
     * rightNickName is 0x8, 4 rightHeadImg is 0x10, 5 the model is 0x20, and 6 leftNickName is
     * 0x40. Each handler reacts only to fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftHeadImgS((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeShezhibifenT((HomeTableTableAvatarnickname2Binding) object, fieldId);
            case 2 :
                return onChangeShezhibifenT1((HomeTableTableAvatarnickname2Binding) object, fieldId);
            case 3 :
                return onChangeRightNickNam((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRightHeadImg((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSetScoreInfo((com.seldanex.billiards.modelview.ball.SetScoreViewModel) object, fieldId);
            case 6 :
                return onChangeLeftNickName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftHeadImgS(android.databinding.ObservableField<String> LeftHeadImgS, int fieldId) {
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
    private boolean onChangeShezhibifenT(HomeTableTableAvatarnickname2Binding ShezhibifenT, int fieldId) {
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
    private boolean onChangeShezhibifenT1(HomeTableTableAvatarnickname2Binding ShezhibifenT1, int fieldId) {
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
    private boolean onChangeRightNickNam(android.databinding.ObservableField<String> RightNickNam, int fieldId) {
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
    private boolean onChangeRightHeadImg(android.databinding.ObservableField<String> RightHeadImg, int fieldId) {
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
    private boolean onChangeSetScoreInfo(SetScoreViewModel SetScoreInfo, int fieldId) {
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
    private boolean onChangeLeftNickName(android.databinding.ObservableField<String> LeftNickName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes that arrive mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leftHeadImgSetScoreInfoGet = null;
        android.databinding.ObservableField<java.lang.String> leftHeadImgSetScoreInfo = null;
        android.view.View.OnClickListener setScoreInfoOnClickBackAndroidViewViewImpl = null;
        java.lang.String rightNickNameSetScoreInfoGet = null;
        android.databinding.ObservableField<java.lang.String> rightNickNameSetScoreInfo = null;
        android.view.View.OnClickListener setScoreInfoOnClickSubmitAndroidViewViewImpl1 = null;
        java.lang.String rightHeadImgSetScoreInfoGet = null;
        java.lang.String leftNickNameSetScoreInfoGet = null;
        android.databinding.ObservableField<java.lang.String> rightHeadImgSetScoreInfo = null;
        com.seldanex.billiards.modelview.ball.SetScoreViewModel setScoreInfo = mSetScoreInfo;
        android.databinding.ObservableField<java.lang.String> leftNickNameSetScoreInfo = null;

        // 0xf9 is the union of the five masks below. Bits 0x2 and 0x4 fall outside it, so those
        // bits alone lead to no reads here; the nested bindings are still executed at the end of
        // the method.
        if ((dirtyFlags & 0xf9L) != 0) {


            // 0xa1 is 0x80 | 0x20 | 0x1. For example, a change to leftHeadImg sets only 0x1, so
            // 0x1 & 0xa1 is non-zero while 0xa0, 0xa8, 0xb0 and 0xe0 all give zero, and only the
            // left head image is re-read and pushed.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (setScoreInfo != null) {
                        // read setScoreInfo.leftHeadImg
                        leftHeadImgSetScoreInfo = setScoreInfo.leftHeadImg;
                    }
                    // Registers the field read from the current model in slot 0, so if the model
                    // later holds a different ObservableField, notices come from that field and
                    // not the old one.
                    updateRegistration(0, leftHeadImgSetScoreInfo);


                    if (leftHeadImgSetScoreInfo != null) {
                        // read setScoreInfo.leftHeadImg.get()
                        leftHeadImgSetScoreInfoGet = leftHeadImgSetScoreInfo.get();
                    }
            }
            // 0xa0 is refresh plus model only: the listeners depend on which model is bound, not
            // on the values of its fields.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (setScoreInfo != null) {
                        // read setScoreInfo::onClickBack
                        setScoreInfoOnClickBackAndroidViewViewImpl = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl()) : mBackListener).setValue(setScoreInfo));
                        // read setScoreInfo::onClickSubmit
                        setScoreInfoOnClickSubmitAndroidViewViewImpl1 = (((mSubmitListener == null) ? (mSubmitListener = new OnClickListenerImpl1()) : mSubmitListener).setValue(setScoreInfo));
                    }
            }
            // 0xa8 adds the rightNickName bit 0x8, and its field is registered in slot 3.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (setScoreInfo != null) {
                        // read setScoreInfo.rightNickName
                        rightNickNameSetScoreInfo = setScoreInfo.rightNickName;
                    }
                    updateRegistration(3, rightNickNameSetScoreInfo);


                    if (rightNickNameSetScoreInfo != null) {
                        // read setScoreInfo.rightNickName.get()
                        rightNickNameSetScoreInfoGet = rightNickNameSetScoreInfo.get();
                    }
            }
            // 0xb0 adds the rightHeadImg bit 0x10, and its field is registered in slot 4.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (setScoreInfo != null) {
                        // read setScoreInfo.rightHeadImg
                        rightHeadImgSetScoreInfo = setScoreInfo.rightHeadImg;
                    }
                    updateRegistration(4, rightHeadImgSetScoreInfo);


                    if (rightHeadImgSetScoreInfo != null) {
                        // read setScoreInfo.rightHeadImg.get()
                        rightHeadImgSetScoreInfoGet = rightHeadImgSetScoreInfo.get();
                    }
            }
            // 0xe0 adds the leftNickName bit 0x40, and its field is registered in slot 6.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (setScoreInfo != null) {
                        // read setScoreInfo.leftNickName
                        leftNickNameSetScoreInfo = setScoreInfo.leftNickName;
                    }
                    updateRegistration(6, leftNickNameSetScoreInfo);


                    if (leftNickNameSetScoreInfo != null) {
                        // read setScoreInfo.leftNickName.get()
                        leftNickNameSetScoreInfoGet = leftNickNameSetScoreInfo.get();
                    }
            }
        }
        // Each setter is guarded by the same mask as its read. Otherwise a skipped read would
        // leave its local null and clear a value that is still valid.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.closeIv.setOnClickListener(setScoreInfoOnClickBackAndroidViewViewImpl);
            this.shezhibifenQuedingbifen.setOnClickListener(setScoreInfoOnClickSubmitAndroidViewViewImpl1);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Only the string is passed to the nested binding's setter.
            this.shezhibifenTouxiangnicheng1.setHeadImg(leftHeadImgSetScoreInfoGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.shezhibifenTouxiangnicheng1.setNickName(leftNickNameSetScoreInfoGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.shezhibifenTouxiangnicheng2.setHeadImg(rightHeadImgSetScoreInfoGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.shezhibifenTouxiangnicheng2.setNickName(rightNickNameSetScoreInfoGet);
        }
        // Runs the nested bindings now so their views are updated in this same pass, whichever
        // flags were set here.
        shezhibifenTouxiangnicheng1.executePendingBindings();
        shezhibifenTouxiangnicheng2.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SetScoreViewModel value;
        /**
         * Returns null for a null model, so setOnClickListener(null) removes the close handler and
         * the listener is attached only with a model for onClick to call.
         */
        public OnClickListenerImpl setValue(SetScoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBack(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; this one forwards the confirm click to onClickSubmit.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SetScoreViewModel value;
        public OnClickListenerImpl1 setValue(SetScoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSubmit(arg0);
        }
    }
    public static HomeTableSetscoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSetscoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates home_table_setscore and builds this binding with the given
        // parent and attachToRoot.
        return android.databinding.DataBindingUtil.<HomeTableSetscoreBinding>inflate(inflater, com.seldanex.billiards.R.layout.home_table_setscore, root, attachToRoot, bindingComponent);
    }
    public static HomeTableSetscoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSetscoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root directly.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_table_setscore, null, false), bindingComponent);
    }
    public static HomeTableSetscoreBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSetscoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root that lacks this layout's tag by throwing a RuntimeException that shows
        // the tag it found.
        if (!"layout/home_table_setscore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTableSetscoreBinding(bindingComponent, view);
    }
}
