/*
 * Draws a grey grid of separator lines over the cells of a GridView after the cells themselves
 * have been drawn. The column count is taken from the view width divided by the first cell's
 * width. Each cell gets a right edge, a bottom edge or both, depending on its place in the grid.
 * Extra vertical lines then mark the empty slots of a partly filled last row.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKUserCenterGridView extends GridView {


    public MKUserCenterGridView(Context context) {
        super(context);
    }

    public MKUserCenterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MKUserCenterGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the separator lines land on top of the cell content.
        super.dispatchDraw(canvas);
        View firstChild = getChildAt(0);
        // nothing to outline while the grid has no cells
        if (firstChild == null) {
            return;
        }
        // Assumes every cell has the same width as the first one, e.g. a 720px-wide grid with
        // 240px cells gives 3 columns.
        int numColumns = getWidth() / firstChild.getWidth();
        int childCount = getChildCount();
        // A new stroke Paint is built on every draw pass, coloured from the named colour resource.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(MKResourceUtil.getColor("mk_backgound_grey")));
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // A cell in the last column gets only a bottom line, so no line is drawn on the grid's
            // outer right edge.
            if ((i + 1) % numColumns == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
            } else if ((i + 1) > (childCount - childCount % numColumns)) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
            } else {
                // Every other cell gets both its right and its bottom edge.
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
            }
        }
        // fill in the vertical separators of the empty cells in the last row
        if (childCount % numColumns != 0) {
            // Runs once per empty slot in the last row, stepping one cell width to the right each
            // time from the last cell's right edge; with 7 cells and 3 columns it runs twice.
            for (int j = 0; j < (numColumns - childCount
                    % numColumns); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + (lastView.getWidth() * j), lastView.getTop(), lastView.getRight() + (lastView.getWidth() * j), lastView.getBottom(), paint);
            }
        }

    }
}
