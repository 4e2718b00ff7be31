package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {
    /**
     * Used by every Universal Image Loader call: photos turn by their EXIF orientation.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();
}
