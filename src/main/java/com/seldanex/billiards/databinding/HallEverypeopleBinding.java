/*
 * Binds a PersonMatchViewModel to the views of the hall_everypeople layout, with one instance per
 * inflated or bound root view. Each observable field of the model is watched under a local field
 * id, and each has a matching bit in mDirtyFlags. When a field changes, onFieldChange sets its bit
 * and the base class schedules executeBindings. That pass snapshots and clears the bits, rereads
 * only the model fields whose bits are set, re-registers observation on the current observables,
 * and writes text, drawables, visibility and click listeners to the views. An included headtitle
 * binding receives the same model and is invalidated, queried and executed together with this
 * binding.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.person.PersonMatchViewModel;
import com.seldanex.billiards.view.BlurringView;
import com.seldanex.billiards.view.CustomFontArialTextView;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;
import com.seldanex.billiards.view.MyScrollView;
import com.seldanex.billiards.view.star.StarBar;

/**
 * Holds typed references to the layout's views and the dirty-bit state, and performs the bindings
 * on them; bit meanings are listed in the flag mapping at the end.
 */
public class HallEverypeopleBinding extends ViewDataBinding {

    /**
     * Has 30 slots, the same size as the bindings array filled by mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The headtitle layout is included inside the view at slot 2 (llHeadtitle), and its
        // binding object lands in slot 13.
        sIncludes.setIncludes(2, new String[] {"hall_everypeople_headtitle"}, new int[] {13},
                new int[] {R.layout.hall_everypeople_headtitle});
        // Maps the ids of views that carry an id but no binding expression to their slots 14 to
        // 29, so mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cm_blurringview, 14);
        sViewsWithIds.put(R.id.iv_bg_color, 15);
        sViewsWithIds.put(R.id.myscrollview, 16);
        sViewsWithIds.put(R.id.rl_headtitle, 17);
        sViewsWithIds.put(R.id.iv_head_bg, 18);
        sViewsWithIds.put(R.id.lay_head, 19);
        sViewsWithIds.put(R.id.llay_nickName, 20);
        sViewsWithIds.put(R.id.starBar, 21);
        sViewsWithIds.put(R.id.iv_start_right, 22);
        sViewsWithIds.put(R.id.lay_body, 23);
        sViewsWithIds.put(R.id.iv_lay_body_bg, 24);
        sViewsWithIds.put(R.id.body_tab, 25);
        sViewsWithIds.put(R.id.iv_footstep, 26);
        sViewsWithIds.put(R.id.iv_badge, 27);
        sViewsWithIds.put(R.id.v_cursor, 28);
        sViewsWithIds.put(R.id.framelayout, 29);
    }
    public final LinearLayout bodyTab;
    public final BlurringView cmBlurringview;
    public final FrameLayout framelayout;
    public final CustomFontArialTextView integrationTv;
    public final ImageView ivBadge;
    public final ImageView ivBg;
    public final ImageView ivBgColor;
    public final ImageView ivFootstep;
    public final ImageView ivHead;
    public final ImageView ivHeadBg;
    public final ImageView ivLayBodyBg;
    public final ImageView ivRank;
    public final ImageView ivSex;
    public final ImageView ivStartRight;
    public final RelativeLayout layBody;
    public final LinearLayout layHead;
    public final LinearLayout llHeadtitle;
    public final LinearLayout llayNickName;
    public final LinearLayout llayStar;
    /**
     * Has no id in the layout and is reached only through its slot; it shows the start count text.
     */
    private final CustomFontYaHeiTextView mboundView10;
    /**
     * Binding of the included headtitle layout; executeBindings passes it the same model this
     * binding holds.
     */
    private final HallEverypeopleHeadtitleBinding mboundView13;
    public final MyScrollView myscrollview;
    public final RelativeLayout rlBadge;
    public final RelativeLayout rlFootstep;
    public final LinearLayout rlHeadtitle;
    public final RelativeLayout rlayAll;
    public final StarBar starBar;
    public final CustomFontArialTextView tvRank;
    public final CustomFontYaHeiTextView userNamenickTv;
    public final ImageView vCursor;

    /**
     * Bits 0 to 9 match the local field ids used in onFieldChange, and bit 10 requests a full
     * rebind. Every access goes through synchronized(this), because change callbacks may arrive
     * while a bind pass is running.
     */
    private long mDirtyFlags;
    /**
     * May be null, and every read in executeBindings checks for that.
     */
    private PersonMatchViewModel mPersonMatchInfo;
    /**
     * The four listener objects are created on first need and then reused; each rebind only swaps
     * the model they forward to.
     */
    private OnClickListenerImpl mBadgeClickListener;
    private OnClickListenerImpl1 mMyCommentClickListener;
    private OnClickListenerImpl2 mFootClickListener;
    private OnClickListenerImpl3 mHeadClickListener;

    /**
     * The 10 passed to super is the number of local field ids (0 to 9) that updateRegistration may
     * observe.
     */
    public HallEverypeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags =  -1L;
        // Walks the view tree under root and fills the 30 slots with views and with the included
        // binding, using sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.bodyTab = (LinearLayout) bindings[25];
        this.cmBlurringview = (BlurringView) bindings[14];
        this.framelayout = (FrameLayout) bindings[29];
        this.integrationTv = (CustomFontArialTextView) bindings[8];
        // Views found through a binding tag have that tag cleared once they are mapped, which
        // leaves the tag free for other use.
        this.integrationTv.setTag(null);
        this.ivBadge = (ImageView) bindings[27];
        this.ivBg = (ImageView) bindings[1];
        this.ivBg.setTag(null);
        this.ivBgColor = (ImageView) bindings[15];
        this.ivFootstep = (ImageView) bindings[26];
        this.ivHead = (ImageView) bindings[4];
        this.ivHead.setTag(null);
        this.ivHeadBg = (ImageView) bindings[18];
        this.ivLayBodyBg = (ImageView) bindings[24];
        this.ivRank = (ImageView) bindings[5];
        this.ivRank.setTag(null);
        this.ivSex = (ImageView) bindings[7];
        this.ivSex.setTag(null);
        this.ivStartRight = (ImageView) bindings[22];
        this.layBody = (RelativeLayout) bindings[23];
        this.layHead = (LinearLayout) bindings[19];
        this.llHeadtitle = (LinearLayout) bindings[2];
        this.llHeadtitle.setTag(null);
        this.llayNickName = (LinearLayout) bindings[20];
        this.llayStar = (LinearLayout) bindings[9];
        this.llayStar.setTag(null);
        this.mboundView10 = (CustomFontYaHeiTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (HallEverypeopleHeadtitleBinding) bindings[13];
        this.myscrollview = (MyScrollView) bindings[16];
        this.rlBadge = (RelativeLayout) bindings[12];
        this.rlBadge.setTag(null);
        this.rlFootstep = (RelativeLayout) bindings[11];
        this.rlFootstep.setTag(null);
        this.rlHeadtitle = (LinearLayout) bindings[17];
        this.rlayAll = (RelativeLayout) bindings[0];
        this.rlayAll.setTag(null);
        this.starBar = (StarBar) bindings[21];
        this.tvRank = (CustomFontArialTextView) bindings[3];
        this.tvRank.setTag(null);
        this.userNamenickTv = (CustomFontYaHeiTextView) bindings[6];
        this.userNamenickTv.setTag(null);
        this.vCursor = (ImageView) bindings[28];
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; no view is written before executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every guard mask in executeBindings includes
                // 0x400, so this single bit makes every block run.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, so it also performs a full bind in the same
        // pass.
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 35 :
                setPersonMatchInfo((PersonMatchViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * updateRegistration in slot 1 moves observation from the old model to the new one, and a null
     * model simply stops observation. Setting bit 0x2 makes every block whose mask contains 0x2
     * run again. For example, 0x2 & 0x403 is nonzero, so the nickname is reread from the new
     * model.
     */
    public void setPersonMatchInfo(PersonMatchViewModel PersonMatchInfo) {
        updateRegistration(1, PersonMatchInfo);
        this.mPersonMatchInfo = PersonMatchInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed, then schedules a rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public PersonMatchViewModel getPersonMatchInfo() {
        return mPersonMatchInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePersonMatchInfo((PersonMatchViewModel) object, fieldId);
            case 2 :
                return onChangeSexImg((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeRankImg((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeIsUpHeadImg((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRank((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIntegration((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeHeadImg((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeStartCount((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeIsShowRank((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which ObservableField reports when its whole value is set. Other
     * ids leave the bits unchanged and return false.
     */
    private boolean onChangeNickName(ObservableField<String> NickNamePersonMatchInfo, int fieldId) {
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
     * Only a change of the whole model (fieldId 0) marks it dirty. Notifications for single
     * property ids are ignored, because the fields themselves are observed through their own
     * slots.
     */
    private boolean onChangePersonMatchInfo(PersonMatchViewModel PersonMatchInfo, int fieldId) {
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
    private boolean onChangeSexImg(ObservableField<Drawable> SexImgPersonMatchInfo, int fieldId) {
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
    private boolean onChangeRankImg(ObservableField<Drawable> RankImgPersonMatchInfo, int fieldId) {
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
     * Setting this boolean dirties bit 0x10, which drives the head image click listener.
     */
    private boolean onChangeIsUpHeadImg(ObservableBoolean IsUpHeadImgPersonMatchInfo, int fieldId) {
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
    private boolean onChangeRank(ObservableField<String> RankPersonMatchInfo, int fieldId) {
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
    private boolean onChangeIntegration(ObservableField<String> IntegrationPersonMatchInfo, int fieldId) {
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
    private boolean onChangeHeadImg(ObservableField<String> HeadImgPersonMatchInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStartCount(ObservableField<String> StartCountPersonMatchInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Setting this boolean dirties bit 0x200, which drives the rank icon's visibility.
     */
    private boolean onChangeIsShowRank(ObservableBoolean IsShowRankPersonMatchInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personMatchInfoIntegrationGet = null;
        java.lang.String personMatchInfoHeadImgGet = null;
        java.lang.String personMatchInfoRankGet = null;
        java.lang.String personMatchInfoNickNameGet = null;
        android.view.View.OnClickListener personMatchInfoIsUpHeadImgGetMHeadClickListenerAndroidViewViewOnClickListenerNull = null;
        android.graphics.drawable.Drawable personMatchInfoSexImgGet = null;
        boolean personMatchInfoIsUpHeadImgGet = false;
        java.lang.String personMatchInfoStartCountGet = null;
        android.view.View.OnClickListener personMatchInfoBadgeClickListenerAndroidViewViewOnClickListenerNull = null;
        android.graphics.drawable.Drawable personMatchInfoRankImgGet = null;
        android.databinding.ObservableField<java.lang.String> personMatchInfoIntegration = null;
        android.databinding.ObservableField<java.lang.String> personMatchInfoHeadImg = null;
        // The model is read once into a local, so the whole pass works on a single reference even
        // if the setter runs meanwhile.
        PersonMatchViewModel personMatchInfo = mPersonMatchInfo;
        android.view.View.OnClickListener personMatchInfoMyCommentClickListenerAndroidViewViewOnClickListenerNull = null;
        android.databinding.ObservableField<java.lang.String> personMatchInfoRank = null;
        android.view.View.OnClickListener personMatchInfoFootClickListenerAndroidViewViewOnClickListenerNull = null;
        android.databinding.ObservableField<java.lang.String> personMatchInfoNickName = null;
        android.databinding.ObservableField<java.lang.String> personMatchInfoStartCount = null;
        boolean personMatchInfoIsShowRankGet = false;
        android.databinding.ObservableBoolean personMatchInfoIsUpHeadImg = null;
        android.databinding.ObservableBoolean personMatchInfoIsShowRank = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> personMatchInfoSexImg = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> personMatchInfoRankImg = null;
        int personMatchInfoIsShowRankGetViewVISIBLEViewINVISIBLE = 0;

        // 0x7ff covers bits 0 to 10; when none of them is set, no model field is read at all.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The three listeners depend only on which model is bound (bit 0x2) or on a full
            // rebind (0x400), not on any field value.
            if ((dirtyFlags & 0x402L) != 0) {

                    // With a null model the listeners stay null, and the views later receive null
                    // listeners.
                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.onClickBadge
                        personMatchInfoBadgeClickListenerAndroidViewViewOnClickListenerNull = (((mBadgeClickListener == null) ? (mBadgeClickListener = new OnClickListenerImpl()) : mBadgeClickListener).setValue(personMatchInfo));
                        // read PersonMatchInfo.onClickMyComment
                        personMatchInfoMyCommentClickListenerAndroidViewViewOnClickListenerNull = (((mMyCommentClickListener == null) ? (mMyCommentClickListener = new OnClickListenerImpl1()) : mMyCommentClickListener).setValue(personMatchInfo));
                        // read PersonMatchInfo.onClickFoot
                        personMatchInfoFootClickListenerAndroidViewViewOnClickListenerNull = (((mFootClickListener == null) ? (mFootClickListener = new OnClickListenerImpl2()) : mFootClickListener).setValue(personMatchInfo));
                }
            }

            // For example, nickName.set("Ann") sets 0x1; then 0x1 & 0x403 is nonzero, so only this
            // block and its setText further down run for that change.
            if ((dirtyFlags & 0x403L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.nickName
                        personMatchInfoNickName = personMatchInfo.nickName;
                    }
                    // Re-points slot 0 at whichever nickName observable the current model holds. A
                    // null argument drops the observation, so a replaced field object stops
                    // triggering rebinds.
                    updateRegistration(0, personMatchInfoNickName);


                    // If the model or its field is null, the text stays null and setText clears
                    // the view.
                    if (personMatchInfoNickName != null) {
                        // read PersonMatchInfo.nickName.get()
                        personMatchInfoNickNameGet = personMatchInfoNickName.get();
                    }
            }

            if ((dirtyFlags & 0x406L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.sexImg
                        personMatchInfoSexImg = personMatchInfo.sexImg;
                    }
                    updateRegistration(2, personMatchInfoSexImg);


                    if (personMatchInfoSexImg != null) {
                        // read PersonMatchInfo.sexImg.get()
                        personMatchInfoSexImgGet = personMatchInfoSexImg.get();
                    }
            }

            if ((dirtyFlags & 0x40aL) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.rankImg
                        personMatchInfoRankImg = personMatchInfo.rankImg;
                    }
                    updateRegistration(3, personMatchInfoRankImg);


                    if (personMatchInfoRankImg != null) {
                        // read PersonMatchInfo.rankImg.get()
                        personMatchInfoRankImgGet = personMatchInfoRankImg.get();
                    }
            }

            if ((dirtyFlags & 0x412L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.isUpHeadImg
                        personMatchInfoIsUpHeadImg = personMatchInfo.isUpHeadImg;
                    }
                    updateRegistration(4, personMatchInfoIsUpHeadImg);


                    if (personMatchInfoIsUpHeadImg != null) {
                        // read PersonMatchInfo.isUpHeadImg.get()
                        personMatchInfoIsUpHeadImgGet = personMatchInfoIsUpHeadImg.get();
                    }
                // These branch bits go only into the local copy; mDirtyFlags is left unchanged.
                if((dirtyFlags & 0x412L) != 0) {
                    if(personMatchInfoIsUpHeadImgGet) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            if ((dirtyFlags & 0x422L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.rank
                        personMatchInfoRank = personMatchInfo.rank;
                    }
                    updateRegistration(5, personMatchInfoRank);


                    if (personMatchInfoRank != null) {
                        // read PersonMatchInfo.rank.get()
                        personMatchInfoRankGet = personMatchInfoRank.get();
                    }
            }

            if ((dirtyFlags & 0x442L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.integration
                        personMatchInfoIntegration = personMatchInfo.integration;
                    }
                    updateRegistration(6, personMatchInfoIntegration);


                    if (personMatchInfoIntegration != null) {
                        // read PersonMatchInfo.integration.get()
                        personMatchInfoIntegrationGet = personMatchInfoIntegration.get();
                    }
            }

            if ((dirtyFlags & 0x482L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.headImg
                        personMatchInfoHeadImg = personMatchInfo.headImg;
                    }
                    updateRegistration(7, personMatchInfoHeadImg);


                    if (personMatchInfoHeadImg != null) {
                        // read PersonMatchInfo.headImg.get()
                        personMatchInfoHeadImgGet = personMatchInfoHeadImg.get();
                    }
            }

            if ((dirtyFlags & 0x502L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.startCount
                        personMatchInfoStartCount = personMatchInfo.startCount;
                    }
                    updateRegistration(8, personMatchInfoStartCount);


                    if (personMatchInfoStartCount != null) {
                        // read PersonMatchInfo.startCount.get()
                        personMatchInfoStartCountGet = personMatchInfoStartCount.get();
                    }
            }

            // The visibility value is computed only inside this block, and it is applied further
            // down under the same mask 0x602, so its default of 0 is never written to the view.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (personMatchInfo != null) {
                        // read PersonMatchInfo.isShowRank
                        personMatchInfoIsShowRank = personMatchInfo.isShowRank;
                    }
                    updateRegistration(9, personMatchInfoIsShowRank);


                    if (personMatchInfoIsShowRank != null) {
                        // read PersonMatchInfo.isShowRank.get()
                        personMatchInfoIsShowRankGet = personMatchInfoIsShowRank.get();
                    }
                // Records in the local copy which branch the isShowRank value took.
                if((dirtyFlags & 0x602L) != 0) {
                    if(personMatchInfoIsShowRankGet) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read PersonMatchInfo.isShowRank.get() ? View.VISIBLE : View.INVISIBLE
                    personMatchInfoIsShowRankGetViewVISIBLEViewINVISIBLE = ((personMatchInfoIsShowRankGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // A head click listener is attached only while isUpHeadImg is true. Otherwise the view
        // receives null, and clicks no longer reach the model.
        if ((dirtyFlags & 0x412L) != 0) {

                // read PersonMatchInfo.isUpHeadImg.get() ? PersonMatchInfo.onClickHeadImg : null
                personMatchInfoIsUpHeadImgGetMHeadClickListenerAndroidViewViewOnClickListenerNull = ((personMatchInfoIsUpHeadImgGet) ? (((mHeadClickListener == null) ? (mHeadClickListener = new OnClickListenerImpl3()) : mHeadClickListener).setValue(personMatchInfo)) : (android.view.View.OnClickListener)null);
        }

        // Every view write below is guarded by the same mask that read its value above, so a view
        // is updated only when its source field, the model, or a full rebind is dirty.
        if ((dirtyFlags & 0x442L) != 0) {

            TextViewBindingAdapter.setText(this.integrationTv, personMatchInfoIntegrationGet);
        }

        if ((dirtyFlags & 0x482L) != 0) {

            // The same headImg string is passed to two static methods of the model, one for the
            // background image and one for the head image.
            PersonMatchViewModel.headbgimg(this.ivBg, personMatchInfoHeadImgGet);
            PersonMatchViewModel.headimg(this.ivHead, personMatchInfoHeadImgGet);
        }

        if ((dirtyFlags & 0x412L) != 0) {

            this.ivHead.setOnClickListener(personMatchInfoIsUpHeadImgGetMHeadClickListenerAndroidViewViewOnClickListenerNull);
        }

        if ((dirtyFlags & 0x602L) != 0) {

            // INVISIBLE keeps the rank icon's layout space when it is hidden, so the surrounding
            // views do not shift.
            this.ivRank.setVisibility(personMatchInfoIsShowRankGetViewVISIBLEViewINVISIBLE);
        }

        if ((dirtyFlags & 0x40aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivRank, personMatchInfoRankImgGet);
        }

        if ((dirtyFlags & 0x406L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivSex, personMatchInfoSexImgGet);
        }

        if ((dirtyFlags & 0x402L) != 0) {

            // These writes depend only on model identity. The included binding therefore gets the
            // model here when the model is swapped or on a full rebind, not on field changes.
            this.llayStar.setOnClickListener(personMatchInfoMyCommentClickListenerAndroidViewViewOnClickListenerNull);
            this.mboundView13.setPersonMatchInfo(personMatchInfo);
            this.rlBadge.setOnClickListener(personMatchInfoBadgeClickListenerAndroidViewViewOnClickListenerNull);
            this.rlFootstep.setOnClickListener(personMatchInfoFootClickListenerAndroidViewViewOnClickListenerNull);
        }

        if ((dirtyFlags & 0x502L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, personMatchInfoStartCountGet);
        }

        if ((dirtyFlags & 0x422L) != 0) {

            TextViewBindingAdapter.setText(this.tvRank, personMatchInfoRankGet);
        }

        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.userNamenickTv, personMatchInfoNickNameGet);
        }
        // Runs the included binding's pending work at the end of this pass, so both layouts update
        // in the same pass.
        mboundView13.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null. The view
         * then receives no listener instead of one that has nothing to call.
         */
        public OnClickListenerImpl3 setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the head-image handler of the stored
            // model.
            this.value.onClickHeadImg(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        /**
         * Same contract as the other setValue methods: the caller receives null for a null model.
         */
        public OnClickListenerImpl2 setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model's foot handler; it is attached to rlFootstep.
            this.value.onClickFoot(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        public OnClickListenerImpl1 setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model's comment handler; it is attached to the llayStar row.
            this.value.onClickMyComment(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonMatchViewModel value;
        public OnClickListenerImpl setValue(PersonMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model's badge handler; it is attached to rlBadge.
            this.value.onClickBadge(arg0); 
        }
    }
    /**
     * Uses the default binding component; the overload below inflates the layout into root,
     * attaching it only when attachToRoot is true.
     */
    public static HallEverypeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HallEverypeopleBinding)DataBindingUtil.<HallEverypeopleBinding>inflate(inflater, R.layout.hall_everypeople, root, attachToRoot, bindingComponent);
    }
    public static HallEverypeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then checks the result and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.hall_everypeople, null, false), bindingComponent);
    }
    public static HallEverypeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HallEverypeopleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException that shows the tag it actually found.
        if (!"layout/hall_everypeople_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and schedules a full bind of the given view.
        return new HallEverypeopleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): PersonMatchInfo.nickName
        flag 1 (0x2L): PersonMatchInfo
        flag 2 (0x4L): PersonMatchInfo.sexImg
        flag 3 (0x8L): PersonMatchInfo.rankImg
        flag 4 (0x10L): PersonMatchInfo.isUpHeadImg
        flag 5 (0x20L): PersonMatchInfo.rank
        flag 6 (0x40L): PersonMatchInfo.integration
        flag 7 (0x80L): PersonMatchInfo.headImg
        flag 8 (0x100L): PersonMatchInfo.startCount
        flag 9 (0x200L): PersonMatchInfo.isShowRank
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): PersonMatchInfo.isShowRank.get() is false
        flag 12 (0x1000L): PersonMatchInfo.isShowRank.get() is true
        flag 13 (0x2000L): PersonMatchInfo.isUpHeadImg.get() is false
        flag 14 (0x4000L): PersonMatchInfo.isUpHeadImg.get() is true, head click listener is bound
      flag mapping end*/
}
