/*
 * Binds the match-and-hall detail layout to a MatchDetailViewModel. The constructor collects the
 * layout's 32 views into final fields, and setMatchDetail registers the model. Each observable
 * field of the model reports changes through onFieldChange, whose handlers set one bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits under the
 * object lock, re-reads only the model values whose bits are set, and pushes them into text,
 * visibility, tag, background and click listener settings. The nine listener stubs forward taps on
 * those views to the matching model methods.
 */
package com.seldanex.billiards.databinding;

import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.authentication.CodeMoneyModel;
import com.seldanex.billiards.modelview.home.MatchDetailViewModel;

public class HomeDetailHallandmatchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids that carry no binding expression to their slots (24 to 31) in the array
     * filled by mapBindings; views with bindings take slots 0 to 23 from their layout tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurringview, 24);
        sViewsWithIds.put(R.id.layout_match_top, 25);
        sViewsWithIds.put(R.id.layout_match, 26);
        sViewsWithIds.put(R.id.match_details_bottom, 27);
        sViewsWithIds.put(R.id.persons_iv, 28);
        sViewsWithIds.put(R.id.comment_iv, 29);
        sViewsWithIds.put(R.id.money_iv, 30);
        sViewsWithIds.put(R.id.layout_nav, 31);
    }
    /**
     * Every view field is assigned once in the constructor by casting a fixed slot of the bindings
     * array, so a slot number and its cast type must match the layout's view at that position.
     */
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView baomingTv;
    public final com.seldanex.billiards.view.BlurringView blurringview;
    public final ImageView commentIv;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView commentTv;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView date;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView distence;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView eventDetailsTaiqiu;
    public final ImageView hallHead;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView hallcontent;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView hallname;
    public final RelativeLayout layoutAuthentication;
    public final RelativeLayout layoutBaoming;
    public final LinearLayout layoutComment;
    public final LinearLayout layoutHallinfo;
    public final RelativeLayout layoutMatch;
    public final RelativeLayout layoutMatchTop;
    public final LinearLayout layoutMoney;
    public final RelativeLayout layoutNav;
    public final LinearLayout layoutPersons;
    public final ImageView matchBg;
    public final LinearLayout matchDetailsBottom;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView matchTitle;
    /**
     * Has no id of its own, so it is reachable only here; executeBindings toggles it together with
     * eventDetailsTaiqiu using the same visibility value.
     */
    private final com.seldanex.billiards.view.CustomFontYaHeiTextView mboundView7;
    public final ImageView moneyIv;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView moneyTv;
    public final ImageButton navBack;
    public final ImageButton navLocation;
    public final ImageView personsIv;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView personsTv;
    public final LinearLayout rlayGomatch;
    public final RelativeLayout rlayParent;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvAuthentication;
    /**
     * The current view model; executeBindings copies it into a local once per pass, so a swap in
     * the middle of a pass does not mix two models.
     */
    private MatchDetailViewModel mMatchDetail;
    /**
     * The listener stubs are created lazily on the first pass with a model, then reused; each
     * later pass only re-points them at the current model.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    private OnClickListenerImpl6 mAndroidViewViewOnCl6;
    private OnClickListenerImpl7 mAndroidViewViewOnCl7;
    private OnClickListenerImpl8 mAndroidViewViewOnCl8;
    /**
     * Starts with every bit set, so the instance counts as having pending bindings until
     * invalidateAll in the constructor replaces the value with the full-refresh bit.
     */
    private long mDirtyFlags = -1;
    /**
     * Passes 17 to the superclass as the number of observable slots, which matches local field ids
     * 0 to 16 used with updateRegistration and onFieldChange.
     */
    public HomeDetailHallandmatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 17);
        // Walks the inflated hierarchy once and returns 32 views indexed by slot, which the lines
        // below cast into the typed fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.baomingTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[3];
        // Clears the binding tag left on the view by the layout, since the view is now held
        // directly and the tag would otherwise stay visible to code reading getTag.
        this.baomingTv.setTag(null);
        this.blurringview = (com.seldanex.billiards.view.BlurringView) bindings[24];
        this.commentIv = (ImageView) bindings[29];
        this.commentTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[18];
        this.commentTv.setTag(null);
        this.date = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[12];
        this.date.setTag(null);
        this.distence = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[13];
        this.distence.setTag(null);
        this.eventDetailsTaiqiu = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[6];
        this.eventDetailsTaiqiu.setTag(null);
        this.hallHead = (ImageView) bindings[10];
        this.hallHead.setTag(null);
        this.hallcontent = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[14];
        this.hallcontent.setTag(null);
        this.hallname = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[11];
        this.hallname.setTag(null);
        this.layoutAuthentication = (RelativeLayout) bindings[4];
        this.layoutAuthentication.setTag(null);
        this.layoutBaoming = (RelativeLayout) bindings[2];
        this.layoutBaoming.setTag(null);
        this.layoutComment = (LinearLayout) bindings[17];
        this.layoutComment.setTag(null);
        this.layoutHallinfo = (LinearLayout) bindings[9];
        this.layoutHallinfo.setTag(null);
        this.layoutMatch = (RelativeLayout) bindings[26];
        this.layoutMatchTop = (RelativeLayout) bindings[25];
        this.layoutMoney = (LinearLayout) bindings[19];
        this.layoutMoney.setTag(null);
        this.layoutNav = (RelativeLayout) bindings[31];
        this.layoutPersons = (LinearLayout) bindings[15];
        this.layoutPersons.setTag(null);
        this.matchBg = (ImageView) bindings[1];
        this.matchBg.setTag(null);
        this.matchDetailsBottom = (LinearLayout) bindings[27];
        this.matchTitle = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[22];
        this.matchTitle.setTag(null);
        this.mboundView7 = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.moneyIv = (ImageView) bindings[30];
        this.moneyTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[20];
        this.moneyTv.setTag(null);
        this.navBack = (ImageButton) bindings[21];
        this.navBack.setTag(null);
        this.navLocation = (ImageButton) bindings[23];
        this.navLocation.setTag(null);
        this.personsIv = (ImageView) bindings[28];
        this.personsTv = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[16];
        this.personsTv.setTag(null);
        this.rlayGomatch = (LinearLayout) bindings[8];
        this.rlayGomatch.setTag(null);
        this.rlayParent = (RelativeLayout) bindings[0];
        this.rlayParent.setTag(null);
        this.tvAuthentication = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[5];
        this.tvAuthentication.setTag(null);
        // Stores this binding on the root view before the first pass, so the binding can be found
        // again from that view.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 lies outside the 17 per-field bits but is part of every mask in
                // executeBindings, so it forces every value to be recomputed and every view to be
                // rewritten; assigning rather than OR-ing is enough because this bit already
                // covers all the others.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that the change handlers and executeBindings use means a bit
        // set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 30 is accepted, and it routes to setMatchDetail; any other id returns
        // false so the caller knows this layout has no such variable, and nothing changes.
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setMatchDetail((MatchDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setMatchDetail(MatchDetailViewModel MatchDetail) {
        // Moves the observer on local slot 4 from the previous model to this one, so the model's
        // own notifications reach onChangeMatchDetail; a null model just drops the old observer.
        updateRegistration(4, MatchDetail);
        this.mMatchDetail = MatchDetail;
        synchronized(this) {
            // Bit 0x10 appears in every section mask of executeBindings, so a new model makes
            // every field be read again from the new object, and every per-field observer is
            // re-pointed at its new field.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 30 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public MatchDetailViewModel getMatchDetail() {
        return mMatchDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMMatchImgMat((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMMatchCommen((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMMatchStateM((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMMatchMoneyM((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMatchDetail((MatchDetailViewModel) object, fieldId);
            case 5 :
                return onChangeMIsHaveMatch((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMMatchNameMa((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeMHallImgMatc((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeMMatchAuthen((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeMMatchStateS((ObservableArrayMap<String, Object>) object, fieldId);
            case 10 :
                return onChangeMMatchAuthen1((ObservableField<CodeMoneyModel>) object, fieldId);
            case 11 :
                return onChangeMMatchDistan((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeMHallNameMat((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeMMatchDescri((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeMAuthenticat((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeMMatchPlayer((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeMMatchStartT((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule: slot n sets bit 1 shifted left by n, for example slot 3
     * (money) sets 0x8 and slot 16 (start time) sets 0x10000. It reacts only to field id 0, the id
     * these observable fields pass on every change. Returning true makes the base class schedule
     * executeBindings.
     */
    private boolean onChangeMMatchImgMat(ObservableField<String> MMatchImgMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchCommen(ObservableField<String> MMatchCommentcountMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchStateM(ObservableField<String> MMatchStateMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchMoneyM(ObservableField<String> MMatchMoneyMatchDetail, int fieldId) {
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
     * Reacts only to a whole-object change of the model (field id 0) and ignores notifications for
     * single property ids; it sets the same bit as setMatchDetail, so every value is re-read.
     */
    private boolean onChangeMatchDetail(MatchDetailViewModel MatchDetail, int fieldId) {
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
    private boolean onChangeMIsHaveMatch(ObservableBoolean MIsHaveMatchMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchNameMa(ObservableField<String> MMatchNameMatchDetail, int fieldId) {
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
    private boolean onChangeMHallImgMatc(ObservableField<String> MHallImgMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchAuthen(ObservableField<String> MMatchAuthenticationStateMatchDetail, int fieldId) {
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
     * The map reports key changes under field id 0 here, so any change to btnBg, btnText or
     * btnColor refreshes all three button values together.
     */
    private boolean onChangeMMatchStateS(ObservableArrayMap<String, Object> MMatchStateShowMatchDetail, int fieldId) {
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
    private boolean onChangeMMatchAuthen1(ObservableField<CodeMoneyModel> MMatchAuthenticationTagMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMMatchDistan(ObservableField<String> MMatchDistanceMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMHallNameMat(ObservableField<String> MHallNameMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMMatchDescri(ObservableField<String> MMatchDescribeMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMAuthenticat(ObservableField<String> MAuthenticationTextMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMMatchPlayer(ObservableField<String> MMatchPlayersMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMMatchStartT(ObservableField<String> MMatchStartTimeMatchDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHaveMatch = false;
        ObservableField<String> matchImgField = null;
        String matchDistance = null;
        View.OnClickListener commentListener = null;
        int matchInfoVisibility = 0;
        ObservableField<String> matchCommentcountField = null;
        int goMatchVisibility = 0;
        String authenticationText = null;
        String matchName = null;
        ObservableField<String> matchStateField = null;
        View.OnClickListener goHallListener = null;
        View.OnClickListener authenticationListener = null;
        ObservableField<String> matchMoneyField = null;
        Object stateShowBtnBg = null;
        // All value locals start at null, 0 or false, so with no model every text becomes null,
        // listeners are removed, the go-match row is GONE, match info is GONE and the
        // authentication layout is VISIBLE.
        MatchDetailViewModel matchDetail = mMatchDetail;
        View.OnClickListener playerListener = null;
        View.OnClickListener matchStateListener = null;
        ObservableBoolean isHaveMatchField = null;
        ObservableField<String> matchNameField = null;
        String matchPlayers = null;
        View.OnClickListener finishListener = null;
        String matchCommentcount = null;
        CodeMoneyModel authenticationTag = null;
        View.OnClickListener goMatchListener = null;
        String matchMoney = null;
        Object stateShowBtnText = null;
        Object stateShowBtnColor = null;
        ObservableField<String> hallImgField = null;
        ObservableField<String> authenticationStateField = null;
        ObservableArrayMap<String, Object> stateShow = null;
        String matchState = null;
        String hallImg = null;
        View.OnClickListener moneyListener = null;
        String matchImg = null;
        int authenticationVisibility = 0;
        ObservableField<CodeMoneyModel> authenticationTagField = null;
        String authenticationState = null;
        ObservableField<String> matchDistanceField = null;
        View.OnClickListener mapListener = null;
        String hallName = null;
        String matchStartTime = null;
        ObservableField<String> hallNameField = null;
        ObservableField<String> matchDescribeField = null;
        String matchDescribe = null;
        ObservableField<String> authenticationTextField = null;
        ObservableField<String> matchPlayersField = null;
        ObservableField<String> matchStartTimeField = null;
        // 0x3ffff covers all 18 bits in use (17 field bits plus the full-refresh bit); if none is
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each section's mask is its own field bit, plus the model bit 0x10, plus the
            // full-refresh bit 0x20000. For example, if only the money field changed, the flags
            // equal 0x8: 0x8 & 0x20018 is non-zero, so money is read, while 0x8 & 0x20011 is zero,
            // so the image section is skipped.
            if ((dirtyFlags & 0x20011L) != 0) {
                if (matchDetail != null) {
                    matchImgField = matchDetail.mMatchImg;
                }
                // Re-registering on every read keeps the observer on slot 0 attached to the field
                // object the current model holds; if the model was replaced, the old field stops
                // reporting here.
                updateRegistration(0, matchImgField);
                if (matchImgField != null) {
                    matchImg = matchImgField.get();
                }
            }
            // Listeners depend only on which model is bound, so they are rebuilt only on a model
            // change or a full refresh; with a null model they all stay null.
            if ((dirtyFlags & 0x20010L) != 0 && matchDetail != null) {
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself for a non-null model, and the same stub
                    // instance is handed to the view on every pass.
                    commentListener = mAndroidViewViewOnCl.setValue(matchDetail);
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    goHallListener = mAndroidViewViewOnCl1.setValue(matchDetail);
                    if (mAndroidViewViewOnCl2 == null) {
                        mAndroidViewViewOnCl2 = new OnClickListenerImpl2();
                    }
                    authenticationListener = mAndroidViewViewOnCl2.setValue(matchDetail);
                    if (mAndroidViewViewOnCl3 == null) {
                        mAndroidViewViewOnCl3 = new OnClickListenerImpl3();
                    }
                    playerListener = mAndroidViewViewOnCl3.setValue(matchDetail);
                    if (mAndroidViewViewOnCl4 == null) {
                        mAndroidViewViewOnCl4 = new OnClickListenerImpl4();
                    }
                    matchStateListener = mAndroidViewViewOnCl4.setValue(matchDetail);
                    if (mAndroidViewViewOnCl5 == null) {
                        mAndroidViewViewOnCl5 = new OnClickListenerImpl5();
                    }
                    finishListener = mAndroidViewViewOnCl5.setValue(matchDetail);
                    if (mAndroidViewViewOnCl6 == null) {
                        mAndroidViewViewOnCl6 = new OnClickListenerImpl6();
                    }
                    goMatchListener = mAndroidViewViewOnCl6.setValue(matchDetail);
                    if (mAndroidViewViewOnCl7 == null) {
                        mAndroidViewViewOnCl7 = new OnClickListenerImpl7();
                    }
                    moneyListener = mAndroidViewViewOnCl7.setValue(matchDetail);
                    if (mAndroidViewViewOnCl8 == null) {
                        mAndroidViewViewOnCl8 = new OnClickListenerImpl8();
                    }
                    mapListener = mAndroidViewViewOnCl8.setValue(matchDetail);
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                if (matchDetail != null) {
                    matchCommentcountField = matchDetail.mMatchCommentcount;
                }
                updateRegistration(1, matchCommentcountField);
                if (matchCommentcountField != null) {
                    matchCommentcount = matchCommentcountField.get();
                }
            }
            if ((dirtyFlags & 0x20014L) != 0) {
                if (matchDetail != null) {
                    matchStateField = matchDetail.mMatchState;
                }
                updateRegistration(2, matchStateField);
                if (matchStateField != null) {
                    matchState = matchStateField.get();
                }
            }
            if ((dirtyFlags & 0x20018L) != 0) {
                if (matchDetail != null) {
                    matchMoneyField = matchDetail.mMatchMoney;
                }
                updateRegistration(3, matchMoneyField);
                if (matchMoneyField != null) {
                    matchMoney = matchMoneyField.get();
                }
            }
            // The go-match row is shown only when the model's ObservableBoolean is true; a missing
            // field leaves isHaveMatch false, so the row becomes GONE rather than INVISIBLE and
            // takes no space.
            if ((dirtyFlags & 0x20030L) != 0) {
                if (matchDetail != null) {
                    isHaveMatchField = matchDetail.mIsHaveMatch;
                }
                updateRegistration(5, isHaveMatchField);
                if (isHaveMatchField != null) {
                    isHaveMatch = isHaveMatchField.get();
                }
                if ((dirtyFlags & 0x20030L) != 0) {
                    if (isHaveMatch) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if (isHaveMatch) {
                        goMatchVisibility = View.VISIBLE;
                }
                else {
                        goMatchVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x20050L) != 0) {
                if (matchDetail != null) {
                    matchNameField = matchDetail.mMatchName;
                }
                updateRegistration(6, matchNameField);
                if (matchNameField != null) {
                    matchName = matchNameField.get();
                }
            }
            if ((dirtyFlags & 0x20090L) != 0) {
                if (matchDetail != null) {
                    hallImgField = matchDetail.mHallImg;
                }
                updateRegistration(7, hallImgField);
                if (hallImgField != null) {
                    hallImg = hallImgField.get();
                }
            }
            if ((dirtyFlags & 0x20110L) != 0) {
                if (matchDetail != null) {
                    authenticationStateField = matchDetail.mMatchAuthenticationState;
                }
                updateRegistration(8, authenticationStateField);
                if (authenticationStateField != null) {
                    // The authentication state may be null, either from a null field or a null
                    // value; equals on the literal then yields false instead of throwing.
                    authenticationState = authenticationStateField.get();
                }
                // state "0" shows the match info and hides the authentication layout
                boolean isStateZero = "0".equals(authenticationState);
                if ((dirtyFlags & 0x20110L) != 0) {
                    if (isStateZero) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Example: a state of "1" or null gives matchInfoVisibility GONE and
                // authenticationVisibility VISIBLE, while "0" gives the reverse, so exactly one of
                // the two areas is shown.
                if (isStateZero) {
                        matchInfoVisibility = View.VISIBLE;
                }
                else {
                        matchInfoVisibility = View.GONE;
                }
                if (isStateZero) {
                        authenticationVisibility = View.GONE;
                }
                else {
                        authenticationVisibility = View.VISIBLE;
                }
            }
            // Button appearance comes from one observable map keyed by btnBg, btnText and
            // btnColor; a missing key leaves its value null, and the values stay untyped until
            // they are cast when applied.
            if ((dirtyFlags & 0x20210L) != 0) {
                if (matchDetail != null) {
                    stateShow = matchDetail.mMatchStateShow;
                }
                updateRegistration(9, stateShow);
                if (stateShow != null) {
                        stateShowBtnBg = stateShow.get("btnBg");
                        stateShowBtnText = stateShow.get("btnText");
                        stateShowBtnColor = stateShow.get("btnColor");
                }
            }
            // The tag object is read here and later stored on layoutAuthentication instead of
            // being shown, so the view passed to onClickAuthentication carries it.
            if ((dirtyFlags & 0x20410L) != 0) {
                if (matchDetail != null) {
                    authenticationTagField = matchDetail.mMatchAuthenticationTag;
                }
                updateRegistration(10, authenticationTagField);
                if (authenticationTagField != null) {
                    authenticationTag = authenticationTagField.get();
                }
            }
            if ((dirtyFlags & 0x20810L) != 0) {
                if (matchDetail != null) {
                    matchDistanceField = matchDetail.mMatchDistance;
                }
                updateRegistration(11, matchDistanceField);
                if (matchDistanceField != null) {
                    matchDistance = matchDistanceField.get();
                }
            }
            if ((dirtyFlags & 0x21010L) != 0) {
                if (matchDetail != null) {
                    hallNameField = matchDetail.mHallName;
                }
                updateRegistration(12, hallNameField);
                if (hallNameField != null) {
                    hallName = hallNameField.get();
                }
            }
            if ((dirtyFlags & 0x22010L) != 0) {
                if (matchDetail != null) {
                    matchDescribeField = matchDetail.mMatchDescribe;
                }
                updateRegistration(13, matchDescribeField);
                if (matchDescribeField != null) {
                    matchDescribe = matchDescribeField.get();
                }
            }
            if ((dirtyFlags & 0x24010L) != 0) {
                if (matchDetail != null) {
                    authenticationTextField = matchDetail.mAuthenticationText;
                }
                updateRegistration(14, authenticationTextField);
                if (authenticationTextField != null) {
                    authenticationText = authenticationTextField.get();
                }
            }
            if ((dirtyFlags & 0x28010L) != 0) {
                if (matchDetail != null) {
                    matchPlayersField = matchDetail.mMatchPlayers;
                }
                updateRegistration(15, matchPlayersField);
                if (matchPlayersField != null) {
                    matchPlayers = matchPlayersField.get();
                }
            }
            // The start-time bit is 0x10000, which with 0x10 and 0x20000 gives the mask 0x30010;
            // the same mask guards the write to the date view below.
            if ((dirtyFlags & 0x30010L) != 0) {
                if (matchDetail != null) {
                    matchStartTimeField = matchDetail.mMatchStartTime;
                }
                updateRegistration(16, matchStartTimeField);
                if (matchStartTimeField != null) {
                    matchStartTime = matchStartTimeField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20210L) != 0) {
            // The three map values are cast only here, to CharSequence, ColorStateList and
            // Drawable; a value of any other type in the map throws ClassCastException during the
            // pass, while null values pass the casts.
            TextViewBindingAdapter.setText(this.baomingTv, (CharSequence) stateShowBtnText);
            this.baomingTv.setTextColor((ColorStateList) stateShowBtnColor);
            ViewBindingAdapter.setBackground(this.layoutBaoming, (Drawable) stateShowBtnBg);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            TextViewBindingAdapter.setText(this.commentTv, matchCommentcount);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.date, matchStartTime);
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            TextViewBindingAdapter.setText(this.distence, matchDistance);
        }
        if ((dirtyFlags & 0x20110L) != 0) {
            // eventDetailsTaiqiu and mboundView7 share matchInfoVisibility, and
            // layoutAuthentication gets the opposite value computed from the same state.
            this.eventDetailsTaiqiu.setVisibility(matchInfoVisibility);
            this.layoutAuthentication.setVisibility(authenticationVisibility);
            this.mboundView7.setVisibility(matchInfoVisibility);
        }
        if ((dirtyFlags & 0x20090L) != 0) {
            // The hall image string is handed to the view model's static hallImg together with the
            // target ImageView, so how the image is loaded is decided there, not in this class.
            MatchDetailViewModel.hallImg(this.hallHead, hallImg);
        }
        if ((dirtyFlags & 0x22010L) != 0) {
            TextViewBindingAdapter.setText(this.hallcontent, matchDescribe);
        }
        if ((dirtyFlags & 0x21010L) != 0) {
            TextViewBindingAdapter.setText(this.hallname, hallName);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // All nine listeners are set in one block guarded by the model bit, so after a model
            // swap each view forwards taps to the new model, and with a null model every view
            // loses its listener.
            this.layoutAuthentication.setOnClickListener(authenticationListener);
            this.layoutBaoming.setOnClickListener(matchStateListener);
            this.layoutComment.setOnClickListener(commentListener);
            this.layoutHallinfo.setOnClickListener(goHallListener);
            this.layoutMoney.setOnClickListener(moneyListener);
            this.layoutPersons.setOnClickListener(playerListener);
            this.navBack.setOnClickListener(finishListener);
            this.navLocation.setOnClickListener(mapListener);
            this.rlayGomatch.setOnClickListener(goMatchListener);
        }
        if ((dirtyFlags & 0x20410L) != 0) {
            // Stores the authentication tag object on the view itself, so a click handler that
            // receives this view can read it back with getTag.
            this.layoutAuthentication.setTag(authenticationTag);
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            // The match state string becomes the tag of layoutBaoming, the view passed to
            // onClickMatchState when tapped.
            this.layoutBaoming.setTag(matchState);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            // As with the hall image, the match background goes through the view model's static
            // matchImg method with the ImageView and the current string.
            MatchDetailViewModel.matchImg(this.matchBg, matchImg);
        }
        if ((dirtyFlags & 0x20050L) != 0) {
            TextViewBindingAdapter.setText(this.matchTitle, matchName);
        }
        if ((dirtyFlags & 0x20018L) != 0) {
            TextViewBindingAdapter.setText(this.moneyTv, matchMoney);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            TextViewBindingAdapter.setText(this.personsTv, matchPlayers);
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // goMatchVisibility was computed in the isHaveMatch section, so this write and that
            // read share the mask 0x20030.
            this.rlayGomatch.setVisibility(goMatchVisibility);
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthentication, authenticationText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener; this impl forwards
         * taps on layoutComment to onClickComment.
         */
        public OnClickListenerImpl setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickComment(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on layoutHallinfo to onClickGoHall; the null-model rule is the same as in
         * the first stub.
         */
        public OnClickListenerImpl1 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoHall(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on layoutAuthentication, whose tag holds the authentication model, to
         * onClickAuthentication.
         */
        public OnClickListenerImpl2 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickAuthentication(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on layoutPersons to onClickPlayer.
         */
        public OnClickListenerImpl3 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickPlayer(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on layoutBaoming, whose tag holds the match state string, to
         * onClickMatchState.
         */
        public OnClickListenerImpl4 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickMatchState(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on the navBack button to onFinish.
         */
        public OnClickListenerImpl5 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFinish(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on rlayGomatch, a row visible only when isHaveMatch is true, to
         * onClickGoMatch.
         */
        public OnClickListenerImpl6 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickGoMatch(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on layoutMoney to onClickMoney.
         */
        public OnClickListenerImpl7 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickMoney(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private MatchDetailViewModel value;
        /**
         * Forwards taps on the navLocation button to onClickMap.
         */
        public OnClickListenerImpl8 setValue(MatchDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickMap(arg0);
        }
    }
    /**
     * Uses the default binding component; the overload below inflates through DataBindingUtil,
     * which attaches to root only when attachToRoot is true.
     */
    public static HomeDetailHallandmatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDetailHallandmatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDetailHallandmatchBinding)DataBindingUtil.<HomeDetailHallandmatchBinding>inflate(inflater, com.seldanex.billiards.R.layout.home_detail_hallandmatch, root, attachToRoot, bindingComponent);
    }
    public static HomeDetailHallandmatchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDetailHallandmatchBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied, and then goes
        // through bind to check the root tag.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.home_detail_hallandmatch, null, false), bindingComponent);
    }
    public static HomeDetailHallandmatchBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDetailHallandmatchBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout's binding tag, which proves the view was inflated
        // from this layout; any other view, or one with no tag, is rejected before any slot cast
        // could fail.
        if (!"layout/home_detail_hallandmatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailHallandmatchBinding(bindingComponent, view);
    }
}
