/*
 * Places RecyclerView items on a grid that scrolls both ways, with every cell the same size.
 * onLayoutChildren measures item 0 to set the cell size, clamps the saved scroll offsets and calls
 * fill. Each scroll call moves an offset, rebuilds the visible cells through fill and then
 * recycles what dropped off. The item chosen for a slot is row * totalColumnCount + column, while
 * where it is drawn comes from the row and column in its LayoutParams, so the two must hold the
 * same values.
 */
package com.caltara.sar.utilities;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays the timetable cells out in a fixed grid of rows and columns; each cell's place comes from
 * the row and column in its LayoutParams. Every cell has the size of the first one, and the items
 * come row by row, totalColumnCount to a row, so only the visible cells are bound.
 */
public class FixedGridLayoutManager extends RecyclerView.LayoutManager {

    private int totalColumnCount = 1;
    private int cellWidth;
    private int cellHeight;
    /**
     * Pixels scrolled from the grid's left and top edges, kept between 0 and the content size
     * minus the view size.
     */
    private int scrollX;
    private int scrollY;

    /**
     * Values below 1 become 1, so the row count never divides by zero. The new count takes effect
     * at the next layout or scroll, as nothing here asks for one.
     */
    public void setTotalColumnCount(int totalColumnCount) {
        this.totalColumnCount = Math.max(1, totalColumnCount);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current views are scrapped first so that fill can take back from the recycler the
        // ones it still needs.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            return;
        }
        // Item 0 is measured only to learn the cell size and is then scrapped again; fill picks it
        // back up if it is visible.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        cellWidth = getDecoratedMeasuredWidth(first);
        cellHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);

        // Clamps the saved offset after a data or size change: content 800 wide in a 300-wide view
        // allows 0 to 500. Content narrower than the view gives a negative upper bound, which max
        // turns into 0.
        scrollX = Math.max(0, Math.min(scrollX, getContentWidth() - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, getContentHeight() - getHeight()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // delta is dx cut to the distance that remains: at scrollX 50, dx -80 becomes -50. At the
        // right end it becomes 0, and returning 0 tells RecyclerView the edge is reached.
        int delta = Math.max(-scrollX, Math.min(dx, getContentWidth() - getWidth() - scrollX));
        if (getItemCount() == 0 || delta == 0) {
            return 0;
        }
        scrollX += delta;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        // Views that fill did not take back stay in the scrap list and are recycled here.
        recycleScrap(recycler);
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same clamping as the horizontal case, against the content height.
        int delta = Math.max(-scrollY, Math.min(dy, getContentHeight() - getHeight() - scrollY));
        if (getItemCount() == 0 || delta == 0) {
            return 0;
        }
        scrollY += delta;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        recycleScrap(recycler);
        return delta;
    }

    /**
     * Offset, visible size and full size, all in pixels, let RecyclerView draw its scrollbars.
     */
    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return scrollX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getContentWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return getContentHeight();
    }

    /**
     * Ceiling division: 10 items in 3 columns give (10 + 2) / 3 = 4 rows, the last holding one
     * item.
     */
    private int getRowCount() {
        return (getItemCount() + totalColumnCount - 1) / totalColumnCount;
    }

    private int getContentWidth() {
        return totalColumnCount * cellWidth;
    }

    private int getContentHeight() {
        return getRowCount() * cellHeight;
    }

    /**
     * Adds the cells that the scrolled window shows, each at its own row and column.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Skips everything before a cell size is known, or when item 0 measures zero, which would
        // divide by zero below.
        if (cellWidth == 0 || cellHeight == 0) {
            return;
        }
        // Example: cells 100 wide, a view 250 wide and scrollX 150 give columns 1 to 4, capped at
        // the last column; a partly shown column at each edge is included.
        int firstColumn = scrollX / cellWidth;
        int lastColumn = Math.min(totalColumnCount - 1, (scrollX + getWidth()) / cellWidth);
        int firstRow = scrollY / cellHeight;
        int lastRow = Math.min(getRowCount() - 1, (scrollY + getHeight()) / cellHeight);

        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                int position = row * totalColumnCount + column;
                // Only the last row can be short, and positions only grow from here, so the first
                // missing one ends the whole fill.
                if (position >= getItemCount()) {
                    return;
                }
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // The cell is placed by its LayoutParams row and column, not by the loop's, and
                // shifted by the scroll offsets.
                int left = lp.column * cellWidth - scrollX;
                int top = lp.row * cellHeight - scrollY;
                layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
            }
        }
    }

    /**
     * The cells that scrolled out of sight go back to the pool.
     */
    private void recycleScrap(RecyclerView.Recycler recycler) {
        // Iterates a copy, because recycling a view takes its holder out of the scrap list being
        // walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Row and column where fill draws the cell; this class only reads them.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int row;
        public int column;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
