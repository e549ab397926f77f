/*
 * Each setter stores its value, sets its own bit in mDirtyFlags under the lock and asks for a
 * rebind. executeBindings later takes and clears the flags in one step and updates only the views
 * whose bits are set. The static inflate and bind methods are the only ways in: the inflate
 * methods reach a constructor through DataBindingUtil or bind, and bind first checks the root tag.
 * A new binding starts fully dirty, so its first pass fills both views even if no setter was
 * called.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.BR;
import com.seldanex.billiards.modelview.ball.SetScoreViewModel;

/**
 * Binds the home_table_table_avatarnickname2 layout, one player's round head and nickname. The
 * set-score screen includes it twice and pushes each side's values through setHeadImg and
 * setNickName. The head goes through SetScoreViewModel's matchHeadImg adapter. Bits of
 * mDirtyFlags: 0x1 headImg, 0x2 nickName, 0x4 everything.
 */
public class HomeTableTableAvatarnickname2Binding extends ViewDataBinding {

    /**
     * No included layouts and no views found only by id; every view is reached through its binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView ivHeadimg;
    public final android.widget.TextView tvNickname;
    // variables
    private String mHeadImg;
    private String mNickName;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public HomeTableTableAvatarnickname2Binding(DataBindingComponent bindingComponent, View root) {
        // No observable slots: both variables are plain values set by the including binding.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the head (binding_1) and 2 the nickname (binding_2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The constructor needs all three slots filled; a layout without them fails on the cast or
        // the setTag call.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, leaving the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.ivHeadimg = (android.widget.ImageView) bindings[1];
        this.ivHeadimg.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects both views in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags drop to zero only at the start of executeBindings, so a set bit means a pass
            // is still to come.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id this layout does not declare returns false and changes nothing.
        switch (variableId) {
            case BR.headImg :
                // A value that is not a String throws ClassCastException here.
                setHeadImg((String) variable);
                break;
            case BR.nickName :
                setNickName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeadImg(String HeadImg) {
        // Only the dirty bit is written under the lock; the value itself is read later, after
        // executeBindings has taken the flags.
        this.mHeadImg = HeadImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headImg);
        super.requestRebind();
    }
    public String getHeadImg() {
        return mHeadImg;
    }

    public void setNickName(String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nickName);
        super.requestRebind();
    }
    public String getNickName() {
        return mNickName;
    }

    /**
     * Nothing is registered, so no field change ever reaches here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter called during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headImg = mHeadImg;
        String nickName = mNickName;

        // 0x5 is the headImg bit or the full-rebind bit. Example: after only setHeadImg the flags
        // are 0x1, so 0x1 & 0x5 updates the head while 0x1 & 0x6 is zero and the nickname is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            SetScoreViewModel.matchHeadImg(this.ivHeadimg, headImg);
        }
        // 0x6 is the nickName bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, nickName);
        }
    }

    public static HomeTableTableAvatarnickname2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableTableAvatarnickname2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeTableTableAvatarnickname2Binding>inflate(inflater, com.seldanex.billiards.R.layout.home_table_table_avatarnickname2, root, attachToRoot, bindingComponent);
    }
    public static HomeTableTableAvatarnickname2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableTableAvatarnickname2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_table_table_avatarnickname2, null, false), bindingComponent);
    }
    public static HomeTableTableAvatarnickname2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeTableTableAvatarnickname2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is refused.
        if (!"layout/home_table_table_avatarnickname2_0".equals(view.getTag())) {
            // The message shows the tag that was found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTableTableAvatarnickname2Binding(bindingComponent, view);
    }
}
