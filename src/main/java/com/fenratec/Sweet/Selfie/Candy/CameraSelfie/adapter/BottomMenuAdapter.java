/*
 * Binds a list of BottomMenuModel entries into a RecyclerView, one bottom_menu_item row per entry,
 * labelled with the entry's name. The list reference is kept as given, not copied, so later
 * changes to it show after a notify call. A tap hands the listener the row view and its current
 * adapter position, and the listener maps that position back to an entry.
 */
package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.Interface.bottomMenuItemClickListener;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.model.BottomMenuModel;

import java.util.List;

/**
 * Shows each menu entry's label; a tap reports the item view and its position.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.ViewHolder> {
    private Context context;
    private List<BottomMenuModel> list;
    private bottomMenuItemClickListener listener;

    public BottomMenuAdapter(Context context, List<BottomMenuModel> list, bottomMenuItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bottom_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getItemName());
        // A fresh listener is set on every bind. It reads the position only at tap time, so a row
        // that has moved since binding still reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while a row is being removed, and
                // that value is passed on as it is.
                listener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
