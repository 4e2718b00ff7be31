/*
 * Robolectric checks of AISPreference, taken as a singleton from the application. A bitmap must
 * pass through serializeBitmap and deserializeBitmap with its size intact. remove and clear must
 * act on the files in the aisPreferece folder of the app's external files directory.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class AISPreferenceTest {

    @Test
    public void bitmapSurvivesSerializing() {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        // Only the width and height are compared, not the pixels.
        Bitmap bitmap = preference.deserializeBitmap(preference.serializeBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }

    @Test
    public void removeDeletesNamedEntriesAndClearEmptiesFolder() throws Exception {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "aisPreferece");
        // createNewFile does not create parent folders, so getInstance is expected to have made
        // the folder already.
        for (String name : new String[]{"a.txt", "b.txt", "c.txt", "d.png"}) {
            new File(folder, name).createNewFile();
        }
        // The names carry no extension. The expected result keeps d.png, so only a.txt and b.txt
        // are removed.
        preference.remove("a", "b", "d");
        // folder.list returns names in no set order, so a TreeSet sorts them before the compare.
        assertArrayEquals(new String[]{"c.txt", "d.png"}, new TreeSet<>(Arrays.asList(folder.list())).toArray());
        preference.clear();
        assertEquals(0, folder.list().length);
    }
}
