package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CalledClass {
    /**
     * Opens this app's store page. Where nothing can open it, the exception reaches the caller.
     */
    public static void showRateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
