/*
 * Static helpers that build and start animations on a view: a top-margin slide that rewrites the
 * view's layout params on every frame, a translationY slide with a caller listener, an alpha fade
 * and a rotation. Each slide and fade runs a ValueAnimator over a float range and pushes every
 * animated value into the view from an update listener. These animators are started inside the
 * helper and returned, so the caller can cancel or observe them. The margin variants need the
 * parent's type, passed as viewType, to build the matching LayoutParams.
 */
package com.seldanex.billiards.tools;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 动画工具类
 */

public class AnimatorUnits {
    /**
     * 上移动画 下移动画
     */
    public static ValueAnimator DisValueAnimator(final View view, final int viewType, int durationTime, float disStart, float disEnd) {
        // The range is a top margin in pixels. For example, disStart 0 and disEnd 300 with
        // durationTime 400 move the view's top edge down 300 px over 400 ms; swapping the values
        // moves it up.
        ValueAnimator animatordis = ValueAnimator.ofFloat(disStart, disEnd);
        animatordis.setTarget(view);
        animatordis.setDuration(durationTime).start();
        animatordis.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // viewType must name the real parent's layout: 0 is RelativeLayout, 1 LinearLayout
                // and 2 FrameLayout. The params set below are of the chosen class, and any other
                // value leaves the view untouched.
                switch (viewType) {
                    case 0:
                        // The cast selects the ViewGroup.LayoutParams constructor, so only width
                        // and height carry over. Left, right and bottom margins are set to 0, and
                        // the float is truncated, so 12.7 becomes 12.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lp.setMargins(0, (int) ((float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lp);
                        break;
                    case 1:
                        LinearLayout.LayoutParams lpLinearLayout = new LinearLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lpLinearLayout.setMargins(0, (int) ((float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lpLinearLayout);
                        break;
                    case 2:
                        FrameLayout.LayoutParams lpFrameLayout = new FrameLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lpFrameLayout.setMargins(0, (int) ((float) (Float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lpFrameLayout);
                        break;
                }
            }
        });
        return animatordis;
    }

    /**
     * 上移动画 下移动画
     */
    public static ValueAnimator DisValueAnimator(final View view, final int viewType, float disStart, float disEnd) {
        // Same as the overload above, with the duration fixed at 500 ms.
        ValueAnimator animatordis = ValueAnimator.ofFloat(disStart, disEnd);
        animatordis.setTarget(view);
        animatordis.setDuration(500).start();
        animatordis.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                switch (viewType) {
                    case 0:
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lp.setMargins(0, (int) ((float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lp);
                        break;
                    case 1:
                        LinearLayout.LayoutParams lpLinearLayout = new LinearLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lpLinearLayout.setMargins(0, (int) ((float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lpLinearLayout);
                        break;
                    case 2:
                        FrameLayout.LayoutParams lpFrameLayout = new FrameLayout.LayoutParams((ViewGroup.LayoutParams) view.getLayoutParams());
                        lpFrameLayout.setMargins(0, (int) ((float) (Float) animation.getAnimatedValue()), 0, 0);
                        view.setLayoutParams(lpFrameLayout);
                        break;
                }
            }
        });
        return animatordis;
    }

    /**
     * Moves the view through translationY instead of margins, so the parent's layout and the
     * siblings are not affected.
     */
    public static ValueAnimator DisValueAnimator2(final View view, int durationTime, float disStart, float disEnd, Animator.AnimatorListener animatorListener) {
        ValueAnimator animatordis = ValueAnimator.ofFloat(disStart, disEnd);
        animatordis.setTarget(view);
        animatordis.setDuration(durationTime);
        animatordis.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        // The listener is attached before start(), so it also receives the start callback.
        animatordis.addListener(animatorListener);
        animatordis.start();
        return animatordis;
    }

    /**
     * 淡入 淡出动画
     */
    public static ValueAnimator VisiValueAnimator(final View view, float visiStart, float visiEnd) {
        // Values are alpha, where 0 is transparent and 1 opaque; 1 to 0 fades the view out over
        // the fixed 500 ms. Only setAlpha is called, so at alpha 0 the view keeps its visibility
        // flag and its space.
        ValueAnimator animator = ValueAnimator.ofFloat(visiStart, visiEnd);
        animator.setTarget(view);
        animator.setDuration(500).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    /**
     * 属性动画  指定(view)旋转中心点
     */
    public static void valueAanimationRote(final View v, float start, float end, int durationTime) {
        // Rotation is in degrees, applied through the view's rotation property.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", start, end).setDuration(durationTime);
        // Both pivot coordinates use half the height with integer division, so a height of 101
        // gives a pivot of (50, 50). That is the centre only for a square view, and before layout
        // getHeight() is 0, which puts the pivot at the top-left corner.
        v.setPivotX(v.getHeight() / 2);
        v.setPivotY(v.getHeight() / 2);
        animator.start();
    }

}
