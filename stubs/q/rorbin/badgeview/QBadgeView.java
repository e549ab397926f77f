// Stand-in for the QBadgeView library (q.rorbin.badgeview, not served by any registry here): a badge
// with a number, drawn over the top-right corner of the view it is bound to. It sits in the view
// overlay of the target (when the target is a ViewGroup) or of the target's parent, so the layout
// around the target is left as it is. A number of 0 or less hides the badge; above 99 shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a rounded count badge over a bound view by adding itself to a view overlay and re-laying
 * itself out whenever the target's layout changes; the library's bindTarget instead swaps the
 * target in its parent for a container that holds both target and badge.
 */
public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private View target;
    private int badgeNumber;
    private float padding;
    private float offsetX;
    private float offsetY;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xffe84e40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        padding = px(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = offsetY = px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    public void bindTarget(final View target) {
        this.target = target;
        final boolean inTarget = target instanceof ViewGroup;
        ViewGroup host = inTarget ? (ViewGroup) target : (ViewGroup) target.getParent();
        host.getOverlay().add(this);
        // A ViewGroup without a background skips its own draw(), where the overlay is drawn.
        host.setWillNotDraw(false);
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place(inTarget);
            }
        });
        place(inTarget);
    }

    private void place(boolean inTarget) {
        if (inTarget) {
            layout(0, 0, target.getWidth(), target.getHeight());
        } else {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        invalidate();
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        if (target != null) {
            target.invalidate();
        }
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
    }

    public void setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidate();
    }

    /** Distances of the badge from the target's right and top edges. */
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every number of 0 or below hides the badge here, unlike the library, where a negative
        // number draws a plain dot with no text.
        if (badgeNumber <= 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + 2 * padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        badgeRect.set(getWidth() - offsetX - width, offsetY, getWidth() - offsetX, offsetY + height);
        if (showShadow) {
            backgroundPaint.setShadowLayer(padding / 2, 0, padding / 4, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
