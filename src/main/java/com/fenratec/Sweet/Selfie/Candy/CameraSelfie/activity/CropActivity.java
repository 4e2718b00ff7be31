/*
 * Lets the user crop one image and send the result to the editor. onCreate builds the views and
 * ratio menu, loads the bitmap named by the imageuri extra, and setCropLayout sizes the crop area
 * once layout is measured. Menu taps set the CropImageView's aspect ratio. Save stores the cropped
 * bitmap in BaseActivity's static holder and hands an EditActivity intent to Ads before closing.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Interface.bottomMenuItemClickListener;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.adapter.BottomMenuAdapter;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.app.Ads;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.constants.Constants;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.model.BottomMenuModel;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.model.MenuLoad;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends AppCompatActivity {

    /**
     * Full-size bitmap as loaded; setCropLayout shows only a scaled copy of it.
     */
    Bitmap origBitmap;
    CropImageView iv_cropimage;
    RelativeLayout main_layout;
    RelativeLayout rl_cropper_layout;
    RelativeLayout rl_cropresize;
    private ImageLoader imageLoader;
    /**
     * Display options taken from Constants in the constructor and passed to both loadImageSync
     * calls.
     */
    public DisplayImageOptions options;
    ImageView btnClose;
    ImageView btnSave;
    private BottomMenuAdapter mbottomMenuAdapter;
    /**
     * Items shown in the bottom strip; the listener reads item ids from it by position.
     */
    private List<BottomMenuModel> BottomMenuList;
    private RecyclerView BottomMenuRecyclerView;
    private RelativeLayout ration_free;
    private RelativeLayout ration_1_1;
    private RelativeLayout ration_9_16;
    private RelativeLayout ration_16_9;
    private RelativeLayout ration_3_2;
    /**
     * Kept as a field so the click listener can scroll the menu.
     */
    LinearLayoutManager horizontalLayoutManager;
    private Ads ads;

    /**
     * Runs before onCreate, so options and the empty menu list are ready when loadMenu passes the
     * list to the adapter.
     */
    public CropActivity() {
        this.options = Constants.options;
        this.BottomMenuList = new ArrayList<>();
    }

    /**
     * Shared by all menu items: centres the tapped item in the strip and maps its item id to a
     * crop ratio.
     */
    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {

        public void onItemClick(View view, int position) {
            int xOffset = 0;

            // Adapter position of the tapped view, used for scrolling; the ratio choice below uses
            // the position argument instead.
            int itemPosition = BottomMenuRecyclerView.getChildPosition(view);

            //Calculate the center position of ImageView you just clicked
            xOffset = BottomMenuRecyclerView.getWidth() / 2 - view.getWidth() / 2;

            //Apply modification on view
            horizontalLayoutManager.scrollToPositionWithOffset(itemPosition, xOffset);

            // Id 1 frees the crop box; ids 2 to 12 lock it to the listed width:height, e.g. id 11
            // gives 16:9. Any other id leaves the current setting.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1:
                    iv_cropimage.setFixedAspectRatio(false);
                    break;
                case 2:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(1, 1);
                    break;
                case 3:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 1);
                    break;
                case 4:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(3, 2);
                    break;
                case 5:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 3);
                    break;
                case 6:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 3);
                    break;
                case 7:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 4);
                    break;
                case 8:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 5);
                    break;
                case 9:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(7, 5);
                    break;
                case 10:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 7);
                    break;
                case 11:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(16, 9);
                    break;
                case 12:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(9, 16);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // initCrop must come first: it assigns imageLoader and the buttons used below.
        initCrop();
        ads = new Ads(getApplicationContext());
        // The loader is configured here, before the loadImageSync calls below use it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(CropActivity.this));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No crop result means nothing to edit, so the screen simply closes.
                if (iv_cropimage.getCroppedImage() == null) {
                    finish();
                    return;
                }
                // The cropped bitmap travels through this static holder; the intent carries no
                // image.
                BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedImage());
                Intent intent = new Intent(CropActivity.this, EditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Ads receives the intent to EditActivity; this activity finishes right after
                // either way.
                ads.showInterstitial(intent);
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String imagename = getIntent().getStringExtra("imageuri");
        if (imagename.contains("content")) {
            origBitmap = imageLoader.loadImageSync(imagename, options);
        } else {
            origBitmap = imageLoader.loadImageSync("file://" + imagename, options);
        }
        setCropLayout(origBitmap);
    }

    /**
     * Fits the image inside main_layout keeping its proportions, resizes the crop container to
     * match and shows it; a null bitmap leaves the screen unchanged.
     */
    private void setCropLayout(final Bitmap croppedImage) {
        if (croppedImage != null) {
            // Posted so the sizes are read after main_layout has been measured; before layout they
            // would be zero.
            main_layout.post(new Runnable() {
                public void run() {

                    int w = main_layout.getWidth();
                    int h = main_layout.getHeight();

                    int nw, nh;

                    float sw = (float) w / (float) h;
                    float mw = (float) croppedImage.getWidth() / (float) croppedImage.getHeight();

                    // Compare screen and image width-to-height ratios to pick the limiting side.
                    // Example: a 1080x1600 area (0.675) and a 3000x2000 image (1.5) take the else
                    // branch, giving 1080 wide and 1080*2000/3000 = 720 high.
                    if (sw > mw) {
                        nh = h;
                        nw = (h * croppedImage.getWidth()) / croppedImage.getHeight();
                    } else {
                        nw = w;
                        nh = (w * croppedImage.getHeight()) / croppedImage.getWidth();
                    }

                    // The scaled copy, not the original, goes into the crop view, so cropping
                    // works on this reduced bitmap.
                    Bitmap proxyBitmap = Bitmap.createScaledBitmap(croppedImage, nw, nh, false);
                    // The container gets the same size and is centred, so the crop frame lines up
                    // with the image.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(nw, nh);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rl_cropresize.setLayoutParams(layoutParams);
                    iv_cropimage.setImageBitmap(proxyBitmap);
                    rl_cropper_layout.setVisibility(View.VISIBLE);
                    rl_cropper_layout.bringToFront();
                }
            });
        }
    }

    public void initCrop() {
        loadMenu();
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = (CropImageView) findViewById(R.id.iv_cropview);
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);
        rl_cropper_layout = (RelativeLayout) findViewById(R.id.rl_cropper_layout);
        btnClose = (ImageView) findViewById(R.id.closeBtn);
        btnSave = (ImageView) findViewById(R.id.saveBtn);
        rl_cropresize = (RelativeLayout) findViewById(R.id.rl_cropresize);
    }

    /**
     * Builds the horizontal ratio menu: the adapter is attached to the still empty list, the crop
     * entries from MenuLoad are added, and notifyDataSetChanged tells the adapter to redraw.
     */
    private void loadMenu() {
        MenuLoad Menu = new MenuLoad(CropActivity.this);

        BottomMenuRecyclerView = (RecyclerView) findViewById(R.id.BottomMenuRecycleView);
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList, listener);

        horizontalLayoutManager
                = new LinearLayoutManager(CropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);

        BottomMenuList.addAll(Menu.getBottomMenuCropList());
        mbottomMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Writes a bitmap into the MediaStore image collection titled Title and returns the Uri parsed
     * from the string insertImage gives back.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
}
