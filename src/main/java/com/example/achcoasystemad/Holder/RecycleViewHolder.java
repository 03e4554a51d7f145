/*
 * Looks up the row layout, the title text and the image of one list cell once, when the holder is
 * built, so an adapter binding the cell reads them through the getters and need not search the
 * view tree on every bind.
 */
package com.example.achcoasystemad.Holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.R;

/**
 * Holds the views of one item_recyclerview cell.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout linearLayout;
    private final TextView form_title;
    private final ImageView form_img;

    public RecycleViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id that itemView's layout lacks, and the matching
        // getter then returns null.
        linearLayout = itemView.findViewById(R.id.ll_item);
        form_title = itemView.findViewById(R.id.form_title);
        form_img = itemView.findViewById(R.id.form_img);
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public TextView getForm_title() {
        return form_title;
    }

    public ImageView getForm_img() {
        return form_img;
    }
}
