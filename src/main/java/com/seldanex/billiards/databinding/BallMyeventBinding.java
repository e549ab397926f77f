/*
 * Binds a view model to the event screen's views and keeps them in sync, using a bit mask of
 * pending changes. A model is passed in through setMyMatchInfo or setVariable. Each observable
 * field the binding reads from it reports changes to onFieldChange, which sets one dirty bit.
 * executeBindings then takes and clears that mask under a lock. It re-reads only the observables
 * whose bits are set, pushes texts, images, visibilities and click listeners onto the views, and
 * forwards three values to the included title binding before running that binding's own pass. The
 * static inflate and bind methods build an instance from a layout or from an already inflated
 * view.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.BR;
import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.ball.MyEventViewModel;
import com.seldanex.billiards.view.BlurringView;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;
import com.seldanex.billiards.view.MyMatchViewPager;
import com.seldanex.billiards.view.ProcessView;

public class BallMyeventBinding extends ViewDataBinding {
    /**
     * Records that the view at binding index 5 holds an included layout, whose binding takes index
     * 19; this is filled in the static block.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes 20 through 30 for views that are looked up by id alone and
     * get no bound value.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView bgIv;
    public final BlurringView blurringviewCount;
    public final RelativeLayout container;
    /**
     * The current view model, or null; every bound value and listener is read from it in
     * executeBindings.
     */
    private MyEventViewModel mMyMatchInfo;
    /**
     * One reusable listener object for each click action, created lazily on the first pass with a
     * non-null model and repointed at the current model on later passes.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    private OnClickListenerImpl6 mAndroidViewViewOnCl6;
    private OnClickListenerImpl7 mAndroidViewViewOnCl7;
    public final ImageView gameIcon;
    public final ImageView infoIcon;
    public final ImageButton ivBack;
    public final RelativeLayout layBottom;
    public final RelativeLayout layTop;
    public final LinearLayout llaySelect;
    /**
     * Binding of the included title layout; this class sets its isShow, time and table values and
     * runs its pending bindings at the end of each pass.
     */
    public final BallMyeventMatchTitleBinding titleInclude;
    /**
     * The view at index 12 has no id and so no public field, but it receives the function
     * visibility and the function background click listener.
     */
    private final View boundView12;
    public final ImageView processIv;
    public final RelativeLayout processRl;
    public final ProcessView progressView;
    public final RelativeLayout rlayAgainst;
    public final RelativeLayout rlayBack;
    public final RelativeLayout rlayLobby;
    public final RelativeLayout rlayMatchRule;
    public final RelativeLayout rlayMatchdetail;
    public final RelativeLayout rlayUserico;
    public final ImageView roomIcon;
    public final RelativeLayout starttimeSignRl;
    public final CustomFontYaHeiTextView starttimeSignTv;
    public final LinearLayout titleLl;
    public final RelativeLayout titleRl;
    public final CustomFontYaHeiTextView titleTv;
    public final CustomFontYaHeiTextView titleTxt;
    public final CustomFontYaHeiTextView tvRemind;
    public final ImageView userIcon;
    public final View viewFunctionJia;
    public final MyMatchViewPager viewpager;
    /**
     * Pending-change mask. 0x1 isShowFunction, 0x2 the model itself, 0x4 isShowSignInTitle, 0x8
     * matchTable, 0x10 the title include, 0x20 myHeadImg, 0x40 matchTitle, 0x80
     * isShowMatchingTitle, 0x100 matchTime, 0x200 title, 0x400 signInTitleContent, 0x800 full
     * refresh. It starts at -1 but the constructor's invalidateAll replaces that with 0x800.
     */
    private long mDirtyFlags = -1;

    public BallMyeventBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 11 observable slots, numbered 0 to 10 to match the cases in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 11);
        // Collects the 31 views of the layout into an array indexed 0 to 30, using sIncludes for
        // the title include and sViewsWithIds for id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.bgIv = (ImageView) bindings[1];
        // Views that receive bound values have their tags cleared after lookup; the id-only views
        // at indexes 20 to 30 keep theirs.
        this.bgIv.setTag(null);
        this.blurringviewCount = (BlurringView) bindings[20];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.gameIcon = (ImageView) bindings[11];
        this.gameIcon.setTag(null);
        this.infoIcon = (ImageView) bindings[9];
        this.infoIcon.setTag(null);
        this.ivBack = (ImageButton) bindings[2];
        this.ivBack.setTag(null);
        this.layBottom = (RelativeLayout) bindings[30];
        this.layTop = (RelativeLayout) bindings[21];
        this.llaySelect = (LinearLayout) bindings[13];
        this.llaySelect.setTag(null);
        this.titleInclude = (BallMyeventMatchTitleBinding) bindings[19];
        this.boundView12 = (View) bindings[12];
        this.boundView12.setTag(null);
        this.processIv = (ImageView) bindings[29];
        this.processRl = (RelativeLayout) bindings[27];
        this.progressView = (ProcessView) bindings[28];
        this.rlayAgainst = (RelativeLayout) bindings[14];
        this.rlayAgainst.setTag(null);
        this.rlayBack = (RelativeLayout) bindings[22];
        this.rlayLobby = (RelativeLayout) bindings[15];
        this.rlayLobby.setTag(null);
        this.rlayMatchRule = (RelativeLayout) bindings[17];
        this.rlayMatchRule.setTag(null);
        this.rlayMatchdetail = (RelativeLayout) bindings[16];
        this.rlayMatchdetail.setTag(null);
        this.rlayUserico = (RelativeLayout) bindings[24];
        this.roomIcon = (ImageView) bindings[10];
        this.roomIcon.setTag(null);
        this.starttimeSignRl = (RelativeLayout) bindings[7];
        this.starttimeSignRl.setTag(null);
        this.starttimeSignTv = (CustomFontYaHeiTextView) bindings[8];
        this.starttimeSignTv.setTag(null);
        this.titleLl = (LinearLayout) bindings[25];
        this.titleRl = (RelativeLayout) bindings[5];
        this.titleRl.setTag(null);
        this.titleTv = (CustomFontYaHeiTextView) bindings[6];
        this.titleTv.setTag(null);
        this.titleTxt = (CustomFontYaHeiTextView) bindings[3];
        this.titleTxt.setTag(null);
        this.tvRemind = (CustomFontYaHeiTextView) bindings[23];
        this.userIcon = (ImageView) bindings[4];
        this.userIcon.setTag(null);
        this.viewFunctionJia = (View) bindings[18];
        this.viewFunctionJia.setTag(null);
        this.viewpager = (MyMatchViewPager) bindings[26];
        // Tags the root with this binding so the root can be mapped back to it, then invalidateAll
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of the include on the next frame.
     */
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR is enough because 0x800 is part of every mask tested
                // in executeBindings, so this bit alone makes every branch run.
                mDirtyFlags = 0x800L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has dirty bits or the include still has work pending, so
     * callers see the whole screen's state.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 31, the same id that setMyMatchInfo announces; any other id returns
     * false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 31 :
                setMyMatchInfo((MyEventViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet= false;
        }
        return variableSet;
    }

    /**
     * Replacing the model re-registers slot 1 before storing it, so changes on the model now reach
     * onChangeMyMatchInfo. Bit 0x2 is then set, which every model-reading branch tests, so every
     * value is read again from the new model.
     */
    public void setMyMatchInfo(MyEventViewModel MyMatchInfo) {
        updateRegistration(1, MyMatchInfo);
        this.mMyMatchInfo = MyMatchInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 31 to observers of this binding, then schedules a pass.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public MyEventViewModel getMyMatchInfo() {
        return mMyMatchInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowFuncti((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMyMatchInfo((MyEventViewModel) object, fieldId);
            case 2 :
                return onChangeIsShowSignIn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMatchTableMy((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTitleInclude((BallMyeventMatchTitleBinding) object, fieldId);
            case 5 :
                return onChangeMyHeadImgMyM((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeMatchTitleMy((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeIsShowMatchi((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeMatchTimeMyM((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeTitleMyMatch((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeSignInTitleC((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the whole observable changed, by setting its
     * bit and returning true. Any other fieldId returns false and leaves the mask as it was.
     */
    private boolean onChangeIsShowFuncti(ObservableBoolean IsShowFunctionMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMyMatchInfo(MyEventViewModel MyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowSignIn(ObservableBoolean IsShowSignInTitleMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMatchTableMy(ObservableField<String> MatchTableMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, which no model-reading branch tests, so a change reported only by the include
     * does not make this binding re-read the model.
     */
    private boolean onChangeTitleInclude(BallMyeventMatchTitleBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMyHeadImgMyM(ObservableField<String> MyHeadImgMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMatchTitleMy(ObservableField<String> MatchTitleMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsShowMatchi(ObservableBoolean IsShowMatchingTitleMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMatchTimeMyM(ObservableField<String> MatchTimeMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleMyMatch(ObservableField<String> TitleMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSignInTitleC(ObservableField<String> SignInTitleContentMyMatchInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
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
        // Reads the field once so the whole pass works on one model even if setMyMatchInfo runs
        // meanwhile.
        com.seldanex.billiards.modelview.ball.MyEventViewModel MyMatchInfo = mMyMatchInfo;
        // The defaults hold when the model or an observable is null. Texts become null, image
        // adapters get null, the function views become INVISIBLE, the sign-in row becomes GONE and
        // click listeners are removed.
        ObservableBoolean isShowFunctionMyMatchInfo = null;
        boolean isShowFunctionMyMatchInfoGet = false;
        int isShowFunctionVisibility = 0;
        ObservableBoolean isShowSignInTitleMyMatchInfo = null;
        boolean isShowSignInTitleMyMatchInfoGet = false;
        int isShowSignInTitleVisibility = 0;
        ObservableField<String> matchTableMyMatchInfo = null;
        String matchTableMyMatchInfoGet = null;
        ObservableField<String> myHeadImgMyMatchInfo = null;
        String myHeadImgMyMatchInfoGet = null;
        ObservableField<String> matchTitleMyMatchInfo = null;
        String matchTitleMyMatchInfoGet = null;
        ObservableBoolean isShowMatchingTitleMyMatchInfo = null;
        boolean isShowMatchingTitleMyMatchInfoGet = false;
        ObservableField<String> matchTimeMyMatchInfo = null;
        String matchTimeMyMatchInfoGet = null;
        ObservableField<String> titleMyMatchInfo = null;
        String titleMyMatchInfoGet = null;
        ObservableField<String> signInTitleContentMyMatchInfo = null;
        String signInTitleContentMyMatchInfoGet = null;
        View.OnClickListener onClickMatchRuleListener = null;
        View.OnClickListener onClickFunctionListener = null;
        View.OnClickListener onClickTableListener = null;
        View.OnClickListener onClickBackListener = null;
        View.OnClickListener onClickFunctionBgListener = null;
        View.OnClickListener onClickMatchDetailListener = null;
        View.OnClickListener onClickAgaistListener = null;
        View.OnClickListener onClickMyMatchListener = null;
        // 0xfef covers every bit through 0x800 except 0x10. For example, a mask of 0x10 from the
        // include alone skips all model reads here, and only the final executePendingBindings
        // runs.
        if ((dirtyFlags & 0xfefL) != 0) {
            // 0x803 means isShowFunction, the model or a full refresh changed. The current
            // isShowFunction field is registered in slot 0 even when it is null, which replaces
            // whatever field was watched there before.
            if ((dirtyFlags & 0x803L) != 0) {
                if (MyMatchInfo != null) {
                    isShowFunctionMyMatchInfo = MyMatchInfo.isShowFunction;
                }
                updateRegistration(0, isShowFunctionMyMatchInfo);
                if (isShowFunctionMyMatchInfo != null) {
                    isShowFunctionMyMatchInfoGet = isShowFunctionMyMatchInfo.get();
                }
                // Records which visibility branch was taken in bits 0x2000 or 0x1000 of the local
                // copy only; the stored mask is not touched.
                if ((dirtyFlags & 0x803L) != 0) {
                    if (isShowFunctionMyMatchInfoGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the space of the select bar and the index 12
                // view when they are hidden.
                isShowFunctionVisibility = ((isShowFunctionMyMatchInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x806 re-reads isShowSignInTitle from slot 2; for example, a mask of 0x4 alone runs
            // this branch but no other read.
            if ((dirtyFlags & 0x806L) != 0) {
                if (MyMatchInfo != null) {
                    isShowSignInTitleMyMatchInfo = MyMatchInfo.isShowSignInTitle;
                }
                updateRegistration(2, isShowSignInTitleMyMatchInfo);
                if (isShowSignInTitleMyMatchInfo != null) {
                    isShowSignInTitleMyMatchInfoGet = isShowSignInTitleMyMatchInfo.get();
                }
                if ((dirtyFlags & 0x806L) != 0) {
                    if (isShowSignInTitleMyMatchInfoGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // GONE here, unlike the function views, removes the sign-in row from layout when
                // the flag is false.
                isShowSignInTitleVisibility = ((isShowSignInTitleMyMatchInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners depend only on the model object, not on any observable field, so only 0x2
            // or 0x800 brings them up to date.
            if ((dirtyFlags & 0x802L) != 0) {
                // listeners are reused and rebound to the current view model
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    onClickMatchRuleListener = mAndroidViewViewOnCl.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    onClickFunctionListener = mAndroidViewViewOnCl1.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl2 == null) {
                        mAndroidViewViewOnCl2 = new OnClickListenerImpl2();
                    }
                    onClickTableListener = mAndroidViewViewOnCl2.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl3 == null) {
                        mAndroidViewViewOnCl3 = new OnClickListenerImpl3();
                    }
                    onClickBackListener = mAndroidViewViewOnCl3.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl4 == null) {
                        mAndroidViewViewOnCl4 = new OnClickListenerImpl4();
                    }
                    onClickFunctionBgListener = mAndroidViewViewOnCl4.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl5 == null) {
                        mAndroidViewViewOnCl5 = new OnClickListenerImpl5();
                    }
                    onClickMatchDetailListener = mAndroidViewViewOnCl5.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl6 == null) {
                        mAndroidViewViewOnCl6 = new OnClickListenerImpl6();
                    }
                    onClickAgaistListener = mAndroidViewViewOnCl6.setValue(MyMatchInfo);
                }
                if (MyMatchInfo != null) {
                    if (mAndroidViewViewOnCl7 == null) {
                        mAndroidViewViewOnCl7 = new OnClickListenerImpl7();
                    }
                    onClickMyMatchListener = mAndroidViewViewOnCl7.setValue(MyMatchInfo);
                }
            }
            // Each branch below repeats one pattern for its own slot: read the field off the
            // model, re-register it, then read its current value. 0x80a is matchTable 0x8 plus 0x2
            // plus 0x800.
            if ((dirtyFlags & 0x80aL) != 0) {
                if (MyMatchInfo != null) {
                    matchTableMyMatchInfo = MyMatchInfo.matchTable;
                }
                updateRegistration(3, matchTableMyMatchInfo);
                if (matchTableMyMatchInfo != null) {
                    matchTableMyMatchInfoGet = matchTableMyMatchInfo.get();
                }
            }
            // 0x822 is myHeadImg 0x20 plus the model and full-refresh bits; the one value feeds
            // both the background and the user icon.
            if ((dirtyFlags & 0x822L) != 0) {
                if (MyMatchInfo != null) {
                    myHeadImgMyMatchInfo = MyMatchInfo.myHeadImg;
                }
                updateRegistration(5, myHeadImgMyMatchInfo);
                if (myHeadImgMyMatchInfo != null) {
                    myHeadImgMyMatchInfoGet = myHeadImgMyMatchInfo.get();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                if (MyMatchInfo != null) {
                    matchTitleMyMatchInfo = MyMatchInfo.matchTitle;
                }
                updateRegistration(6, matchTitleMyMatchInfo);
                if (matchTitleMyMatchInfo != null) {
                    matchTitleMyMatchInfoGet = matchTitleMyMatchInfo.get();
                }
            }
            // 0x882 is isShowMatchingTitle 0x80; its value is passed to the include rather than to
            // a view here.
            if ((dirtyFlags & 0x882L) != 0) {
                if (MyMatchInfo != null) {
                    isShowMatchingTitleMyMatchInfo = MyMatchInfo.isShowMatchingTitle;
                }
                updateRegistration(7, isShowMatchingTitleMyMatchInfo);
                if (isShowMatchingTitleMyMatchInfo != null) {
                    isShowMatchingTitleMyMatchInfoGet = isShowMatchingTitleMyMatchInfo.get();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                if (MyMatchInfo != null) {
                    matchTimeMyMatchInfo = MyMatchInfo.matchTime;
                }
                updateRegistration(8, matchTimeMyMatchInfo);
                if (matchTimeMyMatchInfo != null) {
                    matchTimeMyMatchInfoGet = matchTimeMyMatchInfo.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (MyMatchInfo != null) {
                    titleMyMatchInfo = MyMatchInfo.title;
                }
                updateRegistration(9, titleMyMatchInfo);
                if (titleMyMatchInfo != null) {
                    titleMyMatchInfoGet = titleMyMatchInfo.get();
                }
            }
            // 0xc02 is signInTitleContent 0x400; the text goes to the start-time sign label.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (MyMatchInfo != null) {
                    signInTitleContentMyMatchInfo = MyMatchInfo.signInTitleContent;
                }
                updateRegistration(10, signInTitleContentMyMatchInfo);
                if (signInTitleContentMyMatchInfo != null) {
                    signInTitleContentMyMatchInfoGet = signInTitleContentMyMatchInfo.get();
                }
            }
        }
        // Both images come from the same head image string through static adapter methods on the
        // view model, which receive the target view and the string.
        if ((dirtyFlags & 0x822L) != 0) {
            com.seldanex.billiards.modelview.ball.MyEventViewModel.bg(this.bgIv, myHeadImgMyMatchInfoGet);
            com.seldanex.billiards.modelview.ball.MyEventViewModel.myMatchHeadImg(this.userIcon, myHeadImgMyMatchInfoGet);
        }
        // Several views share a listener. gameIcon and rlayLobby trigger the table action,
        // infoIcon and rlayAgainst the against action, and rlayMatchdetail and roomIcon the match
        // detail action. Each gets null when the model is null.
        if ((dirtyFlags & 0x802L) != 0) {
            this.gameIcon.setOnClickListener(onClickTableListener);
            this.infoIcon.setOnClickListener(onClickAgaistListener);
            this.ivBack.setOnClickListener(onClickBackListener);
            this.boundView12.setOnClickListener(onClickFunctionBgListener);
            this.rlayAgainst.setOnClickListener(onClickAgaistListener);
            this.rlayLobby.setOnClickListener(onClickTableListener);
            this.rlayMatchRule.setOnClickListener(onClickMatchRuleListener);
            this.rlayMatchdetail.setOnClickListener(onClickMatchDetailListener);
            this.roomIcon.setOnClickListener(onClickMatchDetailListener);
            this.userIcon.setOnClickListener(onClickMyMatchListener);
            this.viewFunctionJia.setOnClickListener(onClickFunctionListener);
        }
        // The select bar and the index 12 view always show and hide together, driven by
        // isShowFunction.
        if ((dirtyFlags & 0x803L) != 0) {
            this.llaySelect.setVisibility(isShowFunctionVisibility);
            this.boundView12.setVisibility(isShowFunctionVisibility);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            this.starttimeSignRl.setVisibility(isShowSignInTitleVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.starttimeSignTv, signInTitleContentMyMatchInfoGet);
        }
        // These three values go to the include's setters, each guarded by its own bit, so the
        // include is updated only for values that changed.
        if ((dirtyFlags & 0x882L) != 0) {
            this.titleInclude.setIsShow(isShowMatchingTitleMyMatchInfoGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.titleInclude.setTime(matchTimeMyMatchInfoGet);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            this.titleInclude.setTable(matchTableMyMatchInfoGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, matchTitleMyMatchInfoGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.titleTxt, titleMyMatchInfoGet);
        }
        // Runs the include's pass at the end, so the values set just above take effect in the same
        // frame, along with any changes the include has of its own.
        this.titleInclude.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model to call on click; replaced by setValue each time the listeners are rebound.
         */
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickMatchRule(arg0); 
        }

        /**
         * Stores the model and returns this listener, or null when the model is null, so a view
         * gets no listener instead of one pointing at nothing.
         */
        public OnClickListenerImpl setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onClickFunction; bound to viewFunctionJia.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickFunction(arg0); 
        }

        public OnClickListenerImpl1 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickTable; bound to gameIcon and rlayLobby.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickTable(arg0); 
        }

        public OnClickListenerImpl2 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickBack; bound to ivBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickBack(arg0); 
        }

        public OnClickListenerImpl3 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickFunctionBg; bound to the index 12 view that shows with the function menu.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickFunctionBg(arg0); 
        }

        public OnClickListenerImpl4 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickMatchDetail; bound to rlayMatchdetail and roomIcon.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickMatchDetail(arg0); 
        }

        public OnClickListenerImpl5 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickAgaist; bound to infoIcon and rlayAgainst.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickAgaist(arg0); 
        }

        public OnClickListenerImpl6 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to onClickMyMatch; bound to userIcon.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MyEventViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickMyMatch(arg0); 
        }

        public OnClickListenerImpl7 setValue(MyEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    static {
        // Sized for the same 31 views that mapBindings collects.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        // The view at index 5 includes the ball_myevent_match_title layout, whose root becomes
        // binding entry 19, the titleInclude field.
        sIncludes.setIncludes(5, 
            new java.lang.String[] {"ball_myevent_match_title"},
            new int[] {19},
            new int[] {com.seldanex.billiards.R.layout.ball_myevent_match_title});
        // Ids are given indexes 20 to 30 in this order, which must match the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldanex.billiards.R.id.blurringview_count, 20);
        sViewsWithIds.put(com.seldanex.billiards.R.id.lay_top, 21);
        sViewsWithIds.put(com.seldanex.billiards.R.id.rlay_back, 22);
        sViewsWithIds.put(com.seldanex.billiards.R.id.tv_remind, 23);
        sViewsWithIds.put(com.seldanex.billiards.R.id.rlay_userico, 24);
        sViewsWithIds.put(com.seldanex.billiards.R.id.title_ll, 25);
        sViewsWithIds.put(com.seldanex.billiards.R.id.viewpager, 26);
        sViewsWithIds.put(com.seldanex.billiards.R.id.process_rl, 27);
        sViewsWithIds.put(com.seldanex.billiards.R.id.progress_view, 28);
        sViewsWithIds.put(com.seldanex.billiards.R.id.process_iv, 29);
        sViewsWithIds.put(com.seldanex.billiards.R.id.lay_bottom, 30);
    }

    /**
     * Inflates the layout under root with the default binding component; attachToRoot decides
     * whether the view is added to root.
     */
    public static BallMyeventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, which is cast to this
        // class; a different layout for this id would fail the cast.
        return (BallMyeventBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.seldanex.billiards.R.layout.ball_myevent, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view is detached and layout params from a parent are
     * not applied.
     */
    public static BallMyeventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, which checks the root tag like any other bind
        // call.
        return bind(inflater.inflate(com.seldanex.billiards.R.layout.ball_myevent, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    public static BallMyeventBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BallMyeventBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the exact tag "layout/ball_myevent_0"; any other tag, including
        // none, throws instead of building a binding over the wrong views.
        if (!"layout/ball_myevent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BallMyeventBinding(bindingComponent, view);
    }
}
