/*
 * Connects a dialog layout with a close button and two clickable RelativeLayout areas to a
 * SelectWinOrFailViewModel, so that each click goes to onClickBack, onClickSelectFail or
 * onClickSelectWin on the model. The constructor maps the inflated view tree into fields and calls
 * invalidateAll. Calling setSelecteWinOrFailInfo, or a change notice from the observed model, also
 * sets bits in mDirtyFlags and schedules a rebind. executeBindings then reads and clears those
 * bits under the instance lock and, when bit 0x1 or 0x2 is set, attaches the three click listeners
 * again. Instances come from the static inflate and bind methods.
 */
package com.seldanex.billiards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.ball.SelectWinOrFailViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class HomeTableSelectwinorfailBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null for its include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still hand those views back; here title_tv goes to slot 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 4);
    }
    // views
    public final android.widget.ImageButton closeIv;
    public final CustomFontYaHeiTextView titleTv;
    public final RelativeLayout xuanzeshengfuBaizhe;
    public final RelativeLayout xuanzeshengfuShengzhe;
    /**
     * Root of the layout, held so that its binding tag can be cleared in the constructor.
     */
    private final LinearLayout mboundView0;
    // variables
    private SelectWinOrFailViewModel mSelecteWinOrFailInf;
    // listeners
    private OnClickListenerImpl mSelectFailListener;
    /**
     * The three listener objects are created on the first bind and reused after that; each rebind
     * only swaps the model they forward to.
     */
    private OnClickListenerImpl1 mSelectWinListener;
    private OnClickListenerImpl2 mBackListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root, which bind() checks first; it ends by
     * scheduling a full first bind.
     */
    public HomeTableSelectwinorfailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the single local field id 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root, 1 the close button, 2 and 3 the two RelativeLayouts, and 4
        // the title taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeIv = (android.widget.ImageButton) bindings[1];
        // Clears the tag that the layout carried for binding lookup, so the view's tag is free for
        // other use.
        this.closeIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv = (CustomFontYaHeiTextView) bindings[4];
        this.xuanzeshengfuBaizhe = (RelativeLayout) bindings[3];
        this.xuanzeshengfuBaizhe.setTag(null);
        this.xuanzeshengfuShengzhe = (RelativeLayout) bindings[2];
        this.xuanzeshengfuShengzhe.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // Without this call the listeners would not be attached until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting value -1L, which has every bit set, with just 0x2, the
                // full-refresh bit; bit 0x1 is kept for model changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings.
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
            // 39 is the only variable id this layout accepts; any other id leaves the binding
            // unchanged and returns false, so the caller can tell the value was not applied.
            case 39 :
                setSelecteWinOrFailInfo((com.seldanex.billiards.modelview.ball.SelectWinOrFailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSelecteWinOrFailInfo(SelectWinOrFailViewModel SelecteWinOrFailInfo) {
        // Registers the new model in local field slot 0, so its change notices arrive at
        // onFieldChange case 0.
        updateRegistration(0, SelecteWinOrFailInfo);
        this.mSelecteWinOrFailInf = SelecteWinOrFailInfo;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the lock keeps this update from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public SelectWinOrFailViewModel getSelecteWinOrFailInfo() {
        return mSelecteWinOrFailInf;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelecteWinOr((SelectWinOrFailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change notice for the whole object, marks the binding dirty; any other
     * property id returns false and triggers no rebind.
     */
    private boolean onChangeSelecteWinOr(SelectWinOrFailViewModel SelecteWinOr, int fieldId) {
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
        // Takes a snapshot of the flags and resets them in one locked step, so a change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener selecteWinOrFailInfoOnClickSelectFail = null;
        com.seldanex.billiards.modelview.ball.SelectWinOrFailViewModel selecteWinOrFailInfo = mSelecteWinOrFailInf;
        android.view.View.OnClickListener selecteWinOrFailInfoOnClickSelectWin = null;
        android.view.View.OnClickListener selecteWinOrFailInfoOnClickBack = null;

        // Mask 0x3 covers both the model bit and the refresh bit. For example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is non-zero, and the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three locals stay null, so the setters below remove any
                // click handlers.
                if (selecteWinOrFailInfo != null) {
                    // read selecteWinOrFailInfo::onClickSelectFail
                    selecteWinOrFailInfoOnClickSelectFail = (((mSelectFailListener == null) ? (mSelectFailListener = new OnClickListenerImpl()) : mSelectFailListener).setValue(selecteWinOrFailInfo));
                    // read selecteWinOrFailInfo::onClickSelectWin
                    selecteWinOrFailInfoOnClickSelectWin = (((mSelectWinListener == null) ? (mSelectWinListener = new OnClickListenerImpl1()) : mSelectWinListener).setValue(selecteWinOrFailInfo));
                    // read selecteWinOrFailInfo::onClickBack
                    selecteWinOrFailInfoOnClickBack = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl2()) : mBackListener).setValue(selecteWinOrFailInfo));
                }
        }
        // The setters use the same mask as the reads above, so views are only touched on a pass
        // that also computed their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIv.setOnClickListener(selecteWinOrFailInfoOnClickBack);
            this.xuanzeshengfuBaizhe.setOnClickListener(selecteWinOrFailInfoOnClickSelectFail);
            this.xuanzeshengfuShengzhe.setOnClickListener(selecteWinOrFailInfoOnClickSelectWin);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SelectWinOrFailViewModel value;
        /**
         * Returns null for a null model, so the caller passes null to setOnClickListener; the
         * listener is therefore only attached while it holds a non-null model, which onClick then
         * calls.
         */
        public OnClickListenerImpl setValue(SelectWinOrFailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSelectFail(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the click is forwarded to onClickSelectWin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SelectWinOrFailViewModel value;
        public OnClickListenerImpl1 setValue(SelectWinOrFailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSelectWin(arg0);
        }
    }
    /**
     * Same pattern again; this one forwards to onClickBack and is attached to the close button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SelectWinOrFailViewModel value;
        public OnClickListenerImpl2 setValue(SelectWinOrFailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBack(arg0);
        }
    }
    public static HomeTableSelectwinorfailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSelectwinorfailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, honouring the parent and attachToRoot
        // arguments.
        return (HomeTableSelectwinorfailBinding)android.databinding.DataBindingUtil.<HomeTableSelectwinorfailBinding>inflate(inflater, com.seldanex.billiards.R.layout.home_table_selectwinorfail, root, attachToRoot, bindingComponent);
    }
    public static HomeTableSelectwinorfailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSelectwinorfailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_table_selectwinorfail, null, false), bindingComponent);
    }
    public static HomeTableSelectwinorfailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableSelectwinorfailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, gets a
        // RuntimeException instead of a binding.
        if (!"layout/home_table_selectwinorfail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTableSelectwinorfailBinding(bindingComponent, view);
    }
}
