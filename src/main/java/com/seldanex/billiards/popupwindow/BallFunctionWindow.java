/*
 * Popup menu with four entries (against, lobby, match detail, match rule), each forwarding its
 * click and clicked view to the BallFunctionPopupWindowEvent passed to the constructor. A toggle
 * button plays a short rotation on an indicator, alternating direction on each press. All
 * listeners are wired in initdata from the constructor, which depends on onCreatePopupView having
 * already assigned viewHolder.
 */
package com.seldanex.billiards.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.seldanex.billiards.R;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.ViewHolder;
import com.seldanex.billiards.tools.AnimatorUnits;

public class BallFunctionWindow extends BasePopupWindow {

    private ViewHolder viewHolder;
    /**
     * Chooses the next rotation direction; it starts true to match the 0 to 45 degree rotation
     * initdata plays at setup.
     */
    private boolean isSelectFunction = true;
    private BallFunctionPopupWindowEvent ballFunctionPopupWindowEvent;

    public BallFunctionWindow(Context context, BallFunctionPopupWindowEvent ballFunctionPopupWindowEvent) {
        super(context);
        this.ballFunctionPopupWindowEvent = ballFunctionPopupWindowEvent;
        initdata();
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
        viewHolder = ViewHolder.get(getContext(), createPopupById(R.layout.ball_function));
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

    private void initdata() {
        // Tapping this area only dismisses; no event callback is made.
        viewHolder.setOnClickListener(R.id.rlay_money_dismis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passes the select layout's current height as the start value and 0 as the end; before
        // the view has been laid out, getHeight returns 0, so both values are then 0.
        AnimatorUnits.DisValueAnimator(viewHolder.getView(R.id.llay_select), 2, viewHolder.getView(R.id.llay_select).getHeight(), 0);
        animationRote(viewHolder.getView(R.id.rlay_selected), 0, 45);
        // The first press rotates 0 to -45 and the second 0 to 45, alternating from then on,
        // because the flag flips after every press.
        viewHolder.setOnClickListener(R.id.v_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelectFunction) {
                    animationRote(viewHolder.getView(R.id.rlay_selected), 0, -45);
                } else {
                    animationRote(viewHolder.getView(R.id.rlay_selected), 0, 45);
                }
                isSelectFunction = !isSelectFunction;
            }
        });
        // Each helper attaches a listener that hands the clicked view to the matching callback;
        // the event object must be non-null by the time the user taps.
        onClickAgainst(viewHolder.getView(R.id.rlay_against));
        onClickLobby(viewHolder.getView(R.id.rlay_lobby));
        onClickMatchDetail(viewHolder.getView(R.id.rlay_matchdetail));
        onClickMatchRule(viewHolder.getView(R.id.rlay_match_rule));

    }

    private void onClickAgainst(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ballFunctionPopupWindowEvent.onClickAgainst(view);
            }
        });
    }

    private void onClickLobby(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ballFunctionPopupWindowEvent.onClickLobby(view);
            }
        });
    }

    private void onClickMatchDetail(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ballFunctionPopupWindowEvent.onClickMatchDetail(view);
            }
        });
    }

    private void onClickMatchRule(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ballFunctionPopupWindowEvent.onClickMatchRule(view);
            }
        });
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }


    /**
     * Rotates about the view's own centre for 200 ms at constant speed; a repeat count of 1 plays
     * the rotation twice, and because fill-after is not set, the view returns to its original
     * angle once the animation ends.
     */
    private void animationRote(View view, float start, float end) {
        RotateAnimation aa = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);//创建RotateAnimation对象。
        aa.setDuration(200);// 设置动画持续时间
        aa.setStartOffset(0);
        aa.setRepeatCount(1);
        aa.setInterpolator(new LinearInterpolator());// 设置插入器
        view.setAnimation(aa);
        aa.start();
    }

}
