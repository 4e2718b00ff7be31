package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.model;

import android.content.Context;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the menus from the string arrays.
 */
public class MenuLoad {
    private Context context;

    public MenuLoad(Context context) {
        this.context = context;
    }

    /**
     * The crop ratios, with ids 1 to 12 in the order of the array.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        List<BottomMenuModel> list = new ArrayList<>();
        String[] ratios = context.getResources().getStringArray(R.array.crop_ratios);
        for (int i = 0; i < ratios.length; i++) {
            list.add(new BottomMenuModel(i + 1, ratios[i]));
        }
        return list;
    }
}
