/*
 * Binds the nickname-editing layout to a NickNameViewModel. The model's nickName text fills the
 * edit field, its isShowClear flag shows or hides the clear icon, and the back, clear and save
 * clicks are forwarded to model methods. Setter calls and observable changes only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose inputs changed. The three observables are tracked in slots 0
 * (nickName), 1 (the model) and 2 (isShowClear), and onFieldChange maps each slot to its bit;
 * instances come from the static inflate and bind factories, which require this layout's root tag.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.modelview.person.NickNameViewModel;
import com.seldanex.billiards.view.CustomFontArialEditText;

public class PersonUpdateNickBinding extends ViewDataBinding {

    /**
     * Both null: the layout has no included layouts and no views located by id alone, so each view
     * is found through its binding index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontArialEditText editTxt;
    public final ImageButton ivBack;
    public final ImageView ivDeletetxt;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlaySava;
    // variables
    private NickNameViewModel mNickNameInfo;
    /**
     * Starts with all bits set; invalidateAll in the constructor then narrows it to 0x8, the bit
     * that makes every branch of executeBindings run. Bit meanings are listed in the flag mapping
     * at the end of the class.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mSaveListener;
    private OnClickListenerImpl1 mClearListener;
    private OnClickListenerImpl2 mBackListener;

    public PersonUpdateNickBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots used with updateRegistration: 0 for nickName, 1 for
        // the model, 2 for isShowClear.
        super(bindingComponent, root, 3);
        // Indices 0 to 4 hold the root and the four bound views; each tag is cleared after capture
        // because it only served to locate the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editTxt = (com.seldanex.billiards.view.CustomFontArialEditText) bindings[4];
        this.editTxt.setTag(null);
        this.ivBack = (android.widget.ImageButton) bindings[1];
        this.ivBack.setTag(null);
        this.ivDeletetxt = (android.widget.ImageView) bindings[3];
        this.ivDeletetxt.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlaySava = (android.widget.RelativeLayout) bindings[2];
        this.rlaySava.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8, which every mask in executeBindings includes, so the
     * next pass rewrites the text, listeners and visibility.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit still awaits executeBindings, including the initial 0x8 set by the
     * constructor.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 33 is handled, and a value of the wrong type fails the cast with
     * ClassCastException; other ids return false so the caller can tell the variable was not set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 33 :
                setNickNameInfo((NickNameViewModel) variable);
                return true;
            default:
                // unhandled
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNickNameInfo(NickNameViewModel NickNameInfo) {
        // Registering in slot 1 moves change tracking from any previous model to this one, or
        // drops it for null. Bit 0x2 then refreshes listeners, text and visibility, because
        // nickName and isShowClear must be read again from the new model.
        updateRegistration(1, NickNameInfo);
        this.mNickNameInfo = NickNameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public NickNameViewModel getNickNameInfo() {
        return mNickNameInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNickNameInfo((NickNameViewModel) object, fieldId);
            case 2 :
                return onChangeIsShowClear((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the text bit 0x1 and returns true to ask for a rebind; any other field
     * id is ignored.
     */
    private boolean onChangeNickName(ObservableField<String> NickName, int fieldId) {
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
     * Same rule as above, marking the model bit 0x2, which re-reads every value taken from the
     * model.
     */
    private boolean onChangeNickNameInfo(NickNameViewModel NickNameInfo, int fieldId) {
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
     * Same rule, marking 0x4, which affects only the clear icon's visibility.
     */
    private boolean onChangeIsShowClear(ObservableBoolean isShowClear, int fieldId) {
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
        // Bits are copied and cleared together inside the lock, so a change arriving during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivDeletetxtAndroidVisibility = 0;
        android.view.View.OnClickListener nickNameInfoClickSaveAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<String> nickNameNickName = null;
        android.databinding.ObservableBoolean nickNameInfoIsShowClear = null;
        com.seldanex.billiards.modelview.person.NickNameViewModel nickNameInfo = mNickNameInfo;
        android.view.View.OnClickListener nickNameInfoClickDelAndroidViewViewOnClickListener = null;
        boolean nickNameInfoIsShowClearGet = false;
        android.view.View.OnClickListener nickNameInfoClickBackAndroidViewViewOnClickListener = null;
        java.lang.String nickNameNickNameGet = null;

        // 0xf covers bits 0x1 to 0x8; each inner block then tests its own mask so only values
        // whose inputs changed are read.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xa means the model (0x2) or a full invalidate (0x8). With a null model the
                // three listeners stay null, which clears the click handlers further down.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (nickNameInfo != null) {
                            // read nickNameInfo::onClickSave(android.view.View)
                            nickNameInfoClickSaveAndroidViewViewOnClickListener = (((mSaveListener == null) ? (mSaveListener = new OnClickListenerImpl()) : mSaveListener).setValue(nickNameInfo));
                            // read nickNameInfo::onClickClearContent(android.view.View)
                            nickNameInfoClickDelAndroidViewViewOnClickListener = (((mClearListener == null) ? (mClearListener = new OnClickListenerImpl1()) : mClearListener).setValue(nickNameInfo));
                            // read nickNameInfo::onClickBack(android.view.View)
                            nickNameInfoClickBackAndroidViewViewOnClickListener = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl2()) : mBackListener).setValue(nickNameInfo));
                        }
                }
                // 0xb adds the nickName bit. For example, a change to nickName alone sets only
                // 0x1; 0x1 & 0xb is non-zero, so the text is re-read, while 0x1 & 0xa and 0x1 &
                // 0xe are 0, so listeners and visibility are skipped.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (nickNameInfo != null) {
                            // read nickNameInfo.nickName
                            nickNameNickName = nickNameInfo.nickName;
                        }
                        // Moves slot 0 to whichever nickName field the current model holds, so
                        // edits to a replaced field no longer trigger rebinds; null unregisters
                        // it.
                        updateRegistration(0, nickNameNickName);


                        if (nickNameNickName != null) {
                            // read nickNameInfo.nickName.get()
                            nickNameNickNameGet = nickNameNickName.get();
                        }
                }
                // 0xe means isShowClear (0x4), the model or an invalidate. A null model or null
                // field leaves the flag false, so the clear icon becomes GONE.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (nickNameInfo != null) {
                            // read nickNameInfo.isShowClear
                            nickNameInfoIsShowClear = nickNameInfo.isShowClear;
                        }
                        updateRegistration(2, nickNameInfoIsShowClear);


                        if (nickNameInfoIsShowClear != null) {
                            // read nickNameInfo.isShowClear.get()
                            nickNameInfoIsShowClearGet = nickNameInfoIsShowClear.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(nickNameInfoIsShowClearGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read nickNameInfo.isShowClear.get() ? View.VISIBLE : View.GONE
                        ivDeletetxtAndroidVisibility = ((nickNameInfoIsShowClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // For example, isShowClear changing to true gives dirty bits 0x4; 0x4 & 0xb and 0x4 & 0xa
        // are 0, so only the visibility branch below runs and sets VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTxt, nickNameNickNameGet);
        }
        // Passing null listeners removes the handlers, which is how a null model disables the
        // three click targets.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivBack.setOnClickListener(nickNameInfoClickBackAndroidViewViewOnClickListener);
            this.ivDeletetxt.setOnClickListener(nickNameInfoClickDelAndroidViewViewOnClickListener);
            this.rlaySava.setOnClickListener(nickNameInfoClickSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivDeletetxt.setVisibility(ivDeletetxtAndroidVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; replaced on every rebind.
         */
        private NickNameViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener and this listener is
         * only put on a view while it holds a non-null model.
         */
        public OnClickListenerImpl setValue(NickNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0);
        }
    }
    /**
     * Same null rule as OnClickListenerImpl, forwarding clicks to onClickClearContent.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NickNameViewModel value;
        public OnClickListenerImpl1 setValue(NickNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClearContent(arg0);
        }
    }
    /**
     * Same null rule, forwarding clicks to onClickBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NickNameViewModel value;
        public OnClickListenerImpl2 setValue(NickNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0);
        }
    }
    public static PersonUpdateNickBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateNickBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be attached to root when attachToRoot is
        // true.
        return (PersonUpdateNickBinding)android.databinding.DataBindingUtil.<PersonUpdateNickBinding>inflate(inflater, com.seldanex.billiards.R.layout.person_update_nick, root, attachToRoot, bindingComponent);
    }
    public static PersonUpdateNickBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateNickBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the detached view.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.person_update_nick, null, false), bindingComponent);
    }
    public static PersonUpdateNickBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonUpdateNickBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws RuntimeException instead of being bound to the wrong views.
        if (!"layout/person_update_nick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonUpdateNickBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): nickNameInfo.nickName
        flag 1 (0x2L): nickNameInfo
        flag 2 (0x4L): nickNameInfo.isShowClear
        flag 3 (0x8L): null
        flag 4 (0x10L): nickNameInfo.isShowClear ? View.VISIBLE : View.GONE
        flag 5 (0x20L): nickNameInfo.isShowClear ? View.VISIBLE : View.GONE
    flag mapping end*/
}
