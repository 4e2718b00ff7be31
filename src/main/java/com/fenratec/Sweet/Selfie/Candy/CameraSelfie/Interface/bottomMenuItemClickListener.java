/*
 * Click callback receiving the tapped item view and its list position.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {
    void onItemClick(View view, int position);
}
