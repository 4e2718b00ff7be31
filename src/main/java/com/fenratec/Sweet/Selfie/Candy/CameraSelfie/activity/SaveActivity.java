/*
 * Shows the image whose file path arrives in the "picture_path" intent extra and offers buttons to
 * share it, send it to one app, return home, rate the app or trigger an ad. At creation it also
 * picks either the banner panel or the no-ads panel, depending on whether a network is available.
 * All layout clicks go through myActions, which dispatches on the view id. Both the system back
 * key and the back view call showdialog, and its choice depends on the static rate_type and on the
 * flag that onPause sets. Each share first inserts the bitmap into the media store to get a
 * content Uri.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Preferences.CameraSc;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.app.Ads;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.app.CalledClass;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.permission.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Display saved Image View.
 */

public class SaveActivity extends BaseActivity {

    ImageView picture;
    private InterstitialAd mInterstitialAd;
    Bitmap bitmap;
    /**
     * Static, so its value is shared by every instance and survives this screen. At -1 the next
     * back press shows an interstitial and resets it to 1, so the back press after that takes the
     * rate-prompt path.
     */
    public static int rate_type = 1;
    LinearLayout noAds, ads_banner;
    /**
     * Set in onPause while is_ads_loaded is false. Once true, back presses with rate_type other
     * than -1 open MainActivity and close this screen instead of the rate prompt.
     */
    private Boolean is_return_to_activity = false;
    private Boolean is_ads_loaded = false;

    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        checkForConsent(this, 0, null);
        picture = (ImageView) findViewById(R.id.picture);
        Intent intent = getIntent();

        ads = new Ads(this);

        noAds = (LinearLayout) findViewById(R.id.no_ads);
        ads_banner = (LinearLayout) findViewById(R.id.ads_banner);

        // Checked once at creation. The panels do not change if connectivity changes while the
        // screen is open.
        if(isNetworkConnected()){
            noAds.setVisibility(View.GONE);
            ads_banner.setVisibility(View.VISIBLE);
        }else{
            noAds.setVisibility(View.VISIBLE);
            ads_banner.setVisibility(View.GONE);
        }

        // Stays null when the file is missing or cannot be decoded. The share and send actions
        // check for null before using it.
        bitmap = setImage(intent.getStringExtra("picture_path"));

        if (bitmap != null) {
            picture.setImageBitmap(bitmap);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active network info counts as online; this does not check whether the
        // network is actually connected.
        return cm.getActiveNetworkInfo() != null;
    }

    private void shareImage(final Uri uri) {
        if (uri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser lets the user pick any app that accepts an image stream. A null uri
            // skips the share without telling the user.
            startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
        }
    }

    /**
     * Builds a fresh interstitial on every call. It is shown from onAdLoaded, so it appears
     * asynchronously after the load completes. A failed load starts another request, so the ad is
     * shown on the first load that succeeds.
     */
    public void showInterstitialAd() {

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Each call adds a new media store image titled "Image", so sharing the same picture twice
     * creates two gallery entries. Returns null if the insert yields no path.
     */
    private Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Image", null);
        if (path == null || path.isEmpty()) return null;
        return Uri.parse(path);
    }

    /**
     * Returns null when no file exists at the path or when BitmapFactory cannot decode it.
     */
    private Bitmap setImage(String filePath) {
        File imgFile = new File(filePath);
        Bitmap bitmap = null;
        if (imgFile.exists()) {
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return bitmap;
    }

    public void back(View v) {
        showdialog();
    }

    @Override
    public void onBackPressed() {
        showdialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        CameraSc.cameraAllowed(this);
        Log.e(getClass().getSimpleName(), "onResume()");
        PermissionUtils.verifyPermission(this);

        mTypeBanner = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!is_ads_loaded) {
            is_return_to_activity = true;
        }
    }

    /**
     * With rate_type at -1 the interstitial is shown. Otherwise the rate prompt appears only if
     * the activity has not been paused under the rule above. If it has been paused, or the prompt
     * throws, MainActivity is opened and this screen closes.
     */
    private void showdialog() {
        // Example: with rate_type at -1 it is set to 1 first, then the ad helper is asked for an
        // interstitial that leads to MainActivity.
        if (rate_type == -1) {
            rate_type = 1;
            ads.showInterstitial(MainActivity.class);
        } else {
            if (!is_return_to_activity) {
                try {
                    // If the prompt throws, the user is sent to MainActivity instead, so back
                    // never leaves the user stuck on this screen.
                    CalledClass.showRateMe(this);
                } catch (Exception e) {
                    startActivity(new Intent(SaveActivity.this, MainActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SaveActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    public void instagram(View v) {

        PackageManager pkg = getPackageManager();

        // A null launch intent means the target package is not installed, which gives the toast.
        // Otherwise the JPEG is sent straight to that package.
        if (null != pkg.getLaunchIntentForPackage("com.instagram.android")) {
            if (bitmap != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");
                // getImageUri can return null, in which case the intent carries no usable stream.
                share.putExtra(Intent.EXTRA_STREAM, getImageUri(getApplicationContext(), bitmap));
                share.setType("image/jpeg");
                startActivity(share);
            }

        } else {
            Toast.makeText(context, "you must install instagram app!", Toast.LENGTH_LONG).show();
        }
    }


    public void myActions(View v) {
        switch (v.getId()) {
            case R.id.instagram_btn:
                instagram(v);
                break;
            case R.id.activity_save_back_img:
                finish();
                break;
            case R.id.activity_save_home_img:
                // MainActivity is started before finish, and the interstitial is requested after
                // both calls.
                startActivity(new Intent(SaveActivity.this, MainActivity.class));
                finish();
                ads.showInterstitial();
                break;
            case R.id.activity_save_save_content_imageV:
                // This branch writes nothing to storage; it only shows the toast and starts an
                // interstitial load.
                Toast.makeText(this, getResources().getString(R.string.picture_saved), Toast.LENGTH_SHORT).show();
                showInterstitialAd();
                break;
            case R.id.activity_save_share_content_imageV:
                if (bitmap != null)
                    shareImage(getImageUri(SaveActivity.this, bitmap));
                break;
            case R.id.activity_save_rate_app_imageV:
                try {
                    // Any exception from the rate prompt is ignored, and the user stays on this
                    // screen.
                    CalledClass.showRateMe(SaveActivity.this);
                } catch (Exception e1) {
                }
                break;
        }
    }

}
