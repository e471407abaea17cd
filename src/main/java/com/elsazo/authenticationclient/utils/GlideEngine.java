/*
 * Gives PictureSelector an ImageEngine that loads each picture with Glide into the given
 * ImageView, tied to the given context's lifecycle. createGlideEngine() builds one instance on the
 * first call and returns that same instance afterwards.
 */
package com.elsazo.authenticationclient.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine PictureSelector loads pictures with: Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
