/*
 * The bitmap and the two pixel arrays are kept between draws and reallocated only when the
 * downsampled size changes, so a redraw allocates nothing but a Canvas. Each blur pass works back
 * and forth: the horizontal pass writes mBuffer from mPixels, and the vertical pass writes mPixels
 * back. Repeated box blurs come close to a Gaussian blur. Nothing here invalidates the view by
 * itself.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of the part of another view (set with setBlurredView) that lies under this
 * view, with a light shade over it. The other view is drawn into a bitmap at 1/DOWNSAMPLE of its
 * size, blurred there with a repeated box blur and drawn back stretched to this view's size.
 * Callers invalidate this view when the other view's content changes.
 */
public class BlurringView extends View {
    /**
     * A 1080 x 300 view gives a 135 x 37 bitmap, so the blur works on 64 times fewer pixels, and
     * stretching it back adds more softness.
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * A radius of 3 averages 7 pixels per row or column; at the downsampled scale that spans about
     * 56 screen pixels.
     */
    private static final int BLUR_RADIUS = 3;
    private static final int BLUR_PASSES = 3;
    /**
     * Black at alpha 0x33 out of 0xff, about 20 percent.
     */
    private static final int OVERLAY_COLOR = Color.argb(0x33, 0, 0, 0);

    private View mBlurredView;
    private Bitmap mBitmap;
    private int[] mPixels;
    private int[] mBuffer;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] mBlurredLocation = new int[2];
    private final int[] mLocation = new int[2];
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no view to copy, or before layout has given a size, nothing is drawn beyond the
        // view's background.
        if (mBlurredView != null && getWidth() > 0 && getHeight() > 0) {
            // max(1, ...) keeps a view narrower or shorter than 8 px from asking for a zero-sized
            // bitmap, which createBitmap rejects.
            int width = Math.max(1, getWidth() / DOWNSAMPLE);
            int height = Math.max(1, getHeight() / DOWNSAMPLE);
            if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mPixels = new int[width * height];
                mBuffer = new int[width * height];
            }
            // Clearing first keeps the previous frame from showing wherever the other view draws
            // nothing.
            mBitmap.eraseColor(Color.TRANSPARENT);

            // Draws the other view shifted so that the part under this view lands in the bitmap.
            mBlurredView.getLocationOnScreen(mBlurredLocation);
            getLocationOnScreen(mLocation);
            Canvas blurCanvas = new Canvas(mBitmap);
            blurCanvas.scale((float) width / getWidth(), (float) height / getHeight());
            // Scale comes before translate, so the shift is given in full-size pixels and is
            // scaled with the drawing. With the other view at screen y 0 and this view at y 400,
            // the other view is drawn 400 px up, so its row 400 lands at the top of the bitmap.
            blurCanvas.translate(mBlurredLocation[0] - mLocation[0], mBlurredLocation[1] - mLocation[1]);
            mBlurredView.draw(blurCanvas);

            mBitmap.getPixels(mPixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < BLUR_PASSES; i++) {
                boxBlurHorizontal(mPixels, mBuffer, width, height, BLUR_RADIUS);
                // The vertical pass writes back into mPixels, which setPixels then copies into the
                // bitmap.
                boxBlurVertical(mBuffer, mPixels, width, height, BLUR_RADIUS);
            }
            mBitmap.setPixels(mPixels, 0, width, 0, 0, width, height);

            mSrc.set(0, 0, width, height);
            mDst.set(0, 0, getWidth(), getHeight());
            // FILTER_BITMAP_FLAG makes the upscale bilinear rather than blocky.
            canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
            // The shade is drawn over the whole canvas after the bitmap, so it darkens the blurred
            // picture.
            canvas.drawColor(OVERLAY_COLOR);
        }
    }

    /**
     * Each pixel of out becomes the mean of the pixels of in within radius along its row (edges
     * repeat the border pixel), channel by channel.
     */
    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int radius) {
        // The window holds 2 * radius + 1 pixels. Sums are kept per channel and slid one pixel per
        // step, so each row costs the same whatever the radius.
        int size = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indices before the start of the row repeat pixel 0, so with radius 3 the first
                // window counts pixel 0 four times plus pixels 1 to 3.
                int p = in[row + clamp(i, width)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Integer division truncates: a channel sum of 700 over 7 gives 100. An alpha sum
                // of 7 * 255 gives 255, which the shift puts back in the top byte.
                out[row + x] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                // The pixel at x - radius leaves the window and the one at x + radius + 1 enters
                // it, which gives the sum for x + 1. clamp repeats the edge pixels at both ends.
                int pOut = in[row + clamp(x - radius, width)];
                int pIn = in[row + clamp(x + radius + 1, width)];
                // >>> keeps the alpha byte from being sign-extended; the other channels are masked
                // after >> instead.
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * As boxBlurHorizontal, along each column.
     */
    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int radius) {
        int size = radius * 2 + 1;
        for (int x = 0; x < width; x++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // The same clamped sliding window as in boxBlurHorizontal, except that neighbours
                // in a column are width entries apart in the array.
                int p = in[clamp(i, height) * width + x];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int y = 0; y < height; y++) {
                out[y * width + x] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int pOut = in[clamp(y - radius, height) * width + x];
                int pIn = in[clamp(y + radius + 1, height) * width + x];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Indices below 0 map to 0, and indices at or past length map to length - 1; for length 1
        // every index gives 0.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
