/*
 * Shows a match's prize money, sign-up window and start time over a blur of a background view
 * supplied by the caller, then plays entry animations. Nothing is filled when the MatchInfo is
 * null. The optional HomePopupWindowEvent is told closeDetailInfo after showing and openDetailInfo
 * after dismissal. initdata runs inside the constructor, before setGameResultPopupWindowEvent can
 * be called, so its own getData check finds the listener still null; the show and dismiss hooks
 * read the field when they run.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.AnimatorUnits;
import com.seldanex.billiards.view.BlurringView;

public class BonusPopupWindow extends BasePopupWindow {

    /**
     * Optional listener; every use checks for null first.
     */
    private HomePopupWindowEvent gameResultPopupWindowEvent;
    private ViewHolder viewHolder;

    public void setGameResultPopupWindowEvent(HomePopupWindowEvent gameResultPopupWindowEvent) {
        this.gameResultPopupWindowEvent = gameResultPopupWindowEvent;
    }

    public BonusPopupWindow(Context context, MatchInfo matchInfo, View iv_matchbg) {
        super(context);
        if (matchInfo != null)
            initdata(matchInfo, iv_matchbg);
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
        viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.home_des));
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

    private void initdata(MatchInfo matchInfo, View iv_matchbg) {
        TextView tv_isSixteen = (TextView) viewHolder.getView(R.id.tv_isSixteen);


        viewHolder.setText(R.id.tv_second_money, matchInfo.getSecondmoney() + "");
        viewHolder.setText(R.id.tv_first_money, matchInfo.getFirstmoney() + "");
        viewHolder.setText(R.id.tv_three_money, matchInfo.getThirdmoney() + "");
        viewHolder.setText(R.id.tv_sign, matchInfo.getStartSign() + "");
        viewHolder.setText(R.id.tv_endsign, matchInfo.getEndSign() + "");
        viewHolder.setText(R.id.tv_startmatch, matchInfo.getStartMatchTime() + "");
        // Same rule as the match money popup: grade 0 shows the head and auth sections, any other
        // grade shows the handicap section instead.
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
        // The dismiss area closes the popup, which in turn fires the dismiss listener set below.
        viewHolder.setOnClickListener(R.id.rlay_money_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((BlurringView) viewHolder.getView(R.id.blurringview_count)).setBlurredView(iv_matchbg);
        // Pairs with showPopupWindow: showing calls closeDetailInfo and dismissal calls
        // openDetailInfo on the same listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (gameResultPopupWindowEvent != null)
                    gameResultPopupWindowEvent.openDetailInfo();
            }
        });
        // The whole view animates from 0 to 1, and the sign-up block animates from the full screen
        // height down to 0.
        AnimatorUnits.VisiValueAnimator(viewHolder.getConvertView(), 0, 1);
        AnimatorUnits.DisValueAnimator(viewHolder.getView(R.id.flay_baoming), 2, getScreenHeight(), 0);
        if (gameResultPopupWindowEvent != null)
            gameResultPopupWindowEvent.getData();
    }

    /**
     * closeDetailInfo is called only after the base class has shown the popup.
     */
    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        if (gameResultPopupWindowEvent != null)
            gameResultPopupWindowEvent.closeDetailInfo();
    }

}
