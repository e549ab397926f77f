/*
 * Binds a header layout to a PersonMatchViewModel: the model's backImg drawable is shown on one
 * image button, its isShowCanSaiZheng flag shows or hides a second button, and both buttons
 * forward clicks to the model. Setting the model, or a change in either observable field, ORs a
 * bit into a shared dirty mask and requests a rebind. executeBindings then reads and clears the
 * mask and updates only the views whose bits are set. Instances come from the static inflate and
 * bind methods; each reaches the constructor, which maps the views and schedules a full first
 * binding.
 */
package com.seldanex.billiards.databinding;

import android.databinding.ViewDataBinding;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.PersonMatchViewModel;

public class HallEverypeopleHeadtitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title image is found by id, landing in slot 3 of the mapped array; slots 0 to 2
        // are tagged views.
        sViewsWithIds.put(R.id.iv_title, 3);
    }
    // views
    public final android.widget.ImageButton everyBack;
    public final android.widget.ImageButton everyCansaizheng;
    public final android.widget.ImageView ivTitle;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private OnClickListenerImpl1 mBackClickListener;
    private PersonMatchViewModel mPersonMatchInfo;
    private OnClickListenerImpl mCanSaiZhengClickListener;
    /**
     * Starts with every bit set, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public HallEverypeopleHeadtitleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observable slots: 0 holds the model, 1 backImg and 2 isShowCanSaiZheng.
        super(bindingComponent, root, 3);
        // Array of 4 entries: root layout, back button, second button and title image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.everyBack = (android.widget.ImageButton) bindings[1];
        this.everyBack.setTag(null);
        this.everyCansaizheng = (android.widget.ImageButton) bindings[2];
        this.everyCansaizheng.setTag(null);
        this.ivTitle = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags used during mapping leaves these views free of binding bookkeeping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this the buttons would have no image, listener or visibility until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this bit alone forces every
                // view update.
                mDirtyFlags = 0x8L;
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
            switch (variableId) {
                // 35 is the only variable id handled here; any other id returns false.
                case 35 :
                    setPersonMatchInfo((PersonMatchViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setPersonMatchInfo(PersonMatchViewModel PersonMatchInfo) {
        // Slot 0 holds the model so its change notices arrive at onChangePersonMatchInfo; a new
        // model replaces the old registration.
        updateRegistration(0, PersonMatchInfo);
        this.mPersonMatchInfo = PersonMatchInfo;
        synchronized(this) {
            // 0x1 belongs to masks 0x9, 0xb and 0xd, so a new model refreshes the listeners, the
            // image and the visibility.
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
        // Slot numbers follow the registrations: 0 in setPersonMatchInfo, and 1 and 2 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePersonMatchInfo((PersonMatchViewModel) object, fieldId);
            case 1 :
                return onChangeBackImg((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeIsShowCanSaiZheng((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonMatchInfo(PersonMatchViewModel PersonMatchInfo, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the mask
        // unchanged.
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
    private boolean onChangeBackImg(android.databinding.ObservableField<android.graphics.drawable.Drawable> BackImg, int fieldId) {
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
    private boolean onChangeIsShowCanSaiZheng(android.databinding.ObservableBoolean IsShowCanSaiZheng, int fieldId) {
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
            // Taking and zeroing the mask under the lock keeps changes that land during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonMatchViewModel personMatchInfo = mPersonMatchInfo;
        int IsShowCanSaiZheng = 0;
        android.view.View.OnClickListener personMatchInfoCanSaiZhengClickListenerSetValuePersonMatchInfo = null;
        android.view.View.OnClickListener personMatchInfoBackClickListenerSetValuePersonMatchInfo = null;
        android.databinding.ObservableBoolean personMatchInfoIsShowCanSaiZheng = null;
        android.graphics.drawable.Drawable personMatchInfoBackImgGet = null;
        boolean personMatchInfoIsShowCanSaiZhengGet = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> personMatchInfoBackImg = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 means a full rebind or a new model; with a null model both listeners stay null,
            // so both click handlers are cleared below.
            if ((dirtyFlags & 0x9L) != 0 && personMatchInfo != null) {
                if (mCanSaiZhengClickListener == null) {
                    mCanSaiZhengClickListener = new OnClickListenerImpl();
                }
                // The same model goes to both listeners, which differ only in the model method
                // they call.
                personMatchInfoCanSaiZhengClickListenerSetValuePersonMatchInfo = mCanSaiZhengClickListener.setValue(personMatchInfo);
                if (mBackClickListener == null) {
                    mBackClickListener = new OnClickListenerImpl1();
                }
                personMatchInfoBackClickListenerSetValuePersonMatchInfo = mBackClickListener.setValue(personMatchInfo);
            }
            // 0xb is 0x8, 0x2 or 0x1; a visibility-only change gives 0x4 & 0xb = 0 and skips the
            // image.
            if ((dirtyFlags & 0xbL) != 0) {
                if (personMatchInfo != null) {
                    // read personMatchInfo.backImg
                    personMatchInfoBackImg = personMatchInfo.backImg;
                }
                // Moves slot 1 onto the current backImg field, or empties it when there is none,
                // so a previous field stops triggering rebinds.
                updateRegistration(1, personMatchInfoBackImg);
                if (personMatchInfoBackImg != null) {
                    // read personMatchInfo.backImg.get()
                    personMatchInfoBackImgGet = personMatchInfoBackImg.get();
                }
            }
            // 0xd is 0x8, 0x4 or 0x1, so an image-only change (0x2) leaves the visibility as it
            // is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (personMatchInfo != null) {
                    // read personMatchInfo.isShowCanSaiZheng
                    personMatchInfoIsShowCanSaiZheng = personMatchInfo.isShowCanSaiZheng;
                }
                // Same slot swap as for the image, here for the boolean field in slot 2.
                updateRegistration(2, personMatchInfoIsShowCanSaiZheng);
                if (personMatchInfoIsShowCanSaiZheng != null) {
                    // read personMatchInfo.isShowCanSaiZheng.get()
                    personMatchInfoIsShowCanSaiZhengGet = personMatchInfoIsShowCanSaiZheng.get();
                }
            // Sets 0x20 for a true read and 0x10 for a false one, in the local snapshot only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0xdL) != 0) {
                if(personMatchInfoIsShowCanSaiZhengGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read personMatchInfo.isShowCanSaiZheng.get() ? View.VISIBLE : View.GONE
                IsShowCanSaiZheng = ((personMatchInfoIsShowCanSaiZhengGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // A missing model or field passes a null drawable to the back button.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.everyBack, personMatchInfoBackImgGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.everyBack.setOnClickListener(personMatchInfoBackClickListenerSetValuePersonMatchInfo);
            this.everyCansaizheng.setOnClickListener(personMatchInfoCanSaiZhengClickListenerSetValuePersonMatchInfo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the model or field is absent, the read keeps its default of false, so the button
            // is GONE and takes no layout space; only a true read gives VISIBLE.
            this.everyCansaizheng.setVisibility(IsShowCanSaiZheng);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        public OnClickListenerImpl1 setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Sends clicks on the second button to the model's onClickCanSaiZheng.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        public OnClickListenerImpl setValue(PersonMatchViewModel value) {
            this.value = value;
            // A null model yields null, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCanSaiZheng(arg0); 
        }
    }
    public static HallEverypeopleHeadtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleHeadtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HallEverypeopleHeadtitleBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.seldanex.billiards.R.layout.hall_everypeople_headtitle, root, attachToRoot, bindingComponent);
    }
    public static HallEverypeopleHeadtitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleHeadtitleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and passes through bind, which keeps the tag check.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.hall_everypeople_headtitle, null, false), bindingComponent);
    }
    public static HallEverypeopleHeadtitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleHeadtitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any root without this layout's binding tag, a null tag included, rather than
        // binding the wrong view.
        if (!"layout/hall_everypeople_headtitle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HallEverypeopleHeadtitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): personMatchInfo
        flag 1 (0x2L): personMatchInfo.backImg
        flag 2 (0x4L): personMatchInfo.isShowCanSaiZheng
        flag 3 (0x8L): null
    flag mapping end*/
}
