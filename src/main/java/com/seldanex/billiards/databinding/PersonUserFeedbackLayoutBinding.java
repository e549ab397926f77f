/*
 * Holds the views of the person_user_feedback_layout layout and keeps them in step with one
 * FeedbackViewModel: its contentCount text goes into tvTxtcount, and its onClickSubmit and
 * onClickBack handlers are attached to btnComment and feedbackBack. setFeedbackIfno and the change
 * callbacks from the model or its contentCount field set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bit group is set. Instances come from the static inflate or bind methods, which require
 * the root view to carry this layout's tag.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;

public class PersonUserFeedbackLayoutBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array for views found by id rather than by
     * tag: llay_txt to 4, edit_txt to 5, rlay_title to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llay_txt, 4);
        sViewsWithIds.put(R.id.edit_txt, 5);
        sViewsWithIds.put(R.id.rlay_title, 6);
    }
    // views
    public final com.seldanex.billiards.view.CustomFontYaHeiButton btnComment;
    public final android.widget.RelativeLayout container;
    public final com.seldanex.billiards.view.CustomFontArialEditText editTxt;
    public final android.widget.ImageButton feedbackBack;
    public final android.widget.RelativeLayout llayTxt;
    public final android.widget.RelativeLayout rlayTitle;
    public final com.seldanex.billiards.view.CustomFontArialTextView tvTxtcount;
    // variables
    private com.seldanex.billiards.modelview.person.FeedbackViewModel mFeedbackIfno;
    /**
     * Each listener object is created once and reused across rebinds; setValue only swaps the
     * model it forwards to.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Bits: 0x1 means the model was replaced or changed, 0x2 means contentCount changed, 0x4 means
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PersonUserFeedbackLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the model and slot 1 for its
        // contentCount field, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 7 views: tagged views land at their tag index, and views listed in
        // sViewsWithIds land at the mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnComment = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[2];
        // Tags of bound views are cleared after mapping; views found only by id, such as editTxt,
        // keep theirs.
        this.btnComment.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.editTxt = (com.seldanex.billiards.view.CustomFontArialEditText) bindings[5];
        this.feedbackBack = (android.widget.ImageButton) bindings[3];
        this.feedbackBack.setTag(null);
        this.llayTxt = (android.widget.RelativeLayout) bindings[4];
        this.rlayTitle = (android.widget.RelativeLayout) bindings[6];
        this.tvTxtcount = (com.seldanex.billiards.view.CustomFontArialTextView) bindings[1];
        this.tvTxtcount.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled even before any model is set; with no
        // model they get null text and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone falls inside both masks of executeBindings
                // (0x7 and 0x5), so every bound view is refreshed.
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
            // Only id 15 is accepted; any other id leaves the binding unchanged and returns false.
            if (15 == variableId) {
                setFeedbackIfno((com.seldanex.billiards.modelview.person.FeedbackViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFeedbackIfno(com.seldanex.billiards.modelview.person.FeedbackViewModel FeedbackIfno) {
        // Registers the new model in slot 0 so that its change notifications reach onFieldChange;
        // this happens before the field is assigned.
        updateRegistration(0, FeedbackIfno);
        this.mFeedbackIfno = FeedbackIfno;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings; the views are
        // not touched here.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.person.FeedbackViewModel getFeedbackIfno() {
        return mFeedbackIfno;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the model and 1 is its
        // contentCount field, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackIfno((com.seldanex.billiards.modelview.person.FeedbackViewModel) object, fieldId);
            case 1 :
                return onChangeContentCount((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackIfno(com.seldanex.billiards.modelview.person.FeedbackViewModel FeedbackIfno, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and schedules nothing.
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
    private boolean onChangeContentCount(android.databinding.ObservableField<String> contentCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets only 0x2, which passes the text mask 0x7 but not the listener mask
                        // 0x5, so a count change refreshes tvTxtcount without rebuilding the click
                        // listeners.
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
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackIfnoContentCountGet = null;
        com.seldanex.billiards.modelview.person.FeedbackViewModel feedbackIfno = mFeedbackIfno;
        android.databinding.ObservableField<String> feedbackIfnoContentCount = null;
        android.view.View.OnClickListener androidViewViewOnClFeedbackIfnoOnClickSubmitAndroidViewViewOnCl = null;
        android.view.View.OnClickListener androidViewViewOnClFeedbackIfnoOnClickBackAndroidViewViewOnCl1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, contentCount stays null, the text becomes null, and both
                // listeners below stay null, which clears them from the buttons.
                if (feedbackIfno != null) {
                    // read FeedbackIfno.contentCount
                    feedbackIfnoContentCount = feedbackIfno.contentCount;
                }
                // Runs on every pass through this block, so a contentCount object replaced on the
                // model is observed instead of the old one.
                updateRegistration(1, feedbackIfnoContentCount);


                if (feedbackIfnoContentCount != null) {
                    // read FeedbackIfno.contentCount.get()
                    feedbackIfnoContentCountGet = feedbackIfnoContentCount.get();
                }
        }
        // Example: setFeedbackIfno sets 0x1. Because 0x1 & 0x5 is 1, the listeners are rebuilt,
        // and because 0x1 & 0x7 is 1, the text is refreshed too.
        if ((dirtyFlags & 0x5L) != 0) {

                if (feedbackIfno != null) {
                    // read FeedbackIfno::onClickSubmit
                    androidViewViewOnClFeedbackIfnoOnClickSubmitAndroidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(feedbackIfno));
                    // read FeedbackIfno::onClickBack
                    androidViewViewOnClFeedbackIfnoOnClickBackAndroidViewViewOnCl1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(feedbackIfno));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvTxtcount, feedbackIfnoContentCountGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnComment.setOnClickListener(androidViewViewOnClFeedbackIfnoOnClickSubmitAndroidViewViewOnCl);
            this.feedbackBack.setOnClickListener(androidViewViewOnClFeedbackIfnoOnClickBackAndroidViewViewOnCl1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.FeedbackViewModel value;
        /**
         * Returns null for a null model so that no listener is installed; otherwise it returns
         * this, ready for setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.person.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this listener was installed by executeBindings, since setValue
            // returns null for a null model.
            value.onClickSubmit(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.FeedbackViewModel value;
        /**
         * Same pattern as OnClickListenerImpl, but it forwards to onClickBack.
         */
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.person.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBack(arg0);
        }
    }
    
    public static PersonUserFeedbackLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserFeedbackLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PersonUserFeedbackLayoutBinding>inflate(inflater, com.seldanex.billiards.R.layout.person_user_feedback_layout, root, attachToRoot, bindingComponent);
    }
    public static PersonUserFeedbackLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserFeedbackLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.person_user_feedback_layout, null, false), bindingComponent);
    }
    public static PersonUserFeedbackLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonUserFeedbackLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from another layout, or with no tag,
        // throws a RuntimeException naming the tag it found.
        if (!"layout/person_user_feedback_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonUserFeedbackLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): feedbackIfno
        flag 1 (0x2L): feedbackIfno.contentCount
        flag 2 (0x4L): null
    flag mapping end*/
}
