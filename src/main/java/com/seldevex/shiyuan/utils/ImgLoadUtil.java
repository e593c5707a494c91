package com.seldevex.shiyuan.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.seldevex.shiyuan.R;

/**
 * Image loading with Glide; a null or empty url shows the placeholder.
 */
public class ImgLoadUtil {

    /** Picture with a placeholder; imgNumber names the kind of picture (all share one placeholder). */
    public static void displayRandom(int imgNumber, String url, ImageView imageView) {
        // imgNumber has no effect on the output; every kind uses load_err for the placeholder and
        // for errors.
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.load_err)
                .error(R.drawable.load_err)
                .crossFade(500)
                .into(imageView);
    }

    /** Round avatar from a url or a local file path; uncached, as an avatar's url stays when it is changed. */
    public static void displayCircle(final ImageView imageView, String url) {
        // Memory and disk caches are both skipped, so a changed avatar behind the same url or path
        // is fetched again.
        Glide.with(imageView.getContext()).load(url).asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(R.drawable.ic_nan)
                .error(R.drawable.ic_nan)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        round.setCircular(true);
                        imageView.setImageDrawable(round);
                    }
                });
    }

    /** Picture cropped to fill the view. */
    public static void displayEspImage(String url, ImageView imageView, int type) {
        // type has no effect on how the picture is loaded.
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.load_err)
                .error(R.drawable.load_err)
                .centerCrop()
                .into(imageView);
    }

    /** Picture that fades in. */
    public static void displayFadeImage(ImageView imageView, String url, int defaultPicType) {
        // Same request as displayRandom. defaultPicType is not used.
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.load_err)
                .error(R.drawable.load_err)
                .crossFade(500)
                .into(imageView);
    }
}
