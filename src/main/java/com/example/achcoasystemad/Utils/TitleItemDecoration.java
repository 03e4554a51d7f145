/*
 * Decorates a RecyclerView showing the same list the adapter shows. getItemOffsets leaves
 * titleHeight of space above each row whose letter differs from the row before, and onDraw paints
 * a grey bar with the letter into that space for the rows on screen. Both look rows up in data by
 * adapter position, so data must be in the adapter's order, sorted so each letter forms one run.
 */
package com.example.achcoasystemad.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.R;

import java.util.List;

/**
 * Draws the group letter above the first row of each letter group of a sorted contact list. It
 * keeps the list it is given, so a list refilled in place keeps its headers right.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private final List<SortModel> data;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // 24 dp in pixels, e.g. 72 px at density 3; the text size is 14 dp scaled the same way.
        titleHeight = (int) (24 * density);
        background.setColor(context.getResources().getColor(R.color.colorGrey));
        text.setColor(context.getResources().getColor(R.color.colorText));
        text.setTextSize(14 * density);
    }

    private boolean startsGroup(int position) {
        // Example: letters A, A, B give true for positions 0 and 2 only, so two headers are drawn.
        return position == 0 || !data.get(position).getLetters().equals(data.get(position - 1).getLetters());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition gives -1 for a view no longer in the adapter; the range check
        // keeps data.get within bounds, and such rows get no offset.
        if (position >= 0 && position < data.size() && startsGroup(position)) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < data.size() && startsGroup(position)) {
                // The bar fills from titleHeight above the child's top down to its top, the space
                // getItemOffsets reserved; the letter's baseline sits a third of that height above
                // the bar's bottom, indented half a title height.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                c.drawText(data.get(position).getLetters(), parent.getPaddingLeft() + titleHeight / 2f,
                        bottom - titleHeight / 3f, text);
            }
        }
    }
}
