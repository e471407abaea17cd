/*
 * Stand-in for PictureSelector 2.x's PictureConfig (see com.luck.picture.lib.PictureSelector).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    private PictureConfig() {}

    /** Selection mode: more than one file may be picked. */
    public static final int MULTIPLE = 2;
}
