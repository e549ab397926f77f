/*
 * Shows one match's prize money, sign-up window and start time over a blurred copy of the match
 * image. The constructor fills the title and starts loading the image, then asks the server for
 * the match detail. The popup shows itself only when a non-null MatchInfo arrives, after initdata
 * has filled every field. A failed request or a null result leaves it unshown.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.view.BlurringView;

import io.reactivex.functions.Consumer;

public class BallMoneyPopupWindow extends BasePopupWindow {

    private ViewHolder viewHolder;

    /**
     * Title and image are set at once from the arguments, while the prize and schedule data come
     * later from the network response.
     */
    public BallMoneyPopupWindow(Context context, BaseHttp baseHttp, String userkey, String title, String iconUrl, int matchid) {
        super(context);
        initView(iconUrl, title);
        loadMatchDetail(baseHttp, userkey, matchid);
        getPopupWindow().setAnimationStyle(R.style.anim_bottombar);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.ball_money));
        return viewHolder.getConvertView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public void loadMatchDetail(BaseHttp baseHttp, String userKey, int matchid) {
        // The request carries the user key, match id and the last coordinates held in
        // LocationHelper's static fields; a null response is ignored and the popup is not shown.
        baseHttp.api.matchDetail(userKey, matchid, LocationHelper.latitude, LocationHelper.longitude).subscribe(baseHttp.newSubscriber(new Consumer<MatchInfo>() {
            @Override
            public void accept(MatchInfo matchInfo) throws Exception {
                if (matchInfo != null) {
                    initdata(matchInfo);
                }
            }
        }, new BaseHttp.OnError() {
            // Errors are swallowed here, so on failure the popup never appears and the caller gets
            // no signal.
            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void initView(String matchImg, String matchName) {
        // A null title is shown as an empty string rather than passed to setText.
        viewHolder.setText(R.id.match_title, matchName == null ? "" : matchName);
        // When the image is ready, it becomes view_bg's background; the blurring view is then
        // pointed at view_bg and invalidated so it redraws from the new background.
        GlideHelper.show(getContext(), matchImg, new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                viewHolder.getView(R.id.view_bg).setBackground(resource);
                ((BlurringView) viewHolder.getView(R.id.blurringview_count)).setBlurredView(viewHolder.getView(R.id.view_bg));
                ((BlurringView) viewHolder.getView(R.id.blurringview_count)).invalidate();
            }
        });
    }

    private void initdata(MatchInfo matchInfo) {
        // Appending "" turns each value into a String before setText.
        viewHolder.setText(R.id.tv_second_money, matchInfo.getSecondmoney() + "");
        viewHolder.setText(R.id.tv_first_money, matchInfo.getFirstmoney() + "");
        viewHolder.setText(R.id.tv_three_money, matchInfo.getThirdmoney() + "");
        viewHolder.setText(R.id.tv_sign, matchInfo.getStartSign() + "");
        viewHolder.setText(R.id.tv_endsign, matchInfo.getEndSign() + "");
        viewHolder.setText(R.id.tv_startmatch, matchInfo.getStartMatchTime() + "");
        // Grade 0 shows the head-entry and auth sections and hides the handicap section; any other
        // grade does the reverse.
        if (matchInfo.getGradeid() == 0) {
            viewHolder.setVisible(R.id.llay_flow_1_head, true);
            viewHolder.setVisible(R.id.llay_flow_1_endhead, true);
            viewHolder.setVisible(R.id.ild_headauth, true);
            viewHolder.setVisible(R.id.ild_handicap, false);
        } else {
            viewHolder.setVisible(R.id.llay_flow_1_head, false);
            viewHolder.setVisible(R.id.llay_flow_1_endhead, false);
            viewHolder.setVisible(R.id.ild_headauth, false);
            viewHolder.setVisible(R.id.ild_handicap, true);
        }
        // The back control only dismisses; no data is reloaded.
        viewHolder.setOnClickListener(R.id.nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Showing happens last so the popup never appears with empty fields.
        showPopupWindow();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

}
