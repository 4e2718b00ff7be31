package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.utils;

import android.graphics.Bitmap;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.constants.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JSONResponse {
    /**
     * Loads the sticker at the given uri ("assets://folder/name") for EditActivity.AddClipArt.
     */
    public static Bitmap getDefaultClipArt(String uri) {
        return ImageLoader.getInstance().loadImageSync(uri, Constants.options);
    }
}
