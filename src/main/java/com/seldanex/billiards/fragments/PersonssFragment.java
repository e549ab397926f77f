/*
 * Personal-centre screen that shows the stored nickname and avatar and turns taps on its rows into
 * navigation or actions. The view is inflated in onCreateView, and its rows are looked up and
 * wired in onViewCreated. The profile is re-read from shared preferences in onResume, so changes
 * made on another screen appear when the user returns. The fragment is the single click listener
 * for all seven rows and branches on the view id. The membership-card row checks for a network,
 * then asks the server whether any card exists before opening the card screen. The cache row
 * clears Glide's caches and the stored messages, then shows a delayed success tip.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.AccountCardActivity;
import com.seldanex.billiards.activity.person.BasicInfoActivity;
import com.seldanex.billiards.activity.person.UserAboutActivity;
import com.seldanex.billiards.activity.person.UserFeedbackActivity;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.model.UserCars;
import com.seldanex.billiards.sqlitepal.MsgManager;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

@SuppressLint("ValidFragment")
public class PersonssFragment extends BaseFragment implements View.OnClickListener {
    private static final String Tag = "PersonssFragment";
    public static final String ACTIVITY_RESULT = "ACTIVITY_RESULT";
    public static final int ACTIVITY_RESULT_FEEDBACK = 10;
    public static final int ACTIVITY_RESULT_BASEINFO = 11;
    private View view;
    /**
     * Each of these rows is found in initView and registered in initListener; all of them share
     * this fragment's onClick.
     */
    private RelativeLayout rl_user, rl_menbershipcard, rl_description, rl_wipecache_partition, rl_feedback, rl_about, rl_safety;
    private TextView tv_name;
    private ImageView iv_head;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView looks views up through this field rather than through
        // the onViewCreated parameter.
        view = inflater.inflate(R.layout.person_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows must be found before listeners are set on them, otherwise initListener would
        // dereference null fields.
        initView();
        initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the nickname and avatar reflect the latest
        // saved values.
        initDate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    void initView() {
        rl_user = (RelativeLayout) view.findViewById(R.id.rl_user);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        rl_menbershipcard = (RelativeLayout) view.findViewById(R.id.rl_menbershipcard);
        rl_description = (RelativeLayout) view.findViewById(R.id.rl_description);
        rl_wipecache_partition = (RelativeLayout) view.findViewById(R.id.rl_wipecache_partition);
        rl_feedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);
        rl_about = (RelativeLayout) view.findViewById(R.id.rl_about);
        rl_safety = (RelativeLayout) view.findViewById(R.id.rl_safety);
    }

    private void initDate() {
        String nickname = SharePreferenceUtil.getStringData(getActivity(), "nickname");
        String userimage = SharePreferenceUtil.getStringData(getActivity(), "userimage");
        // Loads the avatar stored under "userimage" into iv_head.
        GlideHelper.showHeadImg(context, iv_head,userimage);
        tv_name.setText(nickname);
    }


    void initListener() {
        rl_user.setOnClickListener(this);
        rl_menbershipcard.setOnClickListener(this);
        rl_description.setOnClickListener(this);
        rl_wipecache_partition.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_safety.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // rlay_default_card is not registered in initListener, so among the listeners set here
            // only rl_menbershipcard reaches this branch.
            case R.id.rlay_default_card:
            case R.id.rl_menbershipcard://会员卡
                // The double-click guard comes first, so rapid taps do not start two card
                // requests, and the network check stops the request and shows a dialog instead.
                if (FastDoubleClickHelper.isFastDoubleClick()) {
                    return;
                }
                if (!NetworkChangeReceiver.isNetworkAvailable(getActivity())) {
                    mDialogFactory.showConfirmDialogNetwork();
                    return;
                }
                getUserCard();
                break;
            case R.id.rl_user://基本信息
                Intent intent = new Intent(getActivity(), BasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about:// 关于
                Intent about = new Intent(getActivity(), UserAboutActivity.class);
                getActivity().startActivity(about);
                break;
            case R.id.rl_wipecache_partition://清除缓存
                // A processing tip is shown for 2000 ms while the caches are cleared.
                MsgTipManager.show(getActivity(), 3, "正在处理...", 2000, null);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide's disk-cache clear blocks, so it runs on a separate thread. The
                        // success tip below is timed by a fixed delay rather than by this thread
                        // finishing.
                        Glide.get(getActivity()).clearDiskCache();
                    }
                }).start();
                Glide.get(getActivity()).clearMemory();//只能在主线程执行
                // Removes the stored messages for the current user's key.
                MsgManager.deleteMsgDate(SharePreferenceUtil.getUserKey(getActivity()));
                // Created inside onClick on the main thread, so the posted runnable also runs
                // there. The 2200 ms delay places the success tip just after the 2000 ms
                // processing tip ends.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the delay, in which case
                        // there is no activity to show the tip in.
                        if (getActivity() == null) {
                            return;
                        }
                        MsgTipManager.show(getActivity(), 0,
                                "清除缓存成功", 1000, null);
                    }
                };
                handler.postDelayed(runnable, 2200);
                break;
            case R.id.rl_feedback://意见反馈
                Intent feedback = new Intent(getActivity(), UserFeedbackActivity.class);
                getActivity().startActivity(feedback);
                break;
            case R.id.rl_safety://账号安全
                // The same type value is written to preferences and also passed as an intent extra
                // to WXEntryActivity.
                SharePreferenceUtil.saveStringData(getActivity(), "DATA_CURRENTTYPE", "4");
                Intent logIntent = new Intent(getActivity(), WXEntryActivity.class);
                logIntent.putExtra("DATA_CURRENTTYPE", "4");
                getActivity().startActivity(logIntent);
                break;


        }
    }

    /**
     * 获取会员卡
     */
    private void getUserCard() {
        // getUserKey identifies the user for the card query.
        baseHttp.api.userMemCard(getUserKey())
                .subscribe(
                        newSubscriber(new Consumer<List<UserCars>>() {
                                          @Override
                                          public void accept(List<UserCars> userCarList) throws Exception {
                                              // The list only decides the outcome: a non-empty
                                              // list opens the card screen without passing the
                                              // cards, and an empty list shows the no-card
                                              // message.
                                              if (userCarList.size() > 0) {
                                                  Intent intent = new Intent(getActivity(), AccountCardActivity.class);
                                                  startActivity(intent);
                                              }else{
                                                  showMsgTipManagerRemind(R.string.people_no_membercard);
                                              }
                                          }
                                      },
                                new OnError() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Any request failure is shown as a tip carrying the
                                        // throwable's message.
                                        showMsgTipManagerRemind(throwable.getMessage());
                                    }
                                }));
    }
}
