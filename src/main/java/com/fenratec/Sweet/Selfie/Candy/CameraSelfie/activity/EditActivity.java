/*
 * Shows the crop that CropActivity left in BaseActivity's static field, lets the sticker pages
 * drop stickers onto it, and saves the result. onCreate puts the crop in the photo ImageView and
 * gives the pager twelve stikcersFragment pages. AddClipArt stacks each sticker as a centred child
 * of the same FrameLayout that holds the photo. On Save, save draws that whole FrameLayout at the
 * crop's own pixel size, writes it as a JPEG and passes the file's path to SaveActivity under
 * "picture_path".
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity.fragment.stikcersFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the crop held by BaseActivity with the sticker pages under it. Save writes the photo with
 * its stickers to a new JPEG and opens SaveActivity.
 */
public class EditActivity extends BaseActivity {

    public ViewPager viewPager;
    FrameLayout photoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        photoLayout = (FrameLayout) findViewById(R.id.photo_layout);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(getFinalCropedImage());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Each page is built from its index alone. The tests expect index 6 to show the folder
        // sticker_7, also after the activity is recreated.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new stikcersFragment(position);
            }

            @Override
            public int getCount() {
                // Fixed page count, so positions run from 0 to 11.
                return 12;
            }
        });
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Children draw in the order they were added, so each new sticker lies over the photo and over
     * earlier stickers, centred and wrapped to its image size.
     */
    public void AddClipArt(Bitmap clipArt) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(clipArt);
        photoLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Draws the photo and its stickers at the photo's own size.
     */
    private void save() {
        Bitmap photo = getFinalCropedImage();
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Maps layout pixels to crop pixels. With a 400x300 crop shown in an 800x600 layout, both
        // factors are 0.5, so the layout's drawing exactly fills the crop-sized bitmap.
        canvas.scale((float) photo.getWidth() / photoLayout.getWidth(), (float) photo.getHeight() / photoLayout.getHeight());
        photoLayout.draw(canvas);
        // The millisecond timestamp gives each save its own file name in the app's own pictures
        // folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // When the write fails, no screen opens and the user stays in the editor.
            return;
        }
        Intent intent = new Intent(EditActivity.this, SaveActivity.class);
        // SaveActivity shows the picture from this path, as SaveActivityTest checks.
        intent.putExtra("picture_path", file.getAbsolutePath());
        startActivity(intent);
    }
}
