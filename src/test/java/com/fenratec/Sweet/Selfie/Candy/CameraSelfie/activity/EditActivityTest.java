/*
 * Robolectric check of the whole edit step. It crops through CropActivityTest.cropAndSave, starts
 * EditActivity with the resulting intent, then adds stickers, saves and recreates the activity.
 * The crop arrives through BaseActivity's static field, so the photo must show the very same
 * Bitmap object.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.adapter.stickerItemsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Pages are built only when needed. The test selects a page, idles the looper, then finds the
     * fragment by the tag FragmentPagerAdapter gives it: "android:switcher:", the pager id and the
     * index.
     */
    private static GridView page(EditActivity activity, int item) {
        activity.viewPager.setCurrentItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + item).getView().findViewById(R.id.hl_stickers);
    }

    @Test
    public void addsStickersOverTheCropAndSavesThem() throws Exception {
        Intent intent = CropActivityTest.cropAndSave();
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap crop = BaseActivity.getFinalCropedImage();
        ImageView photo = (ImageView) activity.findViewById(R.id.photo);
        assertSame(crop, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        GridView first = page(activity, 0);
        ListAdapter stickers = first.getAdapter();
        // The first page lists the asset folder sticker_1 in the order AssetManager.list returns.
        // That folder is expected to hold exactly two files.
        assertArrayEquals(activity.getAssets().list("sticker_1"), new String[]{(String) stickers.getItem(0), (String) stickers.getItem(1)});
        assertEquals(2, stickers.getCount());
        assertEquals("sticker_7", ((stickerItemsAdapter) page(activity, 6).getAdapter()).getPath());

        ViewGroup photoLayout = (ViewGroup) photo.getParent();
        // performItemClick runs the grid's item listener even with a null view. Two clicks leave
        // the photo and two stickers, hence three children.
        first.performItemClick(null, 0, 0);
        first.performItemClick(null, 1, 1);
        assertEquals(3, photoLayout.getChildCount());
        assertEquals(48, ((BitmapDrawable) ((ImageView) photoLayout.getChildAt(2)).getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.saveBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("picture_path"));
        // The saved JPEG has the crop's size because save scales the layout's drawing to it.
        assertEquals(crop.getWidth(), saved.getWidth());
        assertEquals(crop.getHeight(), saved.getHeight());

        // After recreation, the pages rebuilt by the fragment manager must still map index 6 to
        // sticker_7.
        controller.recreate();
        assertEquals("sticker_7", ((stickerItemsAdapter) page(controller.get(), 6).getAdapter()).getPath());
    }
}
