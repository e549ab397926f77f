// Stand-in for glide-transformations 2 (jp.wasabeef.glide.transformations, not served by any registry
// here), for Glide 3: shrinks the image by `sampling`, then blurs it with two rounds of a box blur of
// `radius` pixels across and down (close to a Gaussian blur).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    /**
     * Only this constructor exists here. The library's others let radius default to 25 and
     * sampling to 1.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        // glide-transformations blurs with RenderScript, or with a stack blur when that fails, so
        // its pixels differ somewhat from these two box-blur rounds.
        for (int round = 0; round < 2; round++) {
            blurRows(pixels, turned, width, height);
            blurRows(turned, pixels, height, width);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel of each row with the `radius` pixels on either side (edges repeated) and
     * writes the rows out as columns, so a second call over the output blurs the other way.
     */
    private void blurRows(int[] in, int[] out, int width, int height) {
        int span = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / span) << 24 | (r / span) << 16 | (g / span) << 8 | (b / span);
                int leaving = in[row + clamp(x - radius, width)];
                int entering = in[row + clamp(x + radius + 1, width)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
