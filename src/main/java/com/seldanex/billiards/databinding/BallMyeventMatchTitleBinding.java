/*
 * Each setter stores its value, sets its dirty bit under the lock and requests a rebind.
 * executeBindings later takes and clears the bits, then touches only the views whose bit, or the
 * all-bit 0x8, is set. The constructor maps the tagged views, clears their tags and calls
 * invalidateAll, so the first pass writes all three views. The static inflate and bind methods are
 * how a binding is made, and bind refuses any view without this layout's root tag.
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

/**
 * Binds the ball_myevent_match_title layout, the time and table line that ball_myevent includes
 * in its title. Its three variables come from BallMyeventBinding's setters: isShow shows or hides
 * the whole line, time and table fill its two texts. Bits of mDirtyFlags: 0x1 isShow, 0x2 time,
 * 0x4 table, 0x8 everything.
 */
public class BallMyeventMatchTitleBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no other layouts and has no id-only views, so only tagged views
     * are bound.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTable;
    // variables
    private boolean mIsShow;
    private String mTime;
    private String mTable;
    /**
     * Starts with every bit set, so the first executeBindings writes all three views.
     */
    private long mDirtyFlags = -1L;

    public BallMyeventMatchTitleBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots: the variables are plain values pushed in by the setters.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 and 2 the tagged texts (binding_1, binding_2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used only to find these views are cleared, so the views keep no leftover tags.
        this.mboundView0.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvTable = (android.widget.TextView) bindings[2];
        this.tvTable.setTag(null);
        // Stores this binding on the root, where DataBindingUtil finds it again for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than adding to them, since 0x8 alone already matches
                // every mask in executeBindings (0x9, 0xa and 0xc).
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
            case BR.isShow :
                setIsShow((Boolean) variable);
                break;
            case BR.time :
                setTime((String) variable);
                break;
            case BR.table :
                setTable((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Marked dirty even when the value is unchanged, so every call rewrites the view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }

    public void setTable(String Table) {
        this.mTable = Table;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.table);
        super.requestRebind();
    }
    public String getTable() {
        return mTable;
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
            // Reading and clearing happen under one lock, so a setter called during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;
        String time = mTime;
        String table = mTable;
        int isShowVisibility = 0;

        // 0x9 means the isShow bit or the all-bit. After setTime alone the flags are 0x2, so
        // visibility is left as it is (0x2 & 0x9 is 0), the time is written (0x2 & 0xa is not 0)
        // and the table is left (0x2 & 0xc is 0).
        if ((dirtyFlags & 0x9L) != 0) {
            // Hidden with GONE, so the title keeps no empty space for the line.
            isShowVisibility = ((isShow) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setVisibility(isShowVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The adapter skips setText when the shown text is already equal.
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvTable, table);
        }
    }

    public static BallMyeventMatchTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventMatchTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BallMyeventMatchTitleBinding>inflate(inflater, com.seldanex.billiards.R.layout.ball_myevent_match_title, root, attachToRoot, bindingComponent);
    }
    public static BallMyeventMatchTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventMatchTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout parameters are dropped, then passed
        // through the tag check in bind.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.ball_myevent_match_title, null, false), bindingComponent);
    }
    public static BallMyeventMatchTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventMatchTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is refused.
        if (!"layout/ball_myevent_match_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BallMyeventMatchTitleBinding(bindingComponent, view);
    }
}
