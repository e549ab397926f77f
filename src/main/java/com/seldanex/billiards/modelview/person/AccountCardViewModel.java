/*
 * Shows the user's default membership card on the profile screen. The card is fetched on init and
 * on every onResume, so it changes after the default is switched elsewhere. On success the card is
 * shown with a background chosen by matching substrings of its name and with its balance. On error
 * the card is hidden and the other end line is shown. getViewBinding casts the base class's
 * viewBinding, so that binding must be set before a response arrives.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.AccountCardsActivity;
import com.seldanex.billiards.databinding.PersonCardBinding;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.UserCars;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.NetworkChangeReceiver;

import io.reactivex.functions.Consumer;

public class AccountCardViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnResume {

    /**
     * Balance text shown on the card, formatted in the success callback.
     */
    public final ObservableField<String> moneyCount = new ObservableField<>("");
    public final ObservableField<Drawable> defaultCardBg = new ObservableField<>();
    public final ObservableBoolean isShowEndLine1 = new ObservableBoolean(false);
    public final ObservableBoolean isShowEndLine2 = new ObservableBoolean(false);
    /**
     * Together with the two end-line flags, decides whether the card or the no-card layout is
     * visible.
     */
    public final ObservableBoolean isShowDefaultCard = new ObservableBoolean(false);

    @Override
    protected PersonCardBinding getViewBinding() {
        return (PersonCardBinding) viewBinding;
    }

    public AccountCardViewModel(Context context) {
        super(context);
    }

    public void init() {
        getUserDefaultCard();
    }

    public void onClickAllCards(View view){
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            Intent intent = new Intent(mContext, AccountCardsActivity.class);
            mActivity.startActivity(intent);
        }
    }

    private void getUserDefaultCard() {
        // When offline, the network dialog is shown and no request is sent, so the fields keep
        // what they showed before.
        if (!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            baseHttp.api.userDefaultMemCard(getUserKey()).subscribe(baseHttp
                    .newSubscriber(new Consumer<UserCars>() {
                @Override
                public void accept(UserCars userCars) throws Exception {
                    isShowEndLine1.set(true);
                    isShowEndLine2.set(false);
                    isShowDefaultCard.set(true);
                    // The text colour is reset to white on every load, so the colour set for the
                    // first card type does not remain after the default changes.
                    getViewBinding().tvMoney.setTextColor(getColorFromResource(R.color.cFFFFFF));
                    int cardBg = 0;
                    // The name substrings are checked in this order and the first match wins; a
                    // name that matches none leaves cardBg at 0.
                    if (userCars.getCardname().contains("联8000元65折")) {
                        getViewBinding().tvMoney.setTextColor(getColorFromResource(R.color.cC89C5E));
                        cardBg = R.drawable.people_card_black;
                    } else if (userCars.getCardname().contains("联3000元70折")) {
                        cardBg = R.drawable.people_card_pink;
                    } else if (userCars.getCardname().contains("联2000元75折")) {
                        cardBg = R.drawable.people_card_blue;
                    } else if (userCars.getCardname().contains("联1000元80折")) {
                        cardBg = R.drawable.people_card_brown;
                    } else if (userCars.getCardname().contains("联500元85折")) {
                        cardBg = R.drawable.people_card_green;
                    } else if (userCars.getCardname().contains("联300元88折")) {
                        cardBg = R.drawable.people_card_yellow;
                    } else if (userCars.getCardname().contains("联200元92折")) {
                        cardBg = R.drawable.people_card_red;
                    }
                    defaultCardBg.set(getDrawableFromResource(cardBg));
                    // The cast happens before the division, so the result is integer division: for
                    // balance "12345.0", (int) gives 12345, and 12345 / 100 = 123, which shows "￥
                    // 123".
                    moneyCount.set("￥ " + (int)Double.parseDouble(userCars.getBalance())/100);
                }
            }, new BaseHttp.OnError() {
                @Override
                public void onError(Throwable e) {
                    // On error the card is hidden and the second end line replaces the first.
                    isShowEndLine1.set(false);
                    isShowEndLine2.set(true);
                    isShowDefaultCard.set(false);
                }
            }));
        }
    }

    @Override
    public void onResume() {
        // Reloads when the screen comes back, for example after AccountCardsViewModel sets a new
        // default and finishes.
        getUserDefaultCard();
    }
}
