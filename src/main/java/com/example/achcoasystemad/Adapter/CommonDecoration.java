/*
 * Draws grey grid lines between menu cells. getItemOffsets reserves a one-pixel gap right of and
 * below every cell, and onDraw paints those gaps for each child that is currently laid out.
 */
package com.example.achcoasystemad.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.R;

/**
 * Grid lines of the home menu: a 1 px line along the right and bottom edge of each cell.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public CommonDecoration(Context context) {
        paint.setColor(context.getResources().getColor(R.color.colorGrey));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same inset, including the last column and row, so the outer edges
        // are lined too.
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Extending to bottom + 1 fills the corner pixel. For a cell at x 0–100, y 0–50, this
            // line covers x 100–101 and y 0–51.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
