/*
 * Loads a picture from a URL into an ImageView with Glide, crops it to a circle and shows a
 * fallback avatar drawable if loading fails. The variants differ in whether memory and disk caches
 * are bypassed and whether the image fades in.
 */
package com.seldanex.billiards.tools.seldanex;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.seldanex.billiards.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AgainstImgGlideHelper {

    /**
     * 加载大图片无缓存
     *
     * @param mcontext
     * @param image
     * @param url
     */
    public static void addImgNoCache(Context mcontext, ImageView image, String url) {
        // The animator sets the view to fully transparent, then fades it to opaque over 500 ms
        // once the image arrives.
        ViewPropertyAnimation.Animator animationObject = new ViewPropertyAnimation.Animator() {
            @Override
            public void animate(View view) {

                view.setAlpha(0f);
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                fadeAnim.setDuration(500);
                fadeAnim.start();
            }
        };
        Glide
                .with(mcontext)
                .load(url)
                .animate(animationObject)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new CropCircleTransformation(mcontext))
                .error(R.drawable.home_against_nouser_small)
                .into(image);
    }

    public static void addImgCache(Context mcontext, ImageView image, String url) {
        ViewPropertyAnimation.Animator animationObject = new ViewPropertyAnimation.Animator() {
            @Override
            public void animate(View view) {

                view.setAlpha(0f);
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                fadeAnim.setDuration(500);
                fadeAnim.start();
            }
        };
        // Glide's default caching applies here, so repeated loads of one URL are served from
        // cache.
        Glide
                .with(mcontext)
                .load(url)
                .animate(animationObject)
                .bitmapTransform(new CropCircleTransformation(mcontext))
                .error(R.drawable.home_against_nouser_small)
                .into(image);
    }

    /**
     * 加载大图片无缓存
     *
     * @param mcontext
     * @param image
     * @param url
     */
    public static void addImgNoCache(Context mcontext, ImageView image, String url, int defaultimg) {
        // Uncached circular load like the first overload, but without the fade animation.
        Glide.with(mcontext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(defaultimg).bitmapTransform(new CropCircleTransformation(mcontext)).error(R.drawable.home_against_nouser_small).into(image);
    }

}
