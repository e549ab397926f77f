/*
 * Shows a match's prize and sign-up details. The match name, background image URL and id come in
 * as intent extras. The image is loaded through Glide and then used as the source for a
 * BlurringView. The id is then used to fetch MatchInfo from the server. On success, initdata fills
 * the prize, sign-up and start-time fields. It then switches two sets of rule views according to
 * the match's grade id.
 */
package com.seldanex.billiards.activity.ball;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.view.BlurringView;

import io.reactivex.functions.Consumer;

/**
 * 参赛费用
 */

public class BallMoneyActivity extends BaseActivity {
    /**
     * Intent extra keys. The id is passed as a string and parsed to an int in onCreate.
     */
    public static final String DATA_MATCH_NAME = "DATA_MATCH_NAME";
    public static final String DATA_MATCH_BGIMG = "DATA_MATCH_BGIMG";
    public static final String DATA_MATCH_ID = "DATA_MATCH_ID";
    /**
     * Wraps rlay_all. It is created before the detail request is sent, so initdata always has it
     * once the response arrives.
     */
    private ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ball_money);
        String matchName = getIntent().getStringExtra(DATA_MATCH_NAME);
        String matchBgimg = getIntent().getStringExtra(DATA_MATCH_BGIMG);
        String matchId = getIntent().getStringExtra(DATA_MATCH_ID);
        TextView tv_matchname = (TextView) findViewById(R.id.match_title);
        // A missing name extra shows an empty title instead of passing null to setText.
        tv_matchname.setText(matchName==null?"":matchName);

        final ImageView imageView = (ImageView) findViewById(R.id.view_bg);
        final BlurringView blurringView = (BlurringView) findViewById(R.id.blurringview_count);
        // Both callbacks make imageView the blur source and then invalidate. The blurred
        // background is therefore redrawn whether the image loads or the error drawable is used.
        GlideHelper.show(this, imageView, matchBgimg==null?"":matchBgimg, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(glideDrawable);
                blurringView.setBlurredView(imageView);
                blurringView.invalidate();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
                blurringView.setBlurredView(imageView);
                blurringView.invalidate();
            }
        });


        //返回按钮
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BallMoneyActivity.this.finish();
            }
        });

        viewHolder = new ViewHolder(this, findViewById(R.id.rlay_all));
        // The DATA_MATCH_ID extra must be a numeric string; Integer.parseInt throws
        // NumberFormatException for null or non-digit text.
        loadMatchDetail(Integer.parseInt(matchId));
        //加载动画
        overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the reverse of the entry animation (left in, right out) when the screen is left.
        overridePendingTransition(R.anim.left_in,R.anim.right_out);
    }

    /**
     * 赛事详情
     *
     * @param matchid 赛事id
     */
    public void loadMatchDetail(int matchid) {
        // Sends the user key, match id and the latitude and longitude currently held by
        // LocationHelper. The success consumer passes the parsed MatchInfo straight to initdata.
        baseHttp.api.matchDetail(getUserKey(), matchid, LocationHelper.latitude, LocationHelper.longitude)
                .subscribe(baseHttp.
                        newSubscriber(new Consumer<MatchInfo>() {
                            @Override
                            public void accept(MatchInfo matchInfo) throws Exception {
                                initdata(matchInfo);
                            }
                        }, new BaseHttp.OnError() {
                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    private void initdata(MatchInfo matchInfo){
        // Appending "" turns each value into its string form before it is shown.
        viewHolder.setText(R.id.tv_second_money,matchInfo.getSecondmoney()+"");
        viewHolder.setText(R.id.tv_first_money,matchInfo.getFirstmoney()+"");
        viewHolder.setText(R.id.tv_three_money,matchInfo.getThirdmoney()+"");
        viewHolder.setText(R.id.tv_sign,matchInfo.getStartSign()+"");
        viewHolder.setText(R.id.tv_endsign,matchInfo.getEndSign()+"");
        viewHolder.setText(R.id.tv_startmatch,matchInfo.getStartMatchTime()+"");
        // Grade id 0 shows the head-flow and rule-0 views and hides the handicap views. Any other
        // value flips all seven. For example, grade id 2 hides ild_headauth and shows
        // ild_handicap.
        if (matchInfo.getGradeid() == 0) {
            viewHolder.setVisible(R.id.llay_flow_1_head, true);
            viewHolder.setVisible(R.id.llay_flow_1_endhead, true);
            viewHolder.setVisible(R.id.llay_rule_0_0, true);
            viewHolder.setVisible(R.id.llay_rule_0_1, true);
            viewHolder.setVisible(R.id.ild_headauth, true);
            //让分
            viewHolder.setVisible(R.id.tv_rule_1_0, false);
            viewHolder.setVisible(R.id.ild_handicap, false);

        } else {
            viewHolder.setVisible(R.id.llay_flow_1_head, false);
            viewHolder.setVisible(R.id.llay_flow_1_endhead, false);
            viewHolder.setVisible(R.id.llay_rule_0_0, false);
            viewHolder.setVisible(R.id.llay_rule_0_1, false);
            viewHolder.setVisible(R.id.ild_headauth, false);
            //让分
            viewHolder.setVisible(R.id.tv_rule_1_0, true);
            viewHolder.setVisible(R.id.ild_handicap, true);
        }
    }
}
