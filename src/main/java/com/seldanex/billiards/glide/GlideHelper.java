/*
 * Wraps Glide requests for showing remote or resource images in an ImageView or handing them to a
 * SimpleTarget, usually cropped to a circle, sometimes also grayed or blurred, and falling back to
 * a fixed drawable on failure. Every load uses DiskCacheStrategy.ALL, so both the source and the
 * transformed result go to disk. The methods differ mainly in transformation, fallback drawable
 * and whether the memory cache is skipped. Two static methods clear Glide's disk or memory cache
 * through the application instance, each respecting the thread Glide requires for that operation.
 */
package com.seldanex.billiards.glide;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seldanex.billiards.R;
import com.seldanex.billiards.application.App;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideHelper {
	/**
	 * 默认头像
	 */
	public static final int DEFAULT_HEADIMG_1 = R.drawable.ball_myevent_nouser;
	public static final int DEFAULT_HEADIMG_2 = R.drawable.ball_competition_upheadimg;
	/**
	 * Fallback used by the show(...) target overloads and by the circular branch of the
	 * SimpleTarget variant of showMatchDetailHeadImg.
	 */
	public static final int DEFAULT_HEADIMG_3 = R.drawable.match_bg;
	
	/**
	 * Circular avatar with the memory cache skipped, so each display is served from the disk cache
	 * or the network rather than a memory copy; a failed load shows DEFAULT_HEADIMG_1.
	 */
	public static void showHeadImg(Context ctx, ImageView imageView,
                                   String url) {
		Glide.with(ctx).load(url)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(true)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).into(imageView);
	}

	/**
	 * Same request as the three-argument version, except the caller picks the drawable shown on
	 * failure.
	 */
	public static void showHeadImg(Context ctx, ImageView imageView,
                                   String url, int defaultImage) {
		Glide.with(ctx).load(url)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(true)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(defaultImage).into(imageView);
	}

	/**
	 * 对战头像加载失败时的默认图
	 */
	private static final int DEFAULT_ERROR_PIC = R.drawable.home_against_nouser_small;

	/**
	 * Delegates with isWhite false, so the avatar stays in colour.
	 */
	public static void showAgainstHeadImg(Context ctx, ImageView imageView,
                                          String url) {
		showAgainstHeadImg(ctx, imageView, url, false);
	}

	public static void showAgainstHeadImg(Context ctx, ImageView imageView,
                                          String url, boolean isWhite) {
		// When isWhite is true, a GrayscaleTransformation runs after the circle crop. Both
		// branches share DEFAULT_ERROR_PIC and skip the memory cache.
		if (isWhite)
			Glide.with(ctx).load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new CropCircleTransformation(ctx),
							new GrayscaleTransformation(ctx))
					.error(DEFAULT_ERROR_PIC).skipMemoryCache(true)
					.into(imageView);
		else
			Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new CropCircleTransformation(ctx))
					.error(DEFAULT_ERROR_PIC).skipMemoryCache(true)
					.into(imageView);
	}

	/**
	 * Loads a drawable resource id, not a URL. Unlike the avatar methods, results may be kept in
	 * the memory cache.
	 */
	public static void showCircle(Context ctx, ImageView imageView, int resId) {
		Glide.with(ctx).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).into(imageView);
	}

	public static void showCircle(Context ctx, ImageView imageView, String url) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).into(imageView);
	}

	/**
	 * The cropped drawable goes to simpleTarget rather than into a view, so the caller decides how
	 * to display it.
	 */
	public static void showCircle(Context ctx, ImageView imageView, String url,
			SimpleTarget<GlideDrawable> simpleTarget) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1)
				.into(simpleTarget);
	}

	/**
	 * Caller-chosen fallback; otherwise identical to the three-argument URL overload.
	 */
	public static void showCircle(Context ctx, ImageView imageView, String url,
                                  int errorResId) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(errorResId)
				.into(imageView);
	}

	/**
	 * Circle crop, then grayscale. The memory cache is allowed here.
	 */
	public static void showCircleGrayscale(Context ctx, ImageView imageView,
                                           String url) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new CropCircleTransformation(ctx),
						new GrayscaleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).skipMemoryCache(false)
				.into(imageView);
	}

	/**
	 * Resource-id counterpart of the URL grayscale overload above.
	 */
	public static void showCircleGrayscale(Context ctx, ImageView imageView,
                                           int resId) {
		Glide.with(ctx).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new CropCircleTransformation(ctx),
						new GrayscaleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).skipMemoryCache(false)
				.into(imageView);
	}

	/**
	 * No transformation is applied, so the target receives the full uncropped image, or
	 * DEFAULT_HEADIMG_3 on failure.
	 */
	public static void show(Context ctx, ImageView imageView,
			String url,
			SimpleTarget<GlideDrawable> simpleTarget) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.error(DEFAULT_HEADIMG_3)
				.into(simpleTarget);
	}


	public static void show(Context ctx,String url,
							SimpleTarget<GlideDrawable> simpleTarget) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.error(DEFAULT_HEADIMG_3)
				.into(simpleTarget);
	}

	/**
	 * Like the two-argument target overload, but with a caller-chosen failure drawable.
	 */
	public static void show(Context ctx,String url, int errorResId,
							SimpleTarget<GlideDrawable> simpleTarget) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(false)
				.error(errorResId)
				.into(simpleTarget);
	}

	public static void showMatchDetailHeadImg(Context ctx,
                                              ImageView imageView, String url) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).skipMemoryCache(true)
				.into(imageView);
	}

	/**
	 * With isCircle false the image is shown uncropped. Both branches skip the memory cache.
	 */
	public static void showMatchDetailHeadImg(Context ctx,
                                              ImageView imageView, String url, boolean isCircle) {
		if (isCircle) {
			Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new CropCircleTransformation(ctx))
					.error(DEFAULT_HEADIMG_1).skipMemoryCache(true)
					.into(imageView);
		} else {
			Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(DEFAULT_HEADIMG_1).skipMemoryCache(true)
					.into(imageView);
		}
	}

	public static void showMatchDetailHeadImg(Context ctx,
			ImageView imageView, String url, boolean isCircle,
			SimpleTarget<GlideDrawable> simpleTarget) {
		// The branches differ in both fallback drawable and memory caching. The circular one uses
		// DEFAULT_HEADIMG_3 and skips memory; the square one uses DEFAULT_HEADIMG_1 and allows
		// memory.
		if (isCircle) {
			Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
					.bitmapTransform(new CropCircleTransformation(ctx))
					.error(DEFAULT_HEADIMG_3)
					.skipMemoryCache(true)
					.into(simpleTarget);
		} else {
			Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(DEFAULT_HEADIMG_1).skipMemoryCache(false)
					.into(simpleTarget);
		}
	}

	/**
	 * Unlike the other showMatchDetailHeadImg overloads, this one allows the memory cache and
	 * takes its fallback from the caller.
	 */
	public static void showMatchDetailHeadImg(Context ctx,
			ImageView imageView, String url, int errorResId) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(errorResId).skipMemoryCache(false)
				.into(imageView);
	}

	public static void showMatchingHeadImg(Context ctx, ImageView imageView,
                                           String url) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new CropCircleTransformation(ctx))
				.error(DEFAULT_HEADIMG_1).skipMemoryCache(true)
				.into(imageView);
	}

	/**
	 * BlurTransformation takes radius 35 and sampling 2. The bitmap is scaled down by 2 before
	 * blurring, so a 400x400 image is blurred at 200x200, which is cheaper.
	 */
	public static void showBgImgWithBlur(Context ctx, ImageView imageView,
                                         String url) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new BlurTransformation(ctx, 35, 2))
				.error(DEFAULT_HEADIMG_1).skipMemoryCache(true)
				.into(imageView);
	}

	/**
	 * Same blur with a caller-chosen failure drawable.
	 */
	public static void showBgImgWithBlur(Context ctx, ImageView imageView,
                                         String url, int error) {
		Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new BlurTransformation(ctx, 35, 2))
				.error(error).skipMemoryCache(true)
				.into(imageView);
	}

	/**
	 * Returns true once clearing has been started or finished. It does not report whether the
	 * clear succeeded.
	 */
	public static boolean clearCacheDiskSelf() {
		try {
			// Glide's clearDiskCache must not run on the main thread. From the main thread the
			// work moves to a new thread; from any other thread it runs inline.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(App.getInstance()).clearDiskCache();
					}
				}).start();
			} else {
				Glide.get(App.getInstance()).clearDiskCache();
			}
			// On the main-thread path this is reached right after start(). An exception thrown
			// inside the new thread is not caught here and does not change the result.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Glide's clearMemory must run on the main thread. Called from any other thread, this method
	 * clears nothing.
	 */
	public static boolean clearCacheMemory() {
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(App.getInstance()).clearMemory();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when called off the main thread or when clearMemory threw.
		return false;
	}

}
