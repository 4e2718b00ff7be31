package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.constants.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker grid of one page: the file names of one asset folder, shown from the assets.
 */
public class stickerItemsAdapter extends BaseAdapter {
    private Context context;
    private String path;
    /**
     * Starts empty. addList only appends, so adding the same names twice shows each of them twice.
     */
    private List<String> list = new ArrayList<>();

    public stickerItemsAdapter(Context context) {
        this.context = context;
    }

    public void setpath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void addList(List<String> items) {
        list.addAll(items);
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the view the grid passes back, if any. The sticker_item layout's root must be an
        // ImageView for these casts to hold.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false);
        }
        ImageLoader.getInstance().displayImage("assets://" + path + "/" + list.get(position), imageView, Constants.options);
        return imageView;
    }
}
