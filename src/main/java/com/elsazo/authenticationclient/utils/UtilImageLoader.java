package com.elsazo.authenticationclient.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elsazo.authenticationclient.R;

/**
 * Loads images by URL with Glide; a placeholder shows until the image arrives or when there is none.
 */
public class UtilImageLoader {

    public static void loadImg(String url, ImageView imageView) {
        // The placeholder also stands in when the load fails or the URL is null.
        Glide.with(imageView).load(url).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(imageView);
    }

    /** The clerk's avatar, cut round. */
    public static void loadAvatar(String url, ImageView imageView) {
        // The load is tied to the view's lifecycle, so it stops when the view goes away.
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar).into(imageView);
    }

    /** A customer's avatar in a list row, cut round. */
    public static void loadAvatar2(String url, ImageView imageView) {
        // Same round crop and placeholder as the clerk's avatar.
        loadAvatar(url, imageView);
    }

    /** The share image, fetched anew each time since the server makes it. */
    public static void loadImg_share(String url, ImageView imageView) {
        // Both caches are skipped, so every call downloads the image again.
        Glide.with(imageView).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.placeholder_img).into(imageView);
    }
}
