/*
 * Binds a layout's views to an EvaluateViewModel: the model's headImg string drives a background
 * image, its startCount string drives a text view, and a back button forwards clicks to the model.
 * Setting the model, or a change in one of its two observable fields, ORs a bit into a shared
 * dirty mask and requests a rebind. executeBindings later reads and clears that mask and refreshes
 * only the views whose bits are set. The static inflate and bind methods are the entry points;
 * each ends in the constructor, which maps the views and schedules a full first binding.
 */
package com.seldanex.billiards.databinding;

import android.databinding.ViewDataBinding;

import com.seldanex.billiards.R;

public class HallEverypeopleEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id rather than by binding tag; each id maps to its slot in the array
        // returned by mapBindings, slots 4 to 9 here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_color, 4);
        sViewsWithIds.put(R.id.cm_blurringview, 5);
        sViewsWithIds.put(R.id.head_rl, 6);
        sViewsWithIds.put(R.id.ballroom_name_tv, 7);
        sViewsWithIds.put(R.id.starBar, 8);
        sViewsWithIds.put(R.id.lv_list, 9);
    }
    // views
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView ballroomNameTv;
    public final android.widget.ImageButton ballroomReturnRl;
    public final com.seldanex.billiards.view.BlurringView cmBlurringview;
    public final android.widget.RelativeLayout headRl;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivBgColor;
    public final com.seldanex.billiards.view.XListView.XListView lvList;
    public final android.widget.RelativeLayout rlayAll;
    public final com.seldanex.billiards.view.star.StarBar starBar;
    /**
     * Only the binding itself touches this view; its text comes from evaluateInfo.startCount.
     */
    private final com.seldanex.billiards.view.CustomFontYaHeiTextView startCountTv;
    // variables
    private OnClickListenerImpl mBackClickListener;
    private com.seldanex.billiards.modelview.person.EvaluateViewModel mEvaluateInfo;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public HallEverypeopleEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 3 reserves observable slots 0 to 2, matching the cases handled by onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 10 views: slots 0 to 3 are the tagged views that take bound values, and slots 4
        // to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ballroomNameTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[7];
        this.ballroomReturnRl = (android.widget.ImageButton) bindings[2];
        // Clears the tag that located this view during mapping, so the view no longer carries
        // binding bookkeeping.
        this.ballroomReturnRl.setTag(null);
        this.cmBlurringview = (com.seldanex.billiards.view.BlurringView) bindings[5];
        this.headRl = (android.widget.RelativeLayout) bindings[6];
        this.ivBg = (android.widget.ImageView) bindings[1];
        this.ivBg.setTag(null);
        this.ivBgColor = (android.widget.ImageView) bindings[4];
        this.lvList = (com.seldanex.billiards.view.XListView.XListView) bindings[9];
        this.startCountTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[3];
        this.startCountTv.setTag(null);
        this.rlayAll = (android.widget.RelativeLayout) bindings[0];
        this.rlayAll.setTag(null);
        this.starBar = (com.seldanex.billiards.view.star.StarBar) bindings[8];
        setRootTag(root);
        // Schedules the first full binding; without it the views stay empty until a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since every mask tested in executeBindings includes
                // 0x8, so this bit alone selects every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 14 is the only variable this layout accepts; any other id returns false.
            switch (variableId) {
                case 14 :
                    setEvaluateInfo((com.seldanex.billiards.modelview.person.EvaluateViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setEvaluateInfo(com.seldanex.billiards.modelview.person.EvaluateViewModel EvaluateInfo) {
        // Registers the model in observable slot 1, replacing any earlier model there, so its
        // change notices reach onChangeEvaluateInfo; a null model simply clears the slot.
        updateRegistration(1, EvaluateInfo);
        this.mEvaluateInfo = EvaluateInfo;
        synchronized(this) {
            // 0x2 is part of all three masks in executeBindings, because each block reads through
            // the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.person.EvaluateViewModel getEvaluateInfo() {
        return mEvaluateInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by slot: 0 is the headImg field, 1 the model and 2 the startCount
        // field, as registered in setEvaluateInfo and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadImgInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEvaluateInfo((com.seldanex.billiards.modelview.person.EvaluateViewModel) object, fieldId);
            case 2 :
                return onChangeStartCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadImgInfo(android.databinding.ObservableField<java.lang.String> HeadImgInfo, int fieldId) {
        // Only fieldId 0 marks the view dirty; notices for any other property id are ignored and
        // return false.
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
    private boolean onChangeEvaluateInfo(com.seldanex.billiards.modelview.person.EvaluateViewModel EvaluateInfo, int fieldId) {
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
    private boolean onChangeStartCount(android.databinding.ObservableField<java.lang.String> StartCount, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the mask under the lock, so a change arriving mid-binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String evaluateInfoHeadImgGet = null;
        com.seldanex.billiards.modelview.person.EvaluateViewModel evaluateInfo = mEvaluateInfo;
        java.lang.String evaluateInfoStartCountGet = null;
        android.databinding.ObservableField<java.lang.String> evaluateInfoStartCount = null;
        android.databinding.ObservableField<java.lang.String> evaluateInfoHeadImg = null;
        android.view.View.OnClickListener evaluateInfoBackClickListenerSetValueEvaluateInfo = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 or 0x1: a full rebind, a new model or a headImg change. For example,
            // a startCount-only change gives 0x4 & 0xb = 0, so this read is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (evaluateInfo != null) {
                    // read evaluateInfo.headImg
                    evaluateInfoHeadImg = evaluateInfo.headImg;
                }
                // Re-registers slot 0 on the current headImg field, or clears it when the model or
                // field is null, so changes to a previous field stop arriving.
                updateRegistration(0, evaluateInfoHeadImg);
                if (evaluateInfoHeadImg != null) {
                    // read evaluateInfo.headImg.get()
                    evaluateInfoHeadImgGet = evaluateInfoHeadImg.get();
                }
            }
            // 0xa covers only a full rebind or a new model; with a null model the listener stays
            // null and the button's click handler is removed below.
            if ((dirtyFlags & 0xaL) != 0 && evaluateInfo != null) {
                if (mBackClickListener == null) {
                    mBackClickListener = new OnClickListenerImpl();
                }
                evaluateInfoBackClickListenerSetValueEvaluateInfo = mBackClickListener.setValue(evaluateInfo);
            }
            // 0xe is 0x8, 0x4 or 0x2, so a headImg-only change (0x1) leaves the count text alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (evaluateInfo != null) {
                    // read evaluateInfo.startCount
                    evaluateInfoStartCount = evaluateInfo.startCount;
                }
                updateRegistration(2, evaluateInfoStartCount);
                if (evaluateInfoStartCount != null) {
                    // read evaluateInfo.startCount.get()
                    evaluateInfoStartCountGet = evaluateInfoStartCount.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.ballroomReturnRl.setOnClickListener(evaluateInfoBackClickListenerSetValueEvaluateInfo);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The image string passed here is null when the model or its headImg field is missing.
            com.seldanex.billiards.modelview.person.EvaluateViewModel.personMatchBgImg2(this.ivBg, evaluateInfoHeadImgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Null text is written when startCount or the model is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startCountTv, evaluateInfoStartCountGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.EvaluateViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.person.EvaluateViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    public static HallEverypeopleEvaluateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleEvaluateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HallEverypeopleEvaluateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.seldanex.billiards.R.layout.hall_everypeople_evaluate, root, attachToRoot, bindingComponent);
    }
    public static HallEverypeopleEvaluateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleEvaluateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.hall_everypeople_evaluate, null, false), bindingComponent);
    }
    public static HallEverypeopleEvaluateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleEvaluateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, throws instead of being cast to the wrong binding.
        if (!"layout/hall_everypeople_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HallEverypeopleEvaluateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): evaluateInfo.headImg
        flag 1 (0x2L): evaluateInfo
        flag 2 (0x4L): evaluateInfo.startCount
        flag 3 (0x8L): null
    flag mapping end*/
}
