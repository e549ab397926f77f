/*
 * Fetches a user's match footprint records over the network and shows them in a list, or a
 * reminder text when the server returns none. The account travels through fragment arguments: the
 * one-argument constructor stores it in a Bundle, and onCreateView reads it back before initView
 * looks up the views and initData starts the request. The response callback touches lv and
 * tv_remind, so the views must be found before the request is sent. A failed request shows the
 * throwable's message as a tip.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.BallFootAdapter;
import com.seldanex.billiards.model.BallFootModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is suppressed for the one-argument constructor. When the system
 * recreates this fragment it uses the no-argument constructor and gives back the arguments, from
 * which userAccount is read.
 */
@SuppressLint("ValidFragment")
public class FootFragment extends BaseFragment {

    private View view;
    private Context context;
    private ListView lv;
    /**
     * Reassigned from the arguments in onCreateView, so the constructor's direct assignment only
     * holds until the view is created.
     */
    private String userAccount;
    private TextView tv_remind;

    /**
     * Callers using this constructor must set arguments that contain "userAccount" before the view
     * is created, because onCreateView reads getArguments() without a null check.
     */
    public FootFragment() {
    }

    public FootFragment(String userAccount) {
        this.userAccount = userAccount;
        Bundle arguments = new Bundle();
        arguments.putString("userAccount", userAccount);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.ball_foot_fragments, null);
        context = view.getContext();
        // Reading from the arguments rather than the field means an instance recreated through the
        // empty constructor still gets the account.
        userAccount = getArguments().getString("userAccount");
        // initView must run before initData, since the request callback uses lv and tv_remind.
        initView();
        initData();
        return view;
    }

    private void initView() {
        lv = (ListView) view.findViewById(R.id.foot_lv);
        tv_remind = (TextView) view.findViewById(R.id.tv_remind);
    }

    private void initData() {
        footData();
    }

    /**
     * 足迹列表
     */
    private void footData() {
        // The list result is handed to the Consumer wrapped by newSubscriber, and any failure goes
        // to the OnError passed alongside it.
        baseHttp.api.matchFoot(userAccount)
                .subscribe(
                        newSubscriber(new Consumer<List<BallFootModel>>() {
                                          @Override
                                          public void accept(List<BallFootModel> ballFootModels) throws Exception {
                                              // A null list shows the reminder, hides the list,
                                              // and returns before any adapter is set.
                                              if (ballFootModels == null) {
                                                  tv_remind.setVisibility(View.VISIBLE);
                                                  lv.setVisibility(View.GONE);
                                                  return;
                                              }
                                              // An empty list also shows the reminder and hides
                                              // the list, but it does not return, so an adapter
                                              // with zero rows is still attached below.
                                              if (ballFootModels.size() <= 0) {
                                                  tv_remind.setVisibility(View.VISIBLE);
                                                  lv.setVisibility(View.GONE);
                                              }
                                              // A new adapter is built for each response and
                                              // replaces any previous one.
                                              lv.setAdapter(new BallFootAdapter(getActivity(), ballFootModels));
                                              lv.setItemsCanFocus(false);
                                              // Colour 0 is fully transparent, so the list draws
                                              // no solid cache colour behind its rows while
                                              // scrolling.
                                              lv.setCacheColorHint(0);
                                          }
                                      },
                                new OnError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        showMsgTipManagerRemind(throwable.getMessage());
                                    }
                                }));
    }

    private List<BallFootModel> testData() {
        List<BallFootModel> list = new ArrayList<BallFootModel>();
        BallFootModel model1 = new BallFootModel();
        model1.setMatchname("新手定位赛 第20场");
        model1.setId(0);
        model1.setGradestate("0");
        model1.setGradename("0");
        model1.setGradename("黄金Ⅲ");
        model1.setState("1");
        model1.setEntrycode("云川台球城(NO.189)");
        list.add(model1);

        BallFootModel model2 = new BallFootModel();
        model2.setMatchname("新手定位赛 第20场");
        model2.setId(1);
        model2.setGradestate("0");
        model2.setRewardgrade("黄金Ⅲ");
        model2.setGradename("黄金Ⅲ");
        model2.setState("2");
        model2.setEntrycode("云川台球城(NO.189)");
        list.add(model2);

        BallFootModel model3 = new BallFootModel();
        model3.setMatchname("新手定位赛 第20场");
        model3.setId(2);
        model3.setGradestate("1");
        model3.setRewardgrade("黄金Ⅳ");
        model3.setState("2");
        model3.setEntrycode("云川台球城(NO.189)");
        list.add(model3);

        BallFootModel model4 = new BallFootModel();
        model4.setMatchname("新手定位赛 第20场");
        model4.setId(3);
        model4.setGradestate("1");
        model4.setRewardgrade("黄金Ⅳ");
        model4.setGradename("黄金Ⅲ");
        model4.setState("2");
        model4.setEntrycode("云川台球城(NO.189)");
        list.add(model4);

        BallFootModel model5 = new BallFootModel();
        model5.setMatchname("新手定位赛 第20场");
        model5.setId(4);
        model5.setGradestate("1");
        model5.setRewardgrade("黄金Ⅳ");
        model5.setState("2");
        model5.setGradename("黄金Ⅲ");
        model5.setEntrycode("云川台球城(NO.189)");
        list.add(model5);

        return list;
    }

}
