/*
 * Keeps files under a fixed directory in the app's external files area and converts bitmaps to and
 * from PNG bytes. getInstance hands out one shared instance, while remove and clear delete files
 * in that directory.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {

    static AISPreference aisPreference = null;

    private static Context context;
    static File prefFile;

    public AISPreference(Context ctx) {
        context = ctx;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    /**
     * Each call rebinds the static context and recreates the directory, even when the instance
     * already exists.
     */
    public static AISPreference getInstance(Context ctx) {
        context = ctx;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Null input yields null instead of a decode attempt.
     */
    public Bitmap deserializeBitmap(byte[] bytes) {
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void remove(String... names) {
        for (String name : names) {
            // Entries are files named with a .txt suffix; a name with no matching file is skipped.
            File file = new File(prefFile, name + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
