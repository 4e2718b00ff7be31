/*
 * Checks that CameraSc.cameraAllowed finishes an activity whose package name is not this app's.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Preferences;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraScTest {

    /**
     * Overriding getPackageName makes the check see a foreign package with no further setup.
     */
    public static class OtherAppActivity extends Activity {
        @Override
        public String getPackageName() {
            return "org.example.other";
        }
    }

    @Test
    public void closesActivityOfAnotherPackage() {
        Activity activity = Robolectric.setupActivity(OtherAppActivity.class);
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
