/*
 * Shows a user's medals in a list with three per row: onStart asks the server for the user's
 * honours, splits them into rows of three and hands the rows to BallMedalAdapter. An empty result
 * or a failed request shows the reminder text instead of the list. The account travels in the
 * fragment arguments so it survives recreation.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.BallMedalAdapter;
import com.seldanex.billiards.model.BadgeModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：个人主页勋章
 */

@SuppressLint("ValidFragment")
public class BadgeFragment extends BaseFragment {
    private static String TAG = "BadgeFragment";
    private View view;
    private ListView medal_listview;
    private List<List<BadgeModel>> listData = null;
    public static int MEDAL = 1;// 勋章
    private TextView tv_remind;
    private String userAccount;

    /**
     * Used when the system recreates this fragment; userAccount comes back from the arguments.
     */
    public BadgeFragment() {
    }

    /**
     * Stores the account both in the field and in the arguments, because onCreateView reads it
     * back from the arguments.
     */
    public BadgeFragment(String userAccount) {
        this.userAccount = userAccount;
        Bundle arguments = new Bundle();
        arguments.putString("userAccount", userAccount);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userAccount = getArguments().getString("userAccount");
        // Inflated with no parent, so layout parameters on the root of the XML are not applied.
        view = inflater.inflate(R.layout.ball_persons_medal, null);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the medals are fetched again each time the page becomes visible.
        badgeData();
    }

    private void badgeData() {
        baseHttp.api.matchHonour(userAccount).subscribe(newSubscriber(new Consumer<List<BadgeModel>>() {
            @Override
            public void accept(List<BadgeModel> badgeModels) throws Exception {
                // For an empty result the loop below builds no rows, and an adapter with no rows
                // is still set.
                if (badgeModels.size() <= 0) {
                    tv_remind.setVisibility(View.VISIBLE);
                    medal_listview.setVisibility(View.GONE);
                } else {
                    tv_remind.setVisibility(View.GONE);
                    medal_listview.setVisibility(View.VISIBLE);
                }
                listData = new ArrayList<>();
                List<BadgeModel> modelList = new ArrayList<>();
                // Counting from 1 lets i % 3 close a row after every third badge, and i reaching
                // the size closes the last row; e.g. seven badges give rows of 3, 3 and 1.
                for (int i = 1; i <= badgeModels.size(); i++) {
                    modelList.add(badgeModels.get(i - 1));
                    if ((i % 3 == 0) || (badgeModels.size() == i)) {
                        listData.add(modelList);
                        modelList = new ArrayList<>();
                    }
                }
                medal_listview.setAdapter(new BallMedalAdapter(context, listData));
            }
        }, new OnError() {
            @Override
            public void onError(Throwable e) {
                // A failed request shows the same reminder as an empty result, plus the error
                // message.
                tv_remind.setVisibility(View.VISIBLE);
                medal_listview.setVisibility(View.GONE);
                showMsgTipManagerRemind(e.getMessage());
            }
        }));
    }

    public void initView() {
        tv_remind = (TextView) view.findViewById(R.id.tv_remind);
        medal_listview = (ListView) view.findViewById(R.id.medal_listview);
    }
}
