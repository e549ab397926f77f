// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib, not served by any
// registry here): a menu behind the activity's content. attachToActivity moves the content view into
// this layout; toggle slides the content aside (to the left in RIGHT mode) until only behindOffset of
// it shows, uncovering the menu, and back. The menu moves behindScrollScale as fast as the content,
// is darkened by fadeDegree while covered, and a shadow of shadowWidth lies along the content's edge.
// The menu opens and closes only through toggle: the content is never dragged.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final Paint fadePaint = new Paint();
    private int mode;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private float behindScrollScale = 1f;
    private boolean showing;
    // 0 closed, 1 open
    private float openFraction;
    private ValueAnimator animator;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(Drawable drawable) {
        shadowDrawable = drawable;
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        invalidate();
    }

    public void setTouchModeAbove(int touchMode) {
        // The content is never dragged, so TOUCHMODE_NONE is what this menu does in any case.
    }

    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
        applyFraction();
    }

    /** Puts this menu in place of the activity's content view, which becomes the sliding part. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is not read, so the content view's children always move, as with
        // SLIDING_CONTENT; the library's SLIDING_WINDOW would slide the whole window decor, action
        // bar included.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeView(child);
            above.addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void toggle() {
        showing = !showing;
        if (animator != null) {
            animator.cancel();
        }
        behind.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofFloat(openFraction, showing ? 1f : 0f);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                openFraction = (Float) animation.getAnimatedValue();
                applyFraction();
                if (openFraction == 0f && !showing) {
                    behind.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator.start();
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    // Content moves towards the side away from the menu; the menu comes in from its own side.
    private void applyFraction() {
        // Every mode but RIGHT slides as a left menu, so the library's LEFT_RIGHT mode, with a
        // second menu on the other side, has no counterpart here.
        int side = mode == RIGHT ? 1 : -1;
        above.setTranslationX(-side * menuWidth() * openFraction);
        behind.setTranslationX(side * menuWidth() * (1f - openFraction) * behindScrollScale);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(0, getMeasuredWidth() - behindOffset);
        behind.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        above.layout(0, 0, width, height);
        if (mode == RIGHT) {
            behind.layout(behindOffset, 0, width, height);
        } else {
            behind.layout(0, 0, width - behindOffset, height);
        }
        applyFraction();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (openFraction == 0f) {
            return;
        }
        float edge = mode == RIGHT ? above.getRight() + above.getTranslationX()
                : above.getLeft() + above.getTranslationX();
        int far = mode == RIGHT ? getWidth() : 0;
        if (fadeDegree > 0f) {
            fadePaint.setColor(((int) (255 * fadeDegree * (1f - openFraction)) << 24));
            canvas.drawRect(Math.min(edge, far), 0, Math.max(edge, far), getHeight(), fadePaint);
        }
        if (shadowDrawable != null && shadowWidth > 0) {
            int e = (int) edge;
            shadowDrawable.setBounds(mode == RIGHT ? e : e - shadowWidth, 0,
                    mode == RIGHT ? e + shadowWidth : e, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
