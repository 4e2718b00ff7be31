package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.model;

/**
 * One bottom menu entry: the id CropActivity switches on and the label shown.
 */
public class BottomMenuModel {
    private int itemId;
    private String itemName;

    public BottomMenuModel(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
