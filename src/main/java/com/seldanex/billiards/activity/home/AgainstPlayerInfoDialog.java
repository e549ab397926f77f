/*
 * Shows a player-information popup for one account. show() creates and displays an AlertDialog,
 * puts the home_against_playerinfo layout into it, looks up the views, and then requests the
 * player's match report and fills the views when it arrives. The phone icon can be hidden, which
 * also resizes the panel. Clicks on the head, phone and close icons open a profile screen, start a
 * call, or cancel the dialog. Each call to show() builds a new dialog and looks up all views
 * again, so one instance can be shown more than once.
 */
package com.seldanex.billiards.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.person.EveryPeopleFromHomeActivity;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.AgainstPlayerInfoModel;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.FileUtil;

import io.reactivex.functions.Consumer;

/**
 * 描述        PK球员信息弹框
 */

public class AgainstPlayerInfoDialog implements View.OnClickListener {
    private static final String TAG = "AgainstPlayerInfo";

    private Activity activity;
    private AlertDialog alertDialog;
    private View view;

    private LinearLayout llay_parent;
    private ImageView iv_player_head;
    private ImageView iv_rank;
    private ImageView iv_phone;
    private ImageView iv_black;
    private TextView tv_player_name;
    private TextView tv_info_award;
    private TextView tv_info_count;
    private TextView tv_info_num;
    private TextView tv_info_ranking;

    private String useraccount;
    private String phone;
    private boolean isShowPhone = false;
    private ApiImpl api = new ApiImpl();

    public static final String DATA_ISSHOWPHONE = "DATA_ISSHOWPHONE";
    public static final String DATA_ACCOUNT = "DATA_ACCOUNT";

    public AgainstPlayerInfoDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new helper on each call; nothing is cached or shared between instances.
     */
    public static AgainstPlayerInfoDialog getInstance(Activity activity) {
        return new AgainstPlayerInfoDialog(activity);
    }

    public void show(String useraccount, boolean isShowPhone) {
        this.useraccount = useraccount;
        // The account string also serves as the telephone number that the call intent dials.
        this.phone = useraccount;
        this.isShowPhone = isShowPhone;
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The custom view is set after show(), because showing an AlertDialog builds its default
        // content, which would replace a view set earlier.
        alertDialog.show();

        Window window = alertDialog.getWindow();
        view = LayoutInflater.from(activity).inflate(R.layout.home_against_playerinfo, null);
        window.setContentView(view);
        // initView must run before initDate, because initDate and the report callback both write
        // into the views that initView looks up.
        initView();
        initDate();
    }

    private void initView() {
        llay_parent = (LinearLayout) view.findViewById(R.id.llay_parent);

        iv_player_head = (ImageView) view.findViewById(R.id.iv_player_head);
        iv_rank = (ImageView) view.findViewById(R.id.iv_rank);
        iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
        iv_black = (ImageView) view.findViewById(R.id.iv_black);

        tv_player_name = (TextView) view.findViewById(R.id.tv_player_name);
        tv_info_award = (TextView) view.findViewById(R.id.tv_info_award);
        tv_info_count = (TextView) view.findViewById(R.id.tv_info_count);
        tv_info_num = (TextView) view.findViewById(R.id.tv_info_num);
        tv_info_ranking = (TextView) view.findViewById(R.id.tv_info_ranking);

        iv_phone.setOnClickListener(this);
        iv_black.setOnClickListener(this);
        iv_player_head.setOnClickListener(this);
    }

    private void initDate() {
        if (!isShowPhone) { //不显示电话按钮
            iv_phone.setVisibility(View.GONE);
            // This cast requires the panel's parent to be a RelativeLayout. With the phone icon
            // gone, the panel's height is set to the y480 dimension.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llay_parent.getLayoutParams();
            layoutParams.height = (int) activity.getResources().getDimension(R.dimen.y480);
            llay_parent.setLayoutParams(layoutParams);
        }
        matchReport(useraccount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_player_head:
                Intent intent = new Intent(activity, EveryPeopleFromHomeActivity.class);
                intent.putExtra("INTYPE_ACTIVITY", "2");
                intent.putExtra("DATE_USERACCOUNT", useraccount);
                activity.startActivity(intent);
                break;
            case R.id.iv_phone:
                // Taps that FastDoubleClickHelper reports as too quick are ignored, so a rapid
                // double tap starts at most one call.
                if (!FastDoubleClickHelper.isFastDoubleClick()) {
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
                    phoneIntent.setData(Uri.parse("tel:" + phone));
                    // ACTION_CALL dials directly and needs the CALL_PHONE permission. Without it
                    // the tap does nothing, and no permission request is made.
                    if ((activity.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
                        activity.startActivity(phoneIntent);
                    }
                }
                break;
            case R.id.iv_black:
                // cancel() dismisses the dialog; touches outside the dialog were set not to close
                // it, so this icon is its on-screen close control.
                alertDialog.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes to the report request for the account. On success it fills the head image, the
     * rank badge and five text fields; on failure it shows the error's message through
     * MsgTipManager instead.
     */
    private void matchReport(String userAccount) {
        api.matchReport(userAccount)
                .subscribe(new Consumer<AgainstPlayerInfoModel>() {
                    @Override
                    public void accept(AgainstPlayerInfoModel againstPlayerInfoModel) throws Exception {
                        GlideHelper.showAgainstHeadImg(activity, iv_player_head, againstPlayerInfoModel.getUserimg());
                        // Grade "0" hides the badge. Any other grade is looked up as the resource
                        // named ball_people_badge_ followed by the grade, so grade "3" looks up
                        // ball_people_badge_3.
                        if ("0".equals(againstPlayerInfoModel.getGradeid())) {
                            iv_rank.setVisibility(View.GONE);
                        } else {
                            try {
                                iv_rank.setImageResource(FileUtil.getTableNumber(String.format("ball_people_badge_%s", againstPlayerInfoModel.getGradeid())));
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        //球员信息
                        tv_player_name.setText("" + againstPlayerInfoModel.getNickname());
                        // Concatenating with "" turns each value into text whatever its type; a
                        // null value shows as the word null.
                        tv_info_award.setText("" + againstPlayerInfoModel.getPoint());
                        tv_info_count.setText("" + againstPlayerInfoModel.getWinchang());
                        tv_info_num.setText("" + againstPlayerInfoModel.getWinju());
                        tv_info_ranking.setText("" + againstPlayerInfoModel.getRanking());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MsgTipManager.show(activity, 2, throwable.getMessage(), 1200);
                    }
                });
    }
}
