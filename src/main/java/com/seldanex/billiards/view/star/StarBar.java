/*
 * Draws starCount stars left to right from the padding, each as the empty picture with the full
 * picture over it, clipped to the filled part. The mark lives in starMark; setStarMark rounds and
 * clamps it and asks for a redraw, and touches, when enabled, turn an x position into a mark
 * through that same method. Five stars, 20 dp stars and 5 dp gaps are used when the layout gives
 * none.
 */
package com.seldanex.billiards.view.star;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldanex.billiards.R;

/**
 * A row of stars showing a mark from 0 to the number of stars; a part mark fills part of a star.
 * The layout gives the empty and full star pictures, the star size, the gap between stars and the
 * number of stars (attrs StarBar). With setSelectedStar(true) a touch sets the mark, and with
 * setIntegerMark(true) a mark is rounded up to whole stars.
 */
public class StarBar extends View {
    private int starCount;
    private int starSize;
    private int starDistance;
    private Drawable starEmpty;
    private Drawable starFill;
    private float starMark = 0.0f;
    private boolean integerMark = false;
    private boolean selectedStar = false;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are in dp, turned to px with the screen density: at density 3, 20 dp is 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar, defStyleAttr, 0);
        starCount = a.getInteger(R.styleable.StarBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (20 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (5 * density));
        // Either picture may be missing; onDraw then skips that layer.
        starEmpty = a.getDrawable(R.styleable.StarBar_starEmpty);
        starFill = a.getDrawable(R.styleable.StarBar_starFill);
        // The TypedArray goes back to the system here and must not be read after this.
        a.recycle();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Whether a touch on the bar sets the mark.
     */
    public void setSelectedStar(boolean selectedStar) {
        this.selectedStar = selectedStar;
    }

    /**
     * Sets the mark, kept between 0 and the number of stars (rounded up to a whole star when
     * integer marks are on).
     */
    public void setStarMark(float mark) {
        // Example: 2.3 with integer marks becomes 3; on five stars a mark of 7 then becomes 5 and
        // -1 becomes 0.
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        starMark = Math.max(0, Math.min(mark, starCount));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: five 60 px stars with 15 px gaps and no padding need 5 * 60 + 4 * 15 = 360 px;
        // Math.max keeps zero stars from giving a negative gap.
        int width = getPaddingLeft() + getPaddingRight() + starSize * starCount
                + starDistance * Math.max(0, starCount - 1);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize fits the wanted size to the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (starSize + starDistance);
            if (starEmpty != null) {
                starEmpty.setBounds(left, top, left + starSize, top + starSize);
                starEmpty.draw(canvas);
            }
            // Mark 2.4: stars 0 and 1 get 1, star 2 gets 0.4, stars 3 and 4 get zero or less and
            // show only the empty picture.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0 && starFill != null) {
                starFill.setBounds(left, top, left + starSize, top + starSize);
                // save and restore keep the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                starFill.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While selection is off, touches get View's usual handling.
        if (!selectedStar) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // x counts from the left padding. Example: 60 px stars, 15 px gaps (step 75), x =
                // 100 gives index 1 and part 25 / 60 ≈ 0.42, so mark 1.42; x = 140 falls in the
                // gap, part is capped at 1, mark 2; beyond the last star setStarMark clamps.
                float x = event.getX() - getPaddingLeft();
                int step = starSize + starDistance;
                int index = (int) Math.floor(x / step);
                float part = Math.min(1f, (x - index * step) / starSize);
                setStarMark(x <= 0 ? 0 : index + part);
                break;
        }
        // Returns true for every event so the bar keeps getting the move and up events of the
        // gesture.
        return true;
    }
}
