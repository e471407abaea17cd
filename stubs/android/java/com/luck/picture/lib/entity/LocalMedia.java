/*
 * Stand-in for PictureSelector 2.x's LocalMedia (see com.luck.picture.lib.PictureSelector): one
 * picked file, copied where the app can read it by path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;
    private final String mimeType;
    private final String fileName;

    public LocalMedia(String realPath, String mimeType, String fileName) {
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }
}
