/*
 * Stand-in for PictureSelector 2.x's OnResultCallbackListener (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
