/*
 * Shows a billiards hall's table grid, plus a right-hand sliding panel with the hall's details.
 * onCreate reads the hall id and names from the intent, builds the grid and the sliding menu, and
 * only when the network is up creates the adapter and starts two requests: one for the tables and
 * one for the hall details. Tapping a table that has a match on it opens a popup and then asks the
 * server for times to fill into it. The hall-info response is kept in hallInformation, which the
 * phone and map buttons need. Until it arrives, those buttons do nothing.
 */
package com.seldanex.billiards.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.adapter.BRTableAdapter;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.model.HallInformation;
import com.seldanex.billiards.model.MatchDetail;
import com.seldanex.billiards.model.MatchSystemOpenTime;
import com.seldanex.billiards.model.UnitInfo;
import com.seldanex.billiards.popupwindow.BRPlayMatchPopupWindow;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.StringUtil;
import com.seldanex.billiards.view.GridViewWithHeaderAndFooter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 球房界面
 * <p>
 */

public class BRTableActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    private ImageButton nav_back;

    public static String activityid;

    private RelativeLayout rlBI;            // 球房信息
    private ImageButton rlReturn;           // 返回按钮
    private TextView tvBRName;              // 球房名字

    public GridViewWithHeaderAndFooter gvTable; // 球房座位图
    private BRTableAdapter tableApater;        // 适配器

    public static HallInformation billiardsHallInfo; // 球房信息
    /**
     * Lets the enter animation play only on the first onStart, not when the screen returns from
     * another activity.
     */
    private boolean isFirstOpen = true;

    /**
     * Set only by the on-screen return button, so onPause plays the exit animation for that path
     * and not for the Back key.
     */
    private boolean isFinished = false;

    public static final String DATA_INTYPE = "DATA_INTYPE"; // 1：赛事详情界面
    public static final String DATA_HALL_ID = "DATA_HALL_ID";
    public static final String DATA_HALL_NAME = "DATA_HALL_NAME";
    public static final String DATA_MATCH_NAME = "DATA_MATCH_NAME";
    public static final String DATA_TABLECODE = "DATA_TABLECODE";

    public static final String INTYPE_EVENTDETALS = "1";
    public static final String INTYPE_NOTIC = "2";
    private TextView tv_title, tv_price, tv_tables, tv_time, tv_tel, tv_address;
    private ImageView iv_location, iv_phone;
    private ImageView iv_head_image;
    /**
     * These are static, so they hold the values of the most recently created instance; initData
     * and the map click read hallid, hallName and matchName from here.
     */
    public static String tablecode, hallid, hallName, matchName;
    private RelativeLayout bi_rl;
    private SlidingMenu slidingMenu;
    private ImageView bg_rl;
    private HallInformation hallInformation;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.home_table_table);
        context = this;
        isFirstOpen = true;
        super.onCreate(savedInstanceState);
        initParameter(this.getIntent());
        initView();
        initSlidingMenu();
        // With no network, initData is never called, so tableApater stays null and neither request
        // is made.
        if (!NetworkChangeReceiver.isNetworkAvailable(this)) {
            mDialogFactory.showConfirmDialogNetwork();
        } else {
            initData();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every return from another activity, so the flag keeps this
        // slide-in to the first start.
        if (isFirstOpen) {
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            isFirstOpen = false;
        }

    }

    /**
     * 获取传递进来的参数
     */
    public void initParameter(Intent intent) {
        // getStringExtra returns null for a missing key. DATA_HALL_ID must hold a decimal integer
        // string, because initData passes it to Integer.parseInt.
        hallid = intent.getStringExtra(DATA_HALL_ID);
        hallName = intent.getStringExtra(DATA_HALL_NAME);
        matchName = intent.getStringExtra(DATA_MATCH_NAME);
    }

    /**
     * 初始化view
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        rlReturn = (ImageButton) findViewById(R.id.ballroom_return_rl);
        tvBRName = (TextView) findViewById(R.id.ballroom_name_tv);
        rlBI = (RelativeLayout) findViewById(R.id.bi_rl);
        gvTable = (GridViewWithHeaderAndFooter) findViewById(R.id.table_list_gv); // 球桌类表

        // The header and footer layouts wrap the table grid. They are inflated with a null parent
        // and attachToRoot false, so the grid decides their layout params.
        gvTable.addHeaderView(inflater.inflate(R.layout.home_table_table_item_head, null, false)); // 添加头部
        gvTable.addFooterView(inflater.inflate(R.layout.home_table_table_foot, null, false));   // 添加尾部

        // 设置监听
        rlReturn.setOnClickListener(this);
        rlBI.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        tvBRName.setText(hallName);

        // 初始化适配器数据
        tableApater = new BRTableAdapter(this.context, new ArrayList<UnitInfo>()) {

            @Override
            protected void convert(final ViewHolder viewHolder, final UnitInfo item, int position) {
                super.convert(viewHolder, item, position);

                viewHolder.setOnClickListener(R.id.rlay_table, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A popup opens only when neither the target nor the source account equals
                        // an empty string. For example, a table whose source account is empty
                        // ignores the tap.
                        if (!("".equals(item.getTargetaccount()) || "".equals(item.getSourceaccount()))) {
                            // Copies the table's round, players, accounts, unit code and
                            // match-detail id into a MatchDetail for the popup.
                            MatchDetail matchDetail = new MatchDetail();
                            matchDetail.setName(item.getRoundName());  //设置比赛字段
                            matchDetail.setSourceimg(item.getSourceimg());
                            matchDetail.setSourcenick(item.getSourcenick());
                            matchDetail.setTargetimg(item.getTargetimg());
                            matchDetail.setTargetnick(item.getTargetnick());
                            matchDetail.setUnitcode(item.getCode());
                            matchDetail.setSourceaccount(item.getSourceaccount());
                            matchDetail.setTargetaccount(item.getTargetaccount());
                            matchDetail.setTargetaccount(item.getTargetaccount());
                            matchDetail.setId(item.getMatchDetailId());
                            final BRPlayMatchPopupWindow brPlayMatchPopupWindow = new BRPlayMatchPopupWindow(mContext, matchDetail, "0");
                            // The popup is shown straight after subscribing. updateData fills in
                            // the server time and opening time once this request answers. A
                            // failure only shows a message and leaves the popup open.
                            BRTableActivity.this.baseHttp.api.matchOpenUnitDate(matchDetail.getId()).subscribe(new Consumer<MatchSystemOpenTime>() {
                                @Override
                                public void accept(MatchSystemOpenTime matchSystemOpenTime) throws Exception {
                                    long systemtime = matchSystemOpenTime.getSystemDate();
                                    long opentime = matchSystemOpenTime.getOpenDate();
                                    brPlayMatchPopupWindow.updateData(systemtime, opentime);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    showMsgTipManagerRemind(e.getMessage());
                                }
                            });
                            brPlayMatchPopupWindow.showPopupWindow();

                        }
                    }
                });
            }
        };

        gvTable.setAdapter(tableApater);    // 适配器
        // Both requests use the same parsed id and run independently. A non-numeric hallid throws
        // NumberFormatException here, before either request is sent.
        billHallUnits(Integer.parseInt(hallid));
        billHallInfo(Integer.parseInt(hallid));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinished is only true after the return button, so the reverse slide plays only when
        // that button closed the screen.
        if (isFinished) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * 侧滑界面初始化
     */
    private void initSlidingMenu() {
        // The panel opens from the right. TOUCHMODE_NONE disables swiping it open over the
        // content, so it opens only through toggle() from the bi_rl click. A behind-scroll scale
        // of 0 keeps the panel still while the content slides over.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.RIGHT);

        slidingMenu.setShadowWidthRes(R.dimen.qiufangjieshao_huadongyinyingkuandu);
        slidingMenu.setShadowDrawable(getResources().getDrawable(R.color.transparent));

        slidingMenu.setBehindOffsetRes(R.dimen.qiufangjieshao_huadongcaidanshitu);
        slidingMenu.setFadeDegree(1.0f);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.home_detail_hallinfo_table);
        // Runs after setMenu and attachToActivity, so its findViewById calls can reach the views
        // inside the menu layout.
        initTIView();
    }

    private void initTIView() {
        bg_rl = (ImageView) findViewById(R.id.bg_iv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_tables = (TextView) findViewById(R.id.tv_tables);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_location = (ImageView) findViewById(R.id.iv_location);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_head_image = (ImageView) findViewById(R.id.head_image_iv);
        iv_location.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    /**
     * 请求球房球桌列表
     */
    private void billHallUnits(int hallid) {
        // Sends the user key with the hall id. On success the whole table list replaces the
        // adapter's data; on error only a message is shown.
        baseHttp.api.billHallUnits(getUserKey(), hallid)
                .subscribe(baseHttp.newSubscriber(
                        new Consumer<List<UnitInfo>>() {
                            @Override
                            public void accept(List<UnitInfo> unitInfo) throws Exception {
                                tableApater.updateData(unitInfo);
                            }
                        }, new BaseHttp.OnError() {
                            @Override
                            public void onError(Throwable e) {
                                showMsgTipManagerRemind(e.getMessage());
                            }
                        }));
    }

    /**
     * 请求球房信息
     */
    private void billHallInfo(int hallid) {
        // Only a success handler is given here. The stored hallInformation is what the phone and
        // location buttons check before acting.
        baseHttp.api.billHallInfo(hallid).subscribe(baseHttp.newSubscriber(new Consumer<HallInformation>() {
            @Override
            public void accept(HallInformation hallInformation) throws Exception {
                BRTableActivity.this.hallInformation = hallInformation;
                tv_title.setText(hallInformation.getHallname());
                GlideHelper.showMatchingHeadImg(context, iv_head_image, hallInformation.getHallimg());
                // Average price is formatted by StringUtil.getTwoNumber, then prefixed with the
                // yuan label.
                tv_price.setText("均价 ¥ " + StringUtil.getTwoNumber(hallInformation.getAvgprice()));
                tv_tables.setText(hallInformation.getUnits() + " 张球桌");
                tv_time.setText(hallInformation.getOpentime());
                // Concatenating with "" turns a null phone or address into the text "null" rather
                // than throwing.
                tv_tel.setText(hallInformation.getPhone() + "");
                tv_address.setText(hallInformation.getAddress() + "");
                GlideHelper.showBgImgWithBlur(context, bg_rl, hallInformation.getHallimg());
            }
        }));
    }

    public void onClick(View v) {
        // A click within the fast-double-click window is dropped entirely, whichever view was
        // tapped.
        if (FastDoubleClickHelper.isFastDoubleClick()) {            // 禁止快速点击
        } else {
            switch (v.getId()) {
                case R.id.ballroom_return_rl: // 关闭界面
                    isFinished = true;
                    finish();
                    break;
                case R.id.iv_phone:
                    // Does nothing until billHallInfo has answered.
                    if (hallInformation != null) {
                        callPhone(hallInformation.getPhone());
                    }
                    break;
                case R.id.iv_location:
                    if (hallInformation == null) {
                        break;
                    }
                    // INPUT_TYPE_TABLE makes MapActivity use the hall name as its title; the match
                    // name is passed as well.
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra(MapActivity.DATA_LON, hallInformation.getLongitude());
                    intent.putExtra(MapActivity.DATA_LAT, hallInformation.getLatitude());
                    // The "" prefix keeps these extras non-null strings, turning null into "null".
                    intent.putExtra(MapActivity.DATA_HALLNAME, "" + hallInformation.getHallname());
                    intent.putExtra(MapActivity.DATA_MATCHNAME, "" + matchName);
                    intent.putExtra(MapActivity.INPUT_TYPE, MapActivity.INPUT_TYPE_TABLE);
                    context.startActivity(intent);
                    break;
                case R.id.bi_rl: // 打开右边侧滑菜单
                    slidingMenu.toggle();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // While the panel is open, Back only closes it and super is not called. Otherwise
            // default handling applies, and isFinished stays false.
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    private void callPhone(final String phone) {
        // Skips both a null phone and the literal text "null".
        if (phone != null && !"null".equals(phone)) {
            mDialogFactory.showConfirmDialog("", "电话：" + phone, new ConfirmDialogInterface.OnOkListener() {
                @Override
                public void onOkListener(DialogInterface dialog) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phone));
                    //要申请权限
                    if (context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(callIntent);
                    }
                }
            });
        }

    }
}
