package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of the editor and save screens. Holds the crop handed over from CropActivity.
 */
public class BaseActivity extends AppCompatActivity {

    private static Bitmap finalCropedImage;
    public Context context;
    public int mTypeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public static void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return finalCropedImage;
    }

    /**
     * No consent service exists, so this goes on as after consent: it loads a banner into the
     * activity's ads_banner.
     */
    public void checkForConsent(Activity activity, int typeBanner, AdListener listener) {
        mTypeBanner = typeBanner;
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        if (listener != null) {
            adView.setAdListener(listener);
        }
        ((LinearLayout) activity.findViewById(R.id.ads_banner)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
