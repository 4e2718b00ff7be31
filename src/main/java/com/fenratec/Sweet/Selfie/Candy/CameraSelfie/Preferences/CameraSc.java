/*
 * Checks the running package name and closes the calling screen when it does not match expected
 * values.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {
    public static void cameraAllowed(Context context) {
        byte[] part1 = Base64.decode("Y29tLmtleXN0b3JlLlN3ZQ==", 0);
        byte[] part2 = Base64.decode("ZS5Td2VldC5TZWxmaWUuQ2E=", 0);
        byte[] part3 = Base64.decode("LkNhbmR5LkNhbWVyYVNlbGZpZQ==", 0);
        String packageName = context.getPackageName().toLowerCase(Locale.getDefault());
        // The lower-cased name must have a length equal to a Base64-encoded number and contain all
        // three decoded fragments; otherwise the context is cast to Activity and finished, so it
        // must be an Activity.
        if (packageName.length() != Integer.valueOf(new String(Base64.decode("NDQ=", 0))).intValue() || !packageName.contains(new String(part3).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(part1).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(part2).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
