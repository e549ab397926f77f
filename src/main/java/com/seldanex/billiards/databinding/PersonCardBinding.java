/*
 * Binds the views of the person_card layout to one AccountCardViewModel. The constructor finds the
 * views by slot index, setCardInfo stores the model and marks it dirty, and executeBindings later
 * copies the model's observable values onto the views: the money text, three visibility flags, the
 * background drawable and two click handlers. Changes are tracked as bits in mDirtyFlags. Bit 0x1
 * is the model itself, 0x2 through 0x20 are its five observable fields, and 0x40 is set by
 * invalidateAll to force a full refresh. Each observable read in executeBindings is registered
 * under a local field id from 1 to 5, so its later change callbacks reach onFieldChange, which
 * sets the matching bit before the next rebind.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldanex.billiards.R;

public class PersonCardBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slot in the array from
     * mapBindings. The bound views take slots 0–7 and these take 8–11, which makes the 12 slots
     * the constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav, 8);
        sViewsWithIds.put(R.id.body, 9);
        sViewsWithIds.put(R.id.iv_hall_icon, 10);
        sViewsWithIds.put(R.id.iv_arow, 11);
    }
    // views
    public final android.widget.LinearLayout body;
    public final android.widget.ImageView ivArow;
    public final android.widget.ImageButton ivBack;
    public final android.widget.ImageView ivDefaultCard;
    public final android.widget.ImageView ivEndline1;
    public final android.widget.ImageView ivEndline2;
    public final android.widget.ImageView ivHallIcon;
    /**
     * Slot 0, the root LinearLayout of the layout; it is kept only so its tag can be cleared in
     * the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout nav;
    public final android.widget.LinearLayout rlayDefaultCard;
    public final android.widget.RelativeLayout rlayGo2cards;
    public final com.seldanex.billiards.view.CustomFontYaHeiTextView tvMoney;
    // variables
    private com.seldanex.billiards.modelview.person.AccountCardViewModel mCardInfo;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;

    public PersonCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 passed up is the number of local observable slots (0–5) that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6);
        // Collects the views into an array indexed by slot: the tagged bound views go to 0–7 and
        // the views listed in sViewsWithIds go to 8–11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.body = (android.widget.LinearLayout) bindings[9];
        this.ivArow = (android.widget.ImageView) bindings[11];
        this.ivBack = (android.widget.ImageButton) bindings[1];
        // Only views reached by slot tag have their tag cleared; the id-only views in slots 8–11
        // keep theirs.
        this.ivBack.setTag(null);
        this.ivDefaultCard = (android.widget.ImageView) bindings[6];
        this.ivDefaultCard.setTag(null);
        this.ivEndline1 = (android.widget.ImageView) bindings[3];
        this.ivEndline1.setTag(null);
        this.ivEndline2 = (android.widget.ImageView) bindings[4];
        this.ivEndline2.setTag(null);
        this.ivHallIcon = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nav = (android.widget.RelativeLayout) bindings[8];
        this.rlayDefaultCard = (android.widget.LinearLayout) bindings[5];
        this.rlayDefaultCard.setTag(null);
        this.rlayGo2cards = (android.widget.RelativeLayout) bindings[2];
        this.rlayGo2cards.setTag(null);
        this.tvMoney = (com.seldanex.billiards.view.CustomFontYaHeiTextView) bindings[7];
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Sets the 0x40 bit and schedules the first executeBindings, so every view is filled even
        // if setCardInfo is never called. With no model, the text and drawable are null, all three
        // flagged views are GONE and both listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them. Every mask tested in
                // executeBindings includes 0x40, so this one bit refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while a change recorded by setCardInfo, onFieldChange or invalidateAll
            // has not yet been applied; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it goes to setCardInfo. Any other id returns false
        // so the caller knows nothing was set; a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 7 :
                setCardInfo((com.seldanex.billiards.modelview.person.AccountCardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCardInfo(com.seldanex.billiards.modelview.person.AccountCardViewModel CardInfo) {
        // Slot 0 watches the model object itself, so its own change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, CardInfo);
        this.mCardInfo = CardInfo;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model rebuilds the listeners
            // and re-reads all five observable fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.seldanex.billiards.modelview.person.AccountCardViewModel getCardInfo() {
        return mCardInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model and 1–5 for the
        // fields read from it. A true return means a bit was set and a rebind follows; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardInfo((com.seldanex.billiards.modelview.person.AccountCardViewModel) object, fieldId);
            case 1 :
                return onChangeMoneyCountCa((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsShowEndLin((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsShowEndLin1((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsShowDefaul((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDefaultCardB((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardInfo(com.seldanex.billiards.modelview.person.AccountCardViewModel CardInfo, int fieldId) {
        // Only fieldId 0 marks the model dirty. Notifications for any other property id return
        // false and leave the views as they are.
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
     * A change in the money text sets 0x2. Together with 0x1 and 0x40 this makes the 0x43 mask
     * that guards the tvMoney update.
     */
    private boolean onChangeMoneyCountCa(android.databinding.ObservableField<java.lang.String> MoneyCountCardInfo, int fieldId) {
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
     * A change in isShowEndLine2 sets 0x4, which is tested through the 0x45 mask for the
     * visibility of ivEndline2.
     */
    private boolean onChangeIsShowEndLin(android.databinding.ObservableBoolean IsShowEndLine2CardInfo, int fieldId) {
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
    /**
     * A change in isShowEndLine1 sets 0x8, which is tested through the 0x49 mask for the
     * visibility of ivEndline1.
     */
    private boolean onChangeIsShowEndLin1(android.databinding.ObservableBoolean IsShowEndLine1CardInfo, int fieldId) {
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
     * A change in isShowDefaultCard sets 0x10, which is tested through the 0x51 mask for the whole
     * rlayDefaultCard container.
     */
    private boolean onChangeIsShowDefaul(android.databinding.ObservableBoolean IsShowDefaultCardCardInfo, int fieldId) {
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
    /**
     * A change in defaultCardBg sets 0x20, which is tested through the 0x61 mask for the image of
     * ivDefaultCard.
     */
    private boolean onChangeDefaultCardB(android.databinding.ObservableField<android.graphics.drawable.Drawable> DefaultCardBgCardInfo, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive while the views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardInfoMoneyCountGet = null;
        boolean cardInfoIsShowEndLine2Get = false;
        boolean cardInfoIsShowEndLine1Get = false;
        boolean cardInfoIsShowDefaultC = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> cardInfoDefaultCardBg = null;
        // These defaults are what the views get when the model or one of its fields is null: null
        // text and drawable, false flags and therefore GONE.
        com.seldanex.billiards.modelview.person.AccountCardViewModel cardInfo = mCardInfo;
        int cardInfoIsShowDefault = 0;
        android.databinding.ObservableField<java.lang.String> cardInfoMoneyCount = null;
        android.databinding.ObservableBoolean cardInfoIsShowEndLine2 = null;
        android.databinding.ObservableBoolean cardInfoIsShowEndLine1 = null;
        int cardInfoIsShowEndLin = 0;
        android.graphics.drawable.Drawable cardInfoDefaultCardBgGet = null;
        android.databinding.ObservableBoolean cardInfoIsShowDefaultCard = null;
        int cardInfoIsShowEndLin2 = 0;

        android.view.View.OnClickListener androidViewViewOnClIn = null;
        android.view.View.OnClickListener androidViewViewOnClIn1 = null;
        // 0x7f covers all seven tracked bits; when none is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // The listeners are rebuilt only when the model was replaced or everything was
                // invalidated. A null model leaves both listeners null, which clears the click
                // handlers further down.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (cardInfo != null) {
                            // read card_info::onClickAllCards
                            androidViewViewOnClIn1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(cardInfo));
                            // read card_info::onClickBack
                            androidViewViewOnClIn = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(cardInfo));
                        }
                }


                // Example: if only moneyCount fired, dirtyFlags is 0x2. Then 0x2 & 0x43 is
                // nonzero, so this block and the tvMoney update run, while 0x45, 0x49, 0x51 and
                // 0x61 all miss.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (cardInfo != null) {
                            // read card_info.moneyCount
                            cardInfoMoneyCount = cardInfo.moneyCount;
                        }
                        // Registering on every read makes slot 1 follow whichever moneyCount
                        // object the current model holds, so after the model is replaced the new
                        // field is the one watched.
                        updateRegistration(1, cardInfoMoneyCount);

                        if (cardInfoMoneyCount != null) {
                            // read card_info.moneyCount.get()
                            cardInfoMoneyCountGet = cardInfoMoneyCount.get();
                        }
                }


                // A flag that is false or missing maps to GONE rather than INVISIBLE, so
                // ivEndline2 takes no space.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (cardInfo != null) {
                            // read card_info.isShowEndLine2
                            cardInfoIsShowEndLine2 = cardInfo.isShowEndLine2;
                        }
                        updateRegistration(2, cardInfoIsShowEndLine2);

                        if (cardInfoIsShowEndLine2 != null) {
                            // read card_info.isShowEndLine2.get()
                            cardInfoIsShowEndLine2Get = cardInfoIsShowEndLine2.get();
                        }
                        if((dirtyFlags & 0x45L) != 0) {
                            if(cardInfoIsShowEndLine2Get) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read card_info.isShowEndLine2.get() ? View.VISIBLE : View.GONE
                        cardInfoIsShowEndLin2 = ((cardInfoIsShowEndLine2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x49L) != 0) {

                        if (cardInfo != null) {
                            // read card_info.isShowEndLine1
                            cardInfoIsShowEndLine1 = cardInfo.isShowEndLine1;
                        }
                        updateRegistration(3, cardInfoIsShowEndLine1);

                        if (cardInfoIsShowEndLine1 != null) {
                            // read card_info.isShowEndLine1.get()
                            cardInfoIsShowEndLine1Get = cardInfoIsShowEndLine1.get();
                        }
                        if((dirtyFlags & 0x49L) != 0) {
                            if(cardInfoIsShowEndLine1Get) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read card_info.isShowEndLine1.get() ? View.VISIBLE : View.GONE
                        cardInfoIsShowEndLin = ((cardInfoIsShowEndLine1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // This flag hides or shows the whole rlayDefaultCard container, not just the
                // ivDefaultCard image inside it.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (cardInfo != null) {
                            // read card_info.isShowDefaultCard
                            cardInfoIsShowDefaultCard = cardInfo.isShowDefaultCard;
                        }
                        updateRegistration(4, cardInfoIsShowDefaultCard);

                        if (cardInfoIsShowDefaultCard != null) {
                            // read card_info.isShowDefaultCard.get()
                            cardInfoIsShowDefaultC = cardInfoIsShowDefaultCard.get();
                        }
                        if((dirtyFlags & 0x51L) != 0) {
                            if(cardInfoIsShowDefaultC) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read card_info.isShowDefaultCard.get() ? View.VISIBLE : View.GONE
                        cardInfoIsShowDefault = ((cardInfoIsShowDefaultC) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x61L) != 0) {

                        if (cardInfo != null) {
                            // read card_info.defaultCardBg
                            cardInfoDefaultCardBg = cardInfo.defaultCardBg;
                        }
                        // Slot 5 watches the drawable field, so swapping the background in the
                        // model refreshes ivDefaultCard without a new model.
                        updateRegistration(5, cardInfoDefaultCardBg);

                        if (cardInfoDefaultCardBg != null) {
                            // read card_info.defaultCardBg.get()
                            cardInfoDefaultCardBgGet = cardInfoDefaultCardBg.get();
                        }
                }
        }
        // The views are written only after all reads, each under the same mask as its read block,
        // so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x41L) != 0) {

            this.ivBack.setOnClickListener(androidViewViewOnClIn);
            this.rlayGo2cards.setOnClickListener(androidViewViewOnClIn1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null drawable, from a null model or an empty field, clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDefaultCard, cardInfoDefaultCardBgGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.ivEndline1.setVisibility(cardInfoIsShowEndLin);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.ivEndline2.setVisibility(cardInfoIsShowEndLin2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.rlayDefaultCard.setVisibility(cardInfoIsShowDefault);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, cardInfoMoneyCountGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountCardViewModel value;
        public OnClickListenerImpl setValue(com.seldanex.billiards.modelview.person.AccountCardViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can be passed straight to
            // setOnClickListener and clear the handler. The field is overwritten in either case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onClickBack of the model last passed
            // to setValue. The binding attaches this listener to ivBack.
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldanex.billiards.modelview.person.AccountCardViewModel value;
        public OnClickListenerImpl1 setValue(com.seldanex.billiards.modelview.person.AccountCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClickAllCards; the binding attaches this listener to the
            // rlayGo2cards row.
            this.value.onClickAllCards(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component; the overloads below differ only in how the layout is
     * inflated.
     */
    public static PersonCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PersonCardBinding) DataBindingUtil.inflate(inflater, R.layout.person_card, root, attachToRoot, bindingComponent);
    }
    public static PersonCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root
        // directly.
        return bind(inflater.inflate(R.layout.person_card, null, false), bindingComponent);
    }
    public static PersonCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, carrying its tag; any other view throws, and
        // the message includes the tag that was found.
        if (!"layout/person_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonCardBinding(bindingComponent, view);
    }
}
