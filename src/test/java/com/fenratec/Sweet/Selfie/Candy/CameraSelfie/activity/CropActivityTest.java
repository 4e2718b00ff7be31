/*
 * Robolectric checks of CropActivity, driven by the "imageuri" extra that MainActivity sends. The
 * helpers write a real black JPEG to a temp file and open the activity on its path. They then idle
 * the main looper, so posted work such as the photo load and the fitting of the crop frame has run
 * before anything is asserted. EditActivityTest reuses cropAndSave and starts its editor from the
 * intent that Save launches.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** A real JPEG of the given size. */
    static String jpeg(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // ImageIO writes genuine JPEG bytes on the JVM, which the activity then decodes from the
        // file path.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    static CropActivity open(String imageuri) {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("imageuri", imageuri)).setup().get();
        // Without this idle, work the activity posts to the main thread has not run yet, and the
        // views are not filled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Crops a 400x300 photo as the user does and returns the intent that Save starts. */
    static Intent cropAndSave() throws Exception {
        CropActivity activity = open(jpeg(400, 300));
        activity.findViewById(R.id.saveBtn).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tapRatio(CropActivity activity, int position) {
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.BottomMenuRecycleView);
        // RecyclerView only creates holders for rows on screen. The row is scrolled into view and
        // the looper idled so that findViewHolderForAdapterPosition can return it.
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fitsPhotoCropsToRatioAndSavesToEditor() throws Exception {
        CropActivity activity = open(jpeg(400, 300));
        View fitted = activity.findViewById(R.id.rl_cropresize);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        // The fitted frame keeps the photo's 4:3 shape. A 400x300 photo shown 800 wide gets a
        // height of 600, and 4*600 equals 3*800. The delta of 3 allows for rounding.
        assertEquals(4 * fitted.getHeight(), 3 * fitted.getWidth(), 3);
        CropImageView cropper = (CropImageView) activity.findViewById(R.id.iv_cropview);

        // Position 1 is the second crop ratio, with menu id 2 since the ids start at 1. The test
        // expects it to be square.
        tapRatio(activity, 1);
        Bitmap square = cropper.getCroppedImage();
        assertEquals(square.getWidth(), square.getHeight(), 1);
        // Position 10 is expected to be 16:9. A 400x225 crop gives 16*225 = 9*400 = 3600, and the
        // delta of 16 allows for rounding.
        tapRatio(activity, 10);
        Bitmap wide = cropper.getCroppedImage();
        assertEquals(16 * wide.getHeight(), 9 * wide.getWidth(), 16);

        activity.findViewById(R.id.saveBtn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the crop just shown, handed over through BaseActivity's static field
        // rather than the intent.
        assertEquals(wide.getWidth(), BaseActivity.getFinalCropedImage().getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFileLeavesCropperHiddenAndCloseCloses() {
        // A path with no file behind it must not crash. The cropper stays GONE and the close
        // button still ends the activity.
        CropActivity activity = open("/no/such/photo.jpg");
        assertEquals(View.GONE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
