/*
 * Robolectric checks of SaveActivity, opened with the "picture_path" extra that EditActivity
 * sends. One test shows a real JPEG and drives share, Instagram, save, home, rate and back. One
 * registers an Instagram launcher activity with the package manager. One runs with a missing file
 * and no network. The pictures come from CropActivityTest.jpeg.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * SaveActivity runs through onResume, and so through CameraSc's package check, before each action.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    private static ActivityController<SaveActivity> open(String path) {
        return Robolectric.buildActivity(SaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("picture_path", path)).setup();
    }

    /** Taps the control and returns the intent it starts, or null. */
    private static Intent tap(SaveActivity activity, int id) {
        // Clearing first keeps starts from setup or earlier taps from being read as this tap's, so
        // a null result means this control started nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsPictureAndRunsEachAction() throws Exception {
        ActivityController<SaveActivity> controller = open(CropActivityTest.jpeg(40, 30));
        SaveActivity activity = controller.get();
        assertEquals(40, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.picture)).getDrawable()).getBitmap().getWidth());
        // With a network present, the banner area shows and the no_ads view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_ads).getVisibility());

        Intent chooser = tap(activity, R.id.activity_save_share_content_imageV);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and its stream is expected to
        // be a content uri.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());

        // When Instagram is not installed, nothing starts and a toast says why.
        assertNull(tap(activity, R.id.instagram_btn));
        assertEquals("you must install instagram app!", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.activity_save_save_content_imageV);
        assertEquals(activity.getString(R.string.picture_saved), ShadowToast.getTextOfLatestToast());

        assertEquals(MainActivity.class.getName(), tap(activity, R.id.activity_save_home_img).getComponent().getClassName());
        Intent rate = tap(activity, R.id.activity_save_rate_app_imageV);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        shadowOf(activity).clearNextStartedActivities();
        // Right after the rate tap, back opens the store page again.
        activity.onBackPressed();
        assertEquals(rate.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        // After a pause and resume, back goes to MainActivity instead.
        controller.pause().resume();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendsToInstalledInstagram() throws Exception {
        // Registering an activity with a MAIN/LAUNCHER filter under com.instagram.android makes
        // that app look installed.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        Intent share = tap(open(CropActivityTest.jpeg(40, 30)).get(), R.id.instagram_btn);
        // The share goes straight to that package, with the picture as a content uri.
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void missingFileAndNoNetworkAndNoStoreFallBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the no_ads view is expected to show in place of the banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        SaveActivity activity = open("/no/such/picture.jpg").get();
        assertNull(((ImageView) activity.findViewById(R.id.picture)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ads_banner).getVisibility());
        // With no picture loaded, share starts nothing.
        assertNull(tap(activity, R.id.activity_save_share_content_imageV));

        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device without a store app. Back must then still reach MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
