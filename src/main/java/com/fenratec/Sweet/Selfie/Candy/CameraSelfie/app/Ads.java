package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.app;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Requests an interstitial when built. Each show call falls through to its intent at once when no
 * ad has loaded, and otherwise starts it once the ad closes.
 */
public class Ads {
    private Context context;
    private InterstitialAd interstitialAd;

    public Ads(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void showInterstitial(Class<?> cls) {
        showInterstitial(new Intent(context, cls));
    }

    public void showInterstitial(final Intent intent) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    context.startActivity(intent);
                }
            });
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }
}
