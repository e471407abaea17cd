/*
 * Stand-in for PictureSelector 2.x's ImageEngine (see com.luck.picture.lib.PictureSelector): what
 * the app hands over to load pictures with.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
