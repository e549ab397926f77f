/*
 * Lists all of the user's membership cards in a RecyclerView. The server's list is trimmed in
 * place to cards whose names contain one of the CardType entries and is then handed to a new
 * adapter. Tapping a card's default area sends that card's id as the new default and finishes the
 * activity, so the previous screen reloads its default card in onResume.
 */
package com.seldanex.billiards.modelview.person;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.PersonCardsAdapter;
import com.seldanex.billiards.databinding.PersonCardsBinding;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.listview.recyclerview.base.ViewHolder;
import com.seldanex.billiards.model.CardType;
import com.seldanex.billiards.model.UserCars;
import com.seldanex.billiards.modelview.MyBaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AccountCardsViewModel extends MyBaseViewModel {

    @Override
    protected PersonCardsBinding getViewBinding() {
        return (PersonCardsBinding) viewBinding;
    }

    public AccountCardsViewModel(Context context) {
        super(context);
    }

    public void init() {
        getUserCard();
    }

    private void getUserCard() {
        baseHttp.api.userMemCard(getUserKey()).subscribe(baseHttp
                .newSubscriber(new Consumer<List<UserCars>>() {
            @Override
            public void accept(List<UserCars> userCarList) throws Exception {
                // An empty list sets no adapter, so the RecyclerView stays blank.
                if (userCarList.size() > 0) {
                    // keep only cards whose name matches a known card type
                    for (int i = 0; i < userCarList.size(); i++) {
                        // The flag is set when the card name contains any known type; cards that
                        // end the inner loop with it still false are removed.
                        boolean isDelate = false;
                        for (int j = 0; j < CardType.getCardsType().size(); j++) {
                            if (userCarList.get(i).getCardname().contains((CharSequence) CardType.getCardsType().get(j))) {
                                isDelate = true;
                                break;
                            }
                        }
                        if (!isDelate) {
                            userCarList.remove(i);
                            // i is stepped back after a removal because the next card shifts into
                            // slot i: removing index 2 of 5 moves the old index 3 to index 2,
                            // which must be checked next.
                            i--;
                        }
                    }
                    setDataToRv(userCarList);
                }
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

    private void setDataToRv(final List<UserCars> userCarList) {
        // Each call sets a fresh layout manager and adapter, which replace whatever the list had
        // before.
        getViewBinding().lvCars.setLayoutManager(new LinearLayoutManager(mContext));
        getViewBinding().lvCars.setAdapter(new PersonCardsAdapter(mContext, R.layout.person_card_item, userCarList) {
            @Override
            public void convert(ViewHolder holder, final UserCars userCars, int position) {
                super.convert(holder, userCars, position);
                // The click listener is bound on every convert, so a recycled holder always refers
                // to the card currently at its position.
                holder.getView(R.id.rlay_def).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The card id arrives as a string and is parsed to int for the request.
                        setDefaultMemCard(Integer.parseInt(userCars.getId()));
                    }
                });
            }
        });
    }

    private void setDefaultMemCard(int id) {
        baseHttp.api.userSetDefaultCard(getUserKey(), id).subscribe(baseHttp
                .newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Finishing only after the server confirms means the previous screen reloads the
                // default card once it has already changed.
                mActivity.finish();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                // A failed update keeps this screen open and shows the error message as a tip.
                msgTipManagerHelper.showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

}
