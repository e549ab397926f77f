/*
 * Binds a CommentPlayerViewModel to the comment-player layout. The model and three of its
 * ObservableField members (headImg, nickName, commentContentCount) are watched under local slots
 * 0–3. A change to any of them sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * takes the pending bits and refreshes only the views whose inputs are marked: four click targets,
 * the count text, the head image and the nickname text. Listener objects are created once per
 * binding and re-pointed at the current model on each rebind.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiButton;
import com.seldanex.billiards.view.CustomFontYaHeiEditText;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;
import com.seldanex.billiards.view.star.StarBar;

public class BallCommentplayerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array,
     * which covers slots 8–15. Bound views fill slots 0–7 through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.rlay_allcommentplayer, 9);
        sViewsWithIds.put(R.id.head_rl, 10);
        sViewsWithIds.put(R.id.shouqi, 11);
        sViewsWithIds.put(R.id.zhuozi, 12);
        sViewsWithIds.put(R.id.starBar, 13);
        sViewsWithIds.put(R.id.rlay_comment_input, 14);
        sViewsWithIds.put(R.id.comment_input, 15);
    }
    // views
    public final com.seldanex.billiards.view.CustomFontYaHeiButton btnAnonymity;
    public final com.seldanex.billiards.view.CustomFontYaHeiButton btnRealname;
    public final com.seldanex.billiards.view.CustomFontYaHeiEditText commentInput;
    public final android.widget.RelativeLayout container;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView countwww;
    public final android.widget.RelativeLayout headRl;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView2;
    private final CustomFontYaHeiTextView mboundView3;
    private final CustomFontYaHeiButton mboundView7;
    public final RelativeLayout putawayRl;
    public final RelativeLayout rlayAllcommentplayer;
    public final RelativeLayout rlayCommentInput;
    public final CustomFontYaHeiTextView shouqi;
    public final StarBar starBar;
    public final RelativeLayout zhuozi;
    // variables
    private com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel mCommentPlayerInfo;
    private OnClickListenerImpl mBackListener;
    private OnClickListenerImpl1 mSendListener;
    private OnClickListenerImpl2 mAnonymityListener;
    private OnClickListenerImpl3 mRealNameListener;

    public BallCommentplayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching local ids 0–3 in onFieldChange.
        super(bindingComponent, root, 4);
        // 16 is the length of the bindings array, one entry per mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnAnonymity = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[6];
        // Each bound view has its binding tag cleared once it is captured; views found only by id
        // keep their tags.
        this.btnAnonymity.setTag(null);
        this.btnRealname = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[5];
        this.btnRealname.setTag(null);
        this.commentInput = (com.seldanex.billiards.view.CustomFontYaHeiEditText) bindings[15];
        this.container = (android.widget.RelativeLayout) bindings[8];
        this.countwww = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[4];
        this.countwww.setTag(null);
        this.headRl = (android.widget.RelativeLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.seldanex.billiards.view.CustomFontYaHeiButton) bindings[7];
        this.mboundView7.setTag(null);
        this.putawayRl = (android.widget.RelativeLayout) bindings[1];
        this.putawayRl.setTag(null);
        this.rlayAllcommentplayer = (android.widget.RelativeLayout) bindings[9];
        this.rlayCommentInput = (android.widget.RelativeLayout) bindings[14];
        this.shouqi = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[11];
        this.starBar = (com.seldanex.billiards.view.star.StarBar) bindings[13];
        this.zhuozi = (android.widget.RelativeLayout) bindings[12];
        // Stores this binding on the root so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it also replaces the all-ones starting value.
                // 0x10 is bit 4, which belongs to no field. Every mask below (0x11, 0x13, 0x15,
                // 0x19) includes it, so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed.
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
            // 11 is the variable id for commentPlayerInfo; any other id returns false so the
            // caller knows the variable was not taken.
            case 11 :
                setCommentPlayerInfo((com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommentPlayerInfo(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel CommentPlayerInfo) {
        // Registering before storing switches the listener from the previous model to the new one.
        // A null model leaves slot 0 unwatched.
        updateRegistration(0, CommentPlayerInfo);
        this.mCommentPlayerInfo = CommentPlayerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 11 changed, then schedules the refresh
        // that bit 0 asks for.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel getCommentPlayerInfo() {
        return mCommentPlayerInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentPlaye((com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel) object, fieldId);
            case 1 :
                return onChangeHeadImgComme((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNickNameComm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCommentConte((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentPlaye(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel CommentPlayerInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification, marks the model dirty; a change to a
            // single property id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeadImgComme(android.databinding.ObservableField<java.lang.String> HeadImgCommentPlayerInfo, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with fieldId 0, so each set on headImg lands here and
            // sets bit 1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNickNameComm(android.databinding.ObservableField<java.lang.String> NickNameCommentPlayerInfo, int fieldId) {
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
    private boolean onChangeCommentConte(android.databinding.ObservableField<java.lang.String> CommentContentCountCommentPlayerInfo, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentPlayerInfoCommentContentCountGet = null;
        java.lang.String commentPlayerInfoHeadImgGet = null;
        CommentPlayerViewModel commentPlayerInfo = mCommentPlayerInfo;
        java.lang.String commentPlayerInfoNickNameGet = null;
        ObservableField<String> commentPlayerInfoNickName = null;
        ObservableField<String> commentPlayerInfoHeadImg = null;
        ObservableField<String> commentPlayerInfoCommentContentCount = null;
        View.OnClickListener commentPlayerInfoOnClickBack2 = null;
        View.OnClickListener commentPlayerInfoOnClickSend = null;
        View.OnClickListener commentPlayerInfoOnClickAnonymity = null;
        View.OnClickListener commentPlayerInfoOnClickRealName = null;

        // 0x1f covers bits 0–4, so nothing is read unless at least one flag is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners depend only on the model itself (bit 0) or a full refresh (bit 4). A
            // nickName change alone (0x4) gives 0x4 & 0x11 = 0 and skips this block.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null model the four listener locals stay null, and the setters further
                // down then remove the click handlers.
                if (commentPlayerInfo != null) {
                    // read commentPlayerInfo::onClickBack2
                    commentPlayerInfoOnClickBack2 = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl()) : mBackListener).setValue(commentPlayerInfo));
                    // read commentPlayerInfo::onClickSend
                    commentPlayerInfoOnClickSend = (((mSendListener == null) ? (mSendListener = new OnClickListenerImpl1()) : mSendListener).setValue(commentPlayerInfo));
                    // read commentPlayerInfo::onClickAnonymity
                    commentPlayerInfoOnClickAnonymity = (((mAnonymityListener == null) ? (mAnonymityListener = new OnClickListenerImpl2()) : mAnonymityListener).setValue(commentPlayerInfo));
                    // read commentPlayerInfo::onClickRealName
                    commentPlayerInfoOnClickRealName = (((mRealNameListener == null) ? (mRealNameListener = new OnClickListenerImpl3()) : mRealNameListener).setValue(commentPlayerInfo));
                }
            }

            // The field object is re-read from the model and slot 1 is registered again, so a
            // replaced headImg instance is watched and a null one is unwatched. The mask 0x13
            // means the model, headImg or a full refresh.
            if ((dirtyFlags & 0x13L) != 0) {
                if (commentPlayerInfo != null) {
                    // read commentPlayerInfo.headImg
                    commentPlayerInfoHeadImg = commentPlayerInfo.headImg;
                }
                updateRegistration(1, commentPlayerInfoHeadImg);

                if (commentPlayerInfoHeadImg != null) {
                    // read commentPlayerInfo.headImg.get()
                    commentPlayerInfoHeadImgGet = commentPlayerInfoHeadImg.get();
                }
            }

            // Works like the headImg block, using slot 2 and mask 0x15 for nickName.
            if ((dirtyFlags & 0x15L) != 0) {
                if (commentPlayerInfo != null) {
                    // read commentPlayerInfo.nickName
                    commentPlayerInfoNickName = commentPlayerInfo.nickName;
                }
                updateRegistration(2, commentPlayerInfoNickName);

                if (commentPlayerInfoNickName != null) {
                    // read commentPlayerInfo.nickName.get()
                    commentPlayerInfoNickNameGet = commentPlayerInfoNickName.get();
                }
            }

            // Works like the headImg block, using slot 3 and mask 0x19 for commentContentCount.
            if ((dirtyFlags & 0x19L) != 0) {
                if (commentPlayerInfo != null) {
                    // read commentPlayerInfo.commentContentCount
                    commentPlayerInfoCommentContentCount = commentPlayerInfo.commentContentCount;
                }
                updateRegistration(3, commentPlayerInfoCommentContentCount);

                if (commentPlayerInfoCommentContentCount != null) {
                    // read commentPlayerInfo.commentContentCount.get()
                    commentPlayerInfoCommentContentCountGet = commentPlayerInfoCommentContentCount.get();
                }
            }
        }
        // Writes to the views happen only after all values are read, and each write is guarded by
        // the same mask as its read.
        if ((dirtyFlags & 0x11L) != 0) {
                this.btnAnonymity.setOnClickListener(commentPlayerInfoOnClickAnonymity);
                this.btnRealname.setOnClickListener(commentPlayerInfoOnClickRealName);
                this.mboundView7.setOnClickListener(commentPlayerInfoOnClickSend);
                this.putawayRl.setOnClickListener(commentPlayerInfoOnClickBack2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // A null count clears the text. The adapter skips the write when the text is
                // unchanged.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.countwww, commentPlayerInfoCommentContentCountGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // The head image is drawn by the model's static headbgimg method. It receives null
                // when the model, the field or its value is null.
                com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel.headbgimg(this.mboundView2, commentPlayerInfoHeadImgGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentPlayerInfoNickNameGet);
        }
    }

    public static BallCommentplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BallCommentplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BallCommentplayerBinding>inflate(inflater, R.layout.ball_commentplayer, root, attachToRoot, bindingComponent);
    }
    public static BallCommentplayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BallCommentplayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.ball_commentplayer, null, false), bindingComponent);
    }
    public static BallCommentplayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BallCommentplayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's first variant. A view from another layout,
        // or one with no tag, throws instead of being bound with wrong slots.
        if (!"layout/ball_commentplayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BallCommentplayerBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null model, so the view gets no listener at all. Once
         * attached, value is therefore non-null when onClick runs, and onClick forwards to
         * onClickBack2.
         */
        private com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack2(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the listener above, forwarding clicks to onClickSend.
         */
        private com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSend(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding clicks to onClickAnonymity.
         */
        private com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value;
        public OnClickListenerImpl2 setValue(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAnonymity(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding clicks to onClickRealName.
         */
        private com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value;
        public OnClickListenerImpl3 setValue(com.seldanex.billiards.popupwindow.commentPlayer.CommentPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRealName(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentPlayerInfo
        flag 1 (0x2L): commentPlayerInfo.headImg
        flag 2 (0x4L): commentPlayerInfo.nickName
        flag 3 (0x8L): commentPlayerInfo.commentContentCount
        flag 4 (0x10L): null
    flag mapping end*/
}
