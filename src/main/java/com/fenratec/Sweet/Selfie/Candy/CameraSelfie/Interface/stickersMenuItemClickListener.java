/*
 * Same click callback shape as the bottom menu, used for sticker items.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    void onItemClick(View view, int position);
}
