/*
 * Drives the home screen's match list, which is fetched page by page from `homeMatch` using the
 * user key, the `LocationHelper` coordinates, a start offset and a sort key. Pull-to-refresh
 * replaces the list, and load-more appends to it. A title dropdown popup picks the sort key. Row
 * buttons start a chain of requests: unpaid-bill check, then `checkMatchRegist`, then a confirm
 * dialog, then `signup`. They can also cancel a registration or open the scanner. The first row's
 * state decides whether the approve-head entry in the header is clickable. `onCreateView` must run
 * first, because `initView` fills the views that `refreshData`, `clickSortpop` and the sort
 * handlers use.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.home.EventDetailsActivity;
import com.seldanex.billiards.adapter.QualifyingAdapter;
import com.seldanex.billiards.dialog.ClearPeopleDialogHelper;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.MatchInfoModel;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.modelview.MainViewModel;
import com.seldanex.billiards.popupwindow.CompetitionPopupWindow;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.DateUtil;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.MatchHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.zxing.activity.CaptureActivity;
import com.seldanex.billiards.view.XListView.XListView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The class serves as the click listener for the title bar, the scan button, the approve-head
 * entry and the three sort options. It also receives `XListView`'s pull-refresh and load-more
 * callbacks through `onRefresh` and `onLoadMore`.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Log tag used by the list-request error handler and by `userQueryMatch`.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Root view inflated in `onCreateView`; `initView` looks up every child view from it, and the
     * sort popup is anchored to it.
     */
    private View view;

    private TextView tv_address;// 下拉文本/地址信息
    private LinearLayout llActivity;// 顶部按钮/地址下拉栏
    private ImageView ivActivity;// 地址下拉箭头
    private TextView tvActivity;// 地址下拉文本
    private RelativeLayout rlTitle;// 顶部title栏
    private RelativeLayout rlay_richscan; // 扫一扫
    private RelativeLayout rlay_approvehead;// 认证头像

    /**
     * Background strip that `clickSortpop` dims to half-alpha black while the popup is closed and
     * makes transparent while it is open.
     */
    private ImageView iv_downbg;

    /**
     * Popup content inflated once in `initSortpop`; each call to `showSortPopuWindow` wraps this
     * same view in a new `PopupWindow`.
     */
    private View vTitlePop;
    /**
     * Replaced on every `showSortPopuWindow` call; `clickSortpop` dismisses whichever instance was
     * created last.
     */
    private PopupWindow pwMenuWindow;
    private TextView tvTitlePopTime;
    private TextView tvTitlePopLocation;
    private TextView tvTitlePopDefault;
    /**
     * True while the sort popup is open; `clickSortpop` reads it to decide whether to open or
     * close, then flips it.
     */
    private boolean isSortPopShow = false; // 点击选择排序弹框标识
    /**
     * Sort keys passed unchanged as the `sort` argument of `homeMatch`.
     */
    public static final String SORT_DEFAULT = "0";
    public static final String SORT_TIME = "1";
    public static final String SORT_LOCATION = "2";
    /**
     * Sort key of the last request started through `initData(String)`; `onRefresh`, `onLoadMore`
     * and `updateItemState` reuse it so pages stay in one order.
     */
    public String sortSeleted = SORT_DEFAULT; // 排序字段

    public XListView xListView;// 下拉刷新
    private QualifyingAdapter qualifyingAdapter;// 赛事列表
    /**
     * Text from `DateUtil.getCurrentTime`, shown by `XListView` as the last refresh time after
     * each response or failure.
     */
    private String upRefreshTime;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment; `completedRefresh` uses it for its 300 ms delay.
     */
    public Handler handler = new Handler();// 延迟停止刷新

    /**
     * Supplied by the caller through `initData(Context, View)`; it stays null until then, which is
     * why `clickSortpop` checks it before toggling visibility.
     */
    private View vMainMask;// 主页面蒙板
    /**
     * Stored by `refreshData`; the response callbacks read the final parameter of the same name,
     * not this field.
     */
    private boolean isRefresh = true;// 是否刷新

    /**
     * Holds the card popup last shown by `signup` or `getMatchCard`; the getter and setter give
     * other code access to the same instance.
     */
    private CompetitionPopupWindow competitionPopupWindow;

    public CompetitionPopupWindow getCompetitionPopupWindow() {
        return competitionPopupWindow;
    }

    public void setCompetitionPopupWindow(CompetitionPopupWindow competitionPopupWindow) {
        this.competitionPopupWindow = competitionPopupWindow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment framework adds the returned view to
        // `container` itself.
        view = inflater.inflate(R.layout.home, container, false);
        // Must run before returning, so `xListView` and the header views exist before any
        // `initData` or refresh callback touches them.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化赛事列表
     */
    private void initView() {
        llActivity = (LinearLayout) view.findViewById(R.id.activitie_ll);
        iv_downbg = (ImageView) view.findViewById(R.id.iv_downbg);
        tvActivity = (TextView) view.findViewById(R.id.activitie_tv);
        ivActivity = (ImageView) view.findViewById(R.id.activitie_iv);
        rlTitle = (RelativeLayout) view.findViewById(R.id.title_rl);
        rlay_richscan = (RelativeLayout) view.findViewById(R.id.rlay_richscan);
        rlay_approvehead = (RelativeLayout) view.findViewById(R.id.rlay_approvehead);

        tv_address = (TextView) view.findViewById(R.id.tv_address);

        // The null guard means listener wiring, the arrow image and the popup inflation happen
        // only while `xListView` is still unset, that is, on the first pass.
        if (xListView == null) {
            xListView = (XListView) view.findViewById(R.id.list_lv);
            xListView.setXListViewListener(this);
            // Enables both gestures; they arrive as `onRefresh` (reload from offset 0) and
            // `onLoadMore` (append from the current count).
            xListView.setPullRefreshEnable(true);
            xListView.setPullLoadEnable(true);

            llActivity.setOnClickListener(this);
            rlay_richscan.setOnClickListener(this);

            // The `click1` image is the closed-popup arrow; `clickSortpop` swaps in `click2` while
            // the popup is open and restores `click1` when it closes.
            ivActivity.setImageResource(R.drawable.home_title_click1);
            initSortpop();
        }
    }

    public void initData(Context context, View vMainMask) {
        // The mask is stored before the network check, so the popup can toggle it even if the
        // first load is skipped because the device is offline.
        this.vMainMask = vMainMask;
        if (!NetworkChangeReceiver.isNetworkAvailable(context)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            initData(SORT_DEFAULT);
        }
    }

    /**
     * 初始化加载数据
     *
     * @param type 0默认 1时间 2距离
     */
    public void initData(String type) {
        // When offline, only the network dialog appears and `sortSeleted` keeps its old value; the
        // key is stored only when a request is actually sent.
        if (!NetworkChangeReceiver.isNetworkAvailable(getActivity())) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            sortSeleted = type;
            // Offset 0 with `isRefresh` true makes the response replace the adapter's data and
            // scroll back to the top.
            refreshData(0, type, true);// 加载数据
        }
    }

    /**
     * 初始化排序方式菜单
     */
    private void initSortpop() {
        // Resets the open flag; the content view is inflated with a null parent because its layout
        // parameters come from the `PopupWindow` that later hosts it.
        isSortPopShow = false;
        vTitlePop = LayoutInflater.from(view.getContext()).inflate(R.layout.home_title_pop, null);
        tvTitlePopDefault = (TextView) vTitlePop.findViewById(R.id.sort_default_tv);
        tvTitlePopTime = (TextView) vTitlePop.findViewById(R.id.sort_time_tv);
        tvTitlePopLocation = (TextView) vTitlePop.findViewById(R.id.sort_location_tv);

        tvTitlePopDefault.setOnClickListener(this);
        tvTitlePopTime.setOnClickListener(this);
        tvTitlePopLocation.setOnClickListener(this);

        // Highlights the default option to match the initial `sortSeleted` of `SORT_DEFAULT`; the
        // sort click handlers later move the highlight.
        tvTitlePopDefault.setTextColor(getResources().getColor(R.color.cOOBEE8));
    }

    /**
     * Toggles the popup together with the arrow, the main mask and the background strip. It is
     * called from the title click, from each sort option, and from the popup's dismiss listener,
     * so a dismissal by an outside touch also restores the closed look.
     */
    private void clickSortpop() {
        MainActivity activity = (MainActivity) getActivity();
        if (isSortPopShow) {
            pwMenuWindow.dismiss();
            ivActivity.setImageResource(R.drawable.home_title_click1);
            isSortPopShow = false;
            if (vMainMask != null)
                vMainMask.setVisibility(View.GONE);

            // Closed state: the strip returns to black at 0.5 alpha. The open branch below makes
            // it fully transparent at alpha 1.0.
            iv_downbg.setBackgroundColor(getResources().getColor(R.color.c000000));
            iv_downbg.setAlpha(0.5f);
        } else {
            showSortPopuWindow(vTitlePop);
            ivActivity.setImageResource(R.drawable.home_title_click2);
            isSortPopShow = true;
            if (vMainMask != null)
                vMainMask.setVisibility(View.VISIBLE);

            iv_downbg.setBackgroundColor(getResources().getColor(R.color.c00000000));
            iv_downbg.setAlpha(1.0f);
        }
    }

    /**
     * Reloads from offset 0 with the current sort key, for example after a match's state changes
     * elsewhere.
     */
    public void updateItemState() {
        initData(sortSeleted);
    }

    /**
     * 设置认证头像
     *
     * @param matchState
     */
    public void setApprovehead(String matchState) {
        // Uses `isShowFromTime` = true, so only `matchState` decides whether the entry is enabled.
        setApprovehead(matchState, true);
    }

    /**
     * 设置认证头像
     *
     * @param matchState     "1"时不显示认证头像入口，null按"0"处理
     * @param isShowFromTime 为false时不显示认证头像入口
     */
    public void setApprovehead(String matchState, boolean isShowFromTime) {
        // A null state takes the `"0"` path, which enables the entry when `isShowFromTime` is
        // true.
        if (matchState == null)
            matchState = "0";
        // `"1"`, or any state with `isShowFromTime` false, removes the click listener and shows
        // the address text. Example: `userQueryMatch` passes `"0"` with `isTimeUp` true for a
        // registered user without a real avatar, so the entry becomes clickable and shows the
        // approve-head text.
        if ("1".equals(matchState)) {
            rlay_approvehead.setOnClickListener(null);
            tv_address.setText(getResources().getString(R.string.home_address));
        } else {
            if (!isShowFromTime) {
                rlay_approvehead.setOnClickListener(null);
                tv_address.setText(getResources().getString(R.string.home_address));
            } else {
                rlay_approvehead.setOnClickListener(this);
                tv_address.setText(getResources().getString(R.string.home_approvehead));
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each click begins a transaction here, and it is committed after the switch whatever case
        // matched.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        switch (v.getId()) {
            case R.id.activitie_ll:
                clickSortpop();
                break;
            case R.id.rlay_richscan: // 扫一扫签到
                // The scanner is started through the hosting activity with request code 66, so the
                // scan result goes to the activity's result handler. The on-site check-in button
                // in a list row uses the same code.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                getActivity().startActivityForResult(intent, 66);
                break;
            case R.id.rlay_approvehead: // 认证头像
                // Fetches the user's match card and shows it in the competition popup; on failure
                // it shows a dialog with the match-sign-up text.
                getMatchCard(getUserKey());
                break;
            case R.id.sort_default_tv:// 按默认排序 弹框关闭
                // Each sort option highlights itself, greys the other two, renames the title,
                // loads with its key, then closes the popup. `initData` stores the new key before
                // `autoRefresh`, so any refresh that follows through `onRefresh` uses it.
                tvTitlePopDefault.setTextColor(getResources().getColor(R.color.cOOBEE8));
                tvTitlePopTime.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvTitlePopLocation.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvActivity.setText(getResources().getString(R.string.home_sort_default_show));
                initData(SORT_DEFAULT);
                clickSortpop();

                xListView.autoRefresh();// 排序方式改变，刷新列表
                break;
            case R.id.sort_time_tv:// 按时间排序 弹框关闭
                tvTitlePopDefault.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvTitlePopTime.setTextColor(getResources().getColor(R.color.cOOBEE8));
                tvTitlePopLocation.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvActivity.setText(getResources().getString(R.string.home_sort_time));
                initData(SORT_TIME);
                clickSortpop();

                xListView.autoRefresh();// 排序方式改变，刷新列表
                break;
            case R.id.sort_location_tv:// 按距离排序 弹框关闭
                tvTitlePopDefault.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvTitlePopTime.setTextColor(getResources().getColor(R.color.cD0D0D0));
                tvTitlePopLocation.setTextColor(getResources().getColor(R.color.cOOBEE8));
                tvActivity.setText(getResources().getString(R.string.home_sort_location));
                initData(SORT_LOCATION);
                clickSortpop();

                xListView.autoRefresh();// 排序方式改变，刷新列表
                break;
            default:
                break;
        }
        fragmentTransaction.commit();

    }

    /**
     * 显示排序选择弹框
     *
     * @param ContextView
     */

    public void showSortPopuWindow(View ContextView) {
        // The popup is focusable and outside-touchable and has a background drawable, so a touch
        // outside it dismisses it; this triggers the dismiss listener below.
        pwMenuWindow = new PopupWindow(ContextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pwMenuWindow.setFocusable(true);
        pwMenuWindow.setOutsideTouchable(true);
        pwMenuWindow.setTouchable(true);
        pwMenuWindow.update();
        pwMenuWindow.setBackgroundDrawable(new BitmapDrawable());

        // Centred horizontally at the top of the root view and pushed down by the title bar's
        // measured height plus the `y40` dimension, so it opens just under the title.
        pwMenuWindow.showAtLocation(view,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                0,
                rlTitle.getMeasuredHeight() + (int) getActivity().getResources().getDimension(R.dimen.y40));

        pwMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickSortpop();// 关闭排序选择框
            }
        });
    }

    /**
     * 请求赛事列表
     */
    public void refreshData(int matchIndex, String sort, final boolean isRefresh) {// sort 0默认1时间2距离
        // `matchIndex` is the start offset for the server: 0 for a reload, or the adapter's
        // current count for load-more. `sort` is one of the `SORT_*` keys.
        this.isRefresh = isRefresh;
        // The first `subscribe` argument handles the match list, the second handles failures, and
        // the third runs on completion; the refresh indicators are stopped on both the failure and
        // completion paths.
        baseHttp.api
                .homeMatch(getUserKey(), LocationHelper.latitude, LocationHelper.longitude, matchIndex, sort)
                .subscribe(new Consumer<List<MatchInfoModel>>() {

                               @Override
                               public void accept(List<MatchInfoModel> matchInfoModel) throws Exception {
                                   // An empty page leaves the adapter and footer unchanged; the
                                   // completion callback still stops the refresh or load-more
                                   // indicator.
                                   if (matchInfoModel.size() > 0) {

                                       // 重置始终显示加载更多
                                       if (isRefresh) {
                                           // The load-more footer is shown only when the list will
                                           // hold more than two items. Example: a reload returning
                                           // 2 hides it; a later page of 1 added to 2 loaded items
                                           // makes 3 and shows it.
                                           if (matchInfoModel.size() <= 2) {
                                               xListView.getmFooterView().setShowFoot(false);
                                           } else {
                                               xListView.getmFooterView().setShowFoot(true);
                                           }
                                       } else {
                                           if (qualifyingAdapter.getCount() + matchInfoModel.size() <= 2) {
                                               xListView.getmFooterView().setShowFoot(false);
                                           } else {
                                               xListView.getmFooterView().setShowFoot(true);
                                           }
                                       }

                                       // The adapter is created on the first non-empty response
                                       // with an empty list, attached to `XListView` once, and
                                       // then filled by `updateData` or `addData` below.
                                       if (qualifyingAdapter == null) {
                                           qualifyingAdapter = new QualifyingAdapter(getActivity(), new ArrayList<MatchInfoModel>()) {
                                               // Runs on each row bind: it sets up the row's
                                               // sign-up button and body click, and checks the
                                               // first row's registration state.
                                               protected void convert(final ViewHolder viewHolder, final MatchInfoModel matchItem, int position) {
                                                   super.convert(viewHolder, matchItem, position);
                                                   // 立即报名/已经报名

                                                   viewHolder.setOnClickListener(R.id.home_list_activitie_sign_rl, new View.OnClickListener() {

                                                       @Override
                                                       public void onClick(View v) {

                                                           //防止重复点击
                                                           if (!FastDoubleClickHelper.isFastDoubleClick()) {
                                                               // The label currently shown on the row's sign-up
                                                               // button selects the action: free sign-up, cancel
                                                               // registration, or on-site check-in. Any other label
                                                               // does nothing.
                                                               String statename = ((TextView) viewHolder.getView(R.id.home_list_activitie_sign_tv)).getText().toString();
                                                               // 免费报名

                                                               if (statename.equals("免费报名")) {

                                                                   // Free sign-up shows a type-3 "processing" tip for
                                                                   // 2000 ms, then calls `isNotPay`. That method
                                                                   // continues to `checkMatchRegist` and `signup` only
                                                                   // when the bill request fails with an
                                                                   // `APIException`.
                                                                   MsgTipManager.OnEndLitener onEndLitener = new MsgTipManager.OnEndLitener() {
                                                                       @Override
                                                                       public void mOnEndLitener() {
                                                                           isNotPay(matchItem.getId());
                                                                       }
                                                                   };

                                                                   MsgTipManager.show(HomeFragment.this.context, 3,
                                                                           "正在处理...", 2000, onEndLitener);

                                                                   // 赛事已经报名
                                                               } else if (statename.equals("已报名")) {

                                                                   ((BaseActivity) HomeFragment.this.context).getmDialogFactory().showConfirmDialog("", "确认要退出该赛事吗？", false,
                                                                           new ConfirmDialogInterface.OnOkListener() {
                                                                               @Override
                                                                               public void onOkListener(DialogInterface dialog) {
                                                                                   // The row's holder is passed along so `cancelSignup`
                                                                                   // can lower the participant count shown in this row
                                                                                   // before the list reloads.
                                                                                   cancelSignup(viewHolder, getUserKey(), matchItem.getId());// 取消报名
                                                                               }
                                                                           }, new ConfirmDialogInterface.OnCancelListener() {
                                                                               @Override
                                                                               public void onCancelListener(DialogInterface dialog) {
                                                                               }
                                                                           });

                                                                   // 赛事打开扫码签到
                                                               } else if (statename.equals("现场签到")) {

                                                                   Intent intents = new Intent(HomeFragment.this.context, CaptureActivity.class);
                                                                   // The intent above is built from the `context`
                                                                   // field; the field falls back to the activity only
                                                                   // before the cast and launch, which use request code
                                                                   // 66 like the title scan button.
                                                                   if (HomeFragment.this.context == null)
                                                                       HomeFragment.this.context = getActivity();
                                                                   ((MainActivity) HomeFragment.this.context).startActivityForResult(intents, 66);
                                                               }
                                                           }

                                                       }
                                                   });

                                                   // 选中赛事item跳转到赛事详情

                                                   viewHolder.setOnClickListener(R.id.activitie_bg_rl, new View.OnClickListener() {

                                                       @Override
                                                       public void onClick(View v) {
                                                           //防止重复点击
                                                           if (!FastDoubleClickHelper.isFastDoubleClick()) {

                                                               // Opens the match details with its id, name, hall,
                                                               // image and state as extras. The id and name are
                                                               // turned into strings by concatenation, and the
                                                               // launch uses request code 6 through the activity.
                                                               Intent intent = new Intent(HomeFragment.this.context, EventDetailsActivity.class);
                                                               intent.putExtra("INTYPE_ACTIVITY", "1");
                                                               intent.putExtra("DATA_MATCH_ID", "" + matchItem.getId());
                                                               intent.putExtra("DATA_MATCH_NAME", "" + matchItem.getName());
                                                               intent.putExtra("DATA_HALL_ID", matchItem.getHallid());
                                                               intent.putExtra("DATA_BG", matchItem.getMatchimg());
                                                               intent.putExtra("DATA_MATCH_STATE", matchItem.getState());
                                                               ((MainActivity) HomeFragment.this.context).startActivityForResult(intent, 6);
                                                           }
                                                       }
                                                   });

                                                   // Only the row at position 0 runs `userQueryMatch`,
                                                   // so the first listed match decides the stored match
                                                   // state and the approve-head entry. This happens
                                                   // again each time that row is bound.
                                                   if (position == 0) {
                                                       userQueryMatch(mContext, matchItem);
                                                   }

                                               }
                                           };
                                           // 传递HomeFragment对象进去 使用
                                           qualifyingAdapter.setHomeFragment(HomeFragment.this);
                                           xListView.setAdapter(qualifyingAdapter);
                                       }

                                       // A reload replaces the adapter's data; load-more appends
                                       // the page to what is already loaded.
                                       if (isRefresh) {
                                           qualifyingAdapter.updateData(matchInfoModel);
                                       } else {
                                           qualifyingAdapter.addData(matchInfoModel);
                                       }
                                       xListView.invalidate();
                                       // Only a reload jumps back to the first row; load-more
                                       // keeps the user's scroll position.
                                       if (isRefresh)
                                           xListView.setSelection(0);
                                       // 刷新时间
                                       upRefreshTime = DateUtil.getCurrentTime();
                                       xListView.setRefreshTime(upRefreshTime);
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure logs the message and stops the indicators. Unlike the
                                // completion callback, it does not run
                                // `checkMatchGetMsgByUserKey`.
                                LogUtil.e(TAG, "" + throwable.getMessage());
                                completedRefresh();
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // 关闭
                                completedRefresh();
                                // After each completed list request, the card-prompt check runs
                                // with a fresh `ClearPeopleDialogHelper`.
                                checkMatchGetMsgByUserKey();

                            }
                        });
    }


    /**
     * 查询用户是否报名
     *
     * @param matchInfoModel
     */
    private void userQueryMatch(Context mContext, MatchInfoModel matchInfoModel) {

        String state = matchInfoModel.getState();// 报名状态

        boolean isTimeUp = false;
        // `isTimeUp` becomes true when `DateUtil.compareCurrentDate` returns false for the begin
        // time in `"yyyy.MM.dd  HH:mm:ss"` form. It is passed as `isShowFromTime`, so it gates the
        // entry only for a registered user.
        if (!DateUtil.compareCurrentDate(matchInfoModel.getBegintime(), "yyyy.MM.dd  HH:mm:ss"))
            isTimeUp = true;

        // Registered: the state `"1"` and the match id are saved and both `MainViewModel` states
        // copy the server state. The entry is updated only when the stored `isrealimg` is `"0"`;
        // otherwise it keeps its previous setup.
        if (MatchHelper.getMyMatch(state)) { // 已报名
            // 如果没有上传头像，显示认证头像按钮
            SharePreferenceUtil.saveMatchState(mContext, "1", "" + matchInfoModel.getId());

            MainViewModel.oldMatchState = state;
            MainViewModel.newMatchState = state;

            // 是否上传头像 0没有
            String isRealHead = SharePreferenceUtil.getStringData(mContext, "isrealimg");
            if ("0".equals(isRealHead)) { // 没有认证头像
                setApprovehead("0", isTimeUp);
            }
        } else {
            // Not registered: `"0"` is saved with an empty id, both states are reset, and passing
            // `"1"` turns the entry off whatever `isTimeUp` is.
            LogUtil.e(TAG, "false");
            SharePreferenceUtil.saveMatchState(mContext, "0", "");
            MainViewModel.oldMatchState = "0";
            MainViewModel.newMatchState = "0";

            setApprovehead("1", isTimeUp);
        }
    }

    /**
     * 检测该用户相关名片是否弹出提示
     */
    private void checkMatchGetMsgByUserKey() {
        ClearPeopleDialogHelper clearPeopleDialogHelper = new ClearPeopleDialogHelper(getActivity(), baseHttp, getUserKey());
        clearPeopleDialogHelper.startAuthentication();
    }

    /**
     * 停止刷新
     */
    private void completedRefresh() {

        // The spinners stop after 300 ms, but the refresh time label is updated at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }
        }, 300);
        upRefreshTime = DateUtil.getCurrentTime();
        xListView.setRefreshTime(upRefreshTime);

    }

    /*************************************** 上下拉刷新注册监听 **********************************************/

    public void onRefresh() {
        // `newMatchState` is reset before every pull refresh, so the state it held is not acted on
        // a second time after the reload.
        MainViewModel.newMatchState = "0";// 刷新后避免重复提示，归零
        if (!NetworkChangeReceiver.isNetworkAvailable(getActivity())) {
            // The pull indicator is stopped before the network dialog is shown, so it does not
            // keep spinning when no request is sent.
            xListView.stopRefresh();
            mDialogFactory.showConfirmDialogNetwork();
        } else {

            refreshData(0, sortSeleted, true);
        }

    }

    public void onLoadMore() {
        if (!NetworkChangeReceiver.isNetworkAvailable(getActivity())) {
            xListView.stopLoadMore();
            mDialogFactory.showConfirmDialogNetwork();
        } else {

            // With no adapter yet, load-more falls back to a full reload. Otherwise the offset is
            // the loaded count: with 10 rows, the request starts at index 10 and the page is
            // appended.
            if (qualifyingAdapter == null)
                refreshData(0, sortSeleted, true);
            else
                refreshData(qualifyingAdapter.getCount(), sortSeleted, false);
        }
    }

    /*************************************** 接口请求 */

    /**
     * 是否有未支付账单
     *
     * @param matchId 赛事id
     */
    private void isNotPay(final int matchId) {
        // The unpaid-bill query is the first step of free sign-up; the tip opened by the row click
        // is closed on success. A bill state other than 0 shows the pay dialog, and OK opens the
        // payment screen.
        baseHttp.api.getNotPayBillByUserKey(getUserKey()).subscribe(baseHttp.newSubscriber(new Consumer<Object>() {

            @Override
            public void accept(Object payBill) throws Exception {

                closeMsgTipManager();
                final BillInfoV3 billInfoV3 = BillInfoHelper.getBillInfoV3(payBill);
                BillInfoHelper billInfoHelper = new BillInfoHelper(BillInfoHelper.getBillInfoV3(payBill));
                if (billInfoHelper.getBillState() != 0) {
                    BillInfoHelper.showPayBillDialog(mDialogFactory, context, billInfoV3, new ConfirmDialogInterface.OnOkListener() {

                        @Override
                        public void onOkListener(DialogInterface dialog) {
                            BillInfoHelper.showPayBill(context, billInfoV3);
                        }
                    }, null);
                }
            }
        }, new BaseHttp.OnError() {

            @Override
            public void onError(Throwable e) {
                // A null message shows the generic bill-error tip. An `APIException` moves on to
                // the registration check. Any other error shows its own message.
                if (e.getMessage() == null) {
                    showMsgTipManagerRemind(R.string.match_getbills_error);
                } else {
                    if (e instanceof APIException) {
                        checkMatchRegist(getUserKey(), matchId);
                    } else {
                        showMsgTipManagerRemind(e.getMessage());
                    }
                }
            }
        }));

    }

    /**
     * 请求报名
     *
     * @param userkey
     * @param matchId
     */
    private void checkMatchRegist(String userkey, final int matchId) {
        // Validates registration. Success asks for confirmation, and OK calls `signup`. An
        // `APIException` shows its context text; other errors show nothing here.
        baseHttp.api.checkMatchRegist(userkey, matchId).subscribe(newSubscriber(new Consumer<String>() {

            @Override
            public void accept(String result) throws Exception {
                ((BaseActivity) context).getmDialogFactory().showConfirmDialog("", "确认要报名该赛事吗？", false, new ConfirmDialogInterface.OnOkListener() {
                    @Override
                    public void onOkListener(DialogInterface dialog) {
                        signup(getUserKey(), matchId);// 报名
                    }
                }, new ConfirmDialogInterface.OnCancelListener() {
                    @Override
                    public void onCancelListener(DialogInterface dialog) {
                    }
                });

            }
        }, new OnError() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof APIException) {
                    APIException apiException = ((APIException) e);
                    showMsgTipManagerRemind(apiException.getContext());
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    /**
     * 报名
     */
    private void signup(String userkey, final int matchId) {
        // Registers the user. On success the match is saved as joined and the list reloads. A
        // success tip shows for 1200 ms, then the player's card popup opens and is kept in
        // `competitionPopupWindow`.
        baseHttp.api.matchRegist(userkey, matchId).subscribe(newSubscriber(new Consumer<MatchPlayerInfo>() {
            @Override
            public void accept(final MatchPlayerInfo matchPlayerInfo) throws Exception {

                SharePreferenceUtil.saveMatchState(context, "1", "" + matchId);// 报名赛事

                // 更新列表UI
                onRefresh();// 报名成功后刷新列表
                // 报名成功提示信息
                showMsgTipManager(0,
                        context.getResources().getString(R.string.tooltip_signup_success), 1200, new MsgTipManager.OnEndLitener() {
                            @Override
                            public void mOnEndLitener() {
                                // 展示报名名片界面
                                competitionPopupWindow = CompetitionPopupWindow.getInstance(context, matchPlayerInfo, baseHttp).show();
                            }
                        });

            }
        }, new OnError() {
            @Override
            public void onError(Throwable e) {
                showMsgTipManagerRemind(R.string.match_regist_error);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }));
    }

    /**
     * 取消报名
     */
    private void cancelSignup(final ViewHolder viewHolder, String userkey, int matchId) {
        baseHttp.api.matchCancelRegist(userkey, matchId).subscribe(newSubscriber(new Consumer<String>() {

            @Override
            public void accept(String o) throws Exception {
                // 退出赛事成功
                MsgTipManager.show(context, 2,
                        context.getResources().getString(R.string.tooltip_cancelsignup_success), 1000, null);
                // Clears the stored match and the view model's new state, then updates the row's
                // `"joined/total"` text in place before the list reloads.
                SharePreferenceUtil.saveMatchState(context, "0", "");

                MainViewModel.newMatchState = "0";

                TextView textView = ((TextView) viewHolder.getView(R.id.progressbar_population));
                String str = textView.getText().toString();
                // The part before the slash is parsed as an integer and reduced by one. Example:
                // `"5/16"` becomes `"4/16"`. The text must contain a slash with an integer before
                // it.
                textView.setText(String.format("%s/%s", Integer.parseInt(str.split("/")[0]) - 1, str.split("/")[1]));

                /**
                 * 更新UI 刚退出赛事界面
                 */
                onRefresh();
            }
        }, new OnError() {

            @Override
            public void onError(Throwable e) {
                showMsgTipManagerRemind(R.string.home);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        }));
    }

    /**
     * 获取赛事名片
     */
    private void getMatchCard(String userkey) {
        // Success shows the user's match card and keeps the popup. Any error opens a confirm
        // dialog with the match-sign-up text, whose OK listener does nothing.
        baseHttp.api.userMatchCard(userkey).subscribe(baseHttp.newSubscriber(new Consumer<MatchPlayerInfo>() {
            @Override
            public void accept(final MatchPlayerInfo matchPlayerInfo) throws Exception {
                competitionPopupWindow = CompetitionPopupWindow.getInstance(context, matchPlayerInfo, baseHttp).show();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.match_gosignup), new ConfirmDialogInterface.OnOkListener() {

                    @Override
                    public void onOkListener(DialogInterface dialog) {

                    }
                });
            }
        }));
    }
}
