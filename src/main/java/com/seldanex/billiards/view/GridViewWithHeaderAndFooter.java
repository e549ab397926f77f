/*
 * Lets a grid show full-width rows above and below its items by wrapping the caller's adapter.
 * Header and footer views are only collected until setAdapter copies them into a new wrapper, so
 * views added later show up only after setAdapter is called again. Every position in the wrapper
 * depends on the column count, which onMeasure reads after each measure pass and pushes into the
 * wrapper, refreshing it when it changes. While mMeasuring is set, rowCell hands out an invisible
 * cell of equal height instead of pulling a live header out of the grid.
 */
package com.seldanex.billiards.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with whole-width rows above (headers) and below (footers) its items. Add them before
 * setAdapter. The given adapter is wrapped: each header or footer takes one row, its view in the
 * row's first cell stretched to the grid's width and empty cells of the same height after it; the
 * last row of items is filled up with empty cells as high as that row's first item, so the
 * footers start on a row of their own.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * In the order they were added; these lists are read only when a wrapper is built.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    /**
     * Null until setAdapter gets a non-null adapter.
     */
    private HeaderFooterAdapter mWrapper;
    /** True while GridView measures: it takes the first cell then only to learn a row's height. */
    private boolean mMeasuring;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter clears the grid; otherwise the current header and footer lists are
        // wrapped, each view moved into a FullWidthLayout.
        mWrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cleared right after, so getView calls made while the grid lays out move header cells
        // into it.
        mMeasuring = false;
        // The number of columns is known only once the grid is measured; the wrapper's cells
        // depend on it.
        if (mWrapper != null && mWrapper.numColumns != Math.max(1, getNumColumns())) {
            // Math.max keeps the count at least 1, since positions are divided by it; notifying
            // makes the grid ask again for its count and views.
            mWrapper.numColumns = Math.max(1, getNumColumns());
            mWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Holds a header or footer view at the grid's full inner width.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Example: a grid measured 1080 px wide with 24 px padding on each side gives the
            // header 1032 px, whatever column-width spec the grid passes in.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An empty cell, as high as the given view of its row.
     */
    private static class PlaceholderView extends View {
        /**
         * The view whose measured height this cell copies; null gives a cell of height 0.
         */
        private final View mRowView;

        PlaceholderView(Context context, View rowView) {
            super(context);
            mRowView = rowView;
            // Invisible rather than gone, so it still takes its place and height in the row.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Read at measure time, so the heights match only if the row view was measured first.
            int height = mRowView == null ? 0 : mRowView.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        private final List<FullWidthLayout> mHeaderCells = new ArrayList<>();
        private final List<FullWidthLayout> mFooterCells = new ArrayList<>();
        /**
         * Starts at 1 so positions can be worked out before the first measure; onMeasure sets the
         * real value.
         */
        int numColumns = 1;
        /** The item view last made for the first cell of a row. */
        private View mRowStartView;

        HeaderFooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            for (View view : mHeaderViews) {
                mHeaderCells.add(wrap(view));
            }
            for (View view : mFooterViews) {
                mFooterCells.add(wrap(view));
            }
            // Changes in the wrapped adapter are passed on so the grid recounts its cells.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private FullWidthLayout wrap(View view) {
            FullWidthLayout cell = new FullWidthLayout(getContext());
            // A view can have only one parent, so it is taken from any earlier one, such as a
            // previous wrapper's cell.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            cell.addView(view);
            return cell;
        }

        private int headerCount() {
            // Each header fills a whole row: 2 headers in 3 columns take positions 0 to 5.
            return mHeaderCells.size() * numColumns;
        }

        /** Items plus the empty cells that fill their last row. */
        private int itemCellCount() {
            int count = mAdapter.getCount();
            // Rounds the item count up to whole rows: 7 items in 3 columns give (7 + 2) / 3 * 3 =
            // 9 cells, the last two empty; 0 items give 0.
            return (count + numColumns - 1) / numColumns * numColumns;
        }

        @Override
        public int getCount() {
            // Example with 2 headers, 7 items, 1 footer and 3 columns: 6 + 9 + 3 = 18 cells.
            return headerCount() + itemCellCount() + mFooterCells.size() * numColumns;
        }

        /** The adapter position of a grid position, or -1 for a header, footer or empty cell. */
        private int itemPosition(int position) {
            int p = position - headerCount();
            // Example with 6 header cells and 7 items: position 12 maps to item 6, while position
            // 13 lies past the items and gives -1.
            return p >= 0 && p < mAdapter.getCount() ? p : -1;
        }

        @Override
        public Object getItem(int position) {
            int p = itemPosition(position);
            return p < 0 ? null : mAdapter.getItem(p);
        }

        @Override
        public long getItemId(int position) {
            int p = itemPosition(position);
            return p < 0 ? -1 : mAdapter.getItemId(p);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header, footer and empty cells report disabled, so not every position is enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int p = itemPosition(position);
            // Only real items can be clicked or selected.
            return p >= 0 && mAdapter.isEnabled(p);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int p = itemPosition(position);
            // Header, footer and empty cells are never recycled.
            return p < 0 ? IGNORE_ITEM_VIEW_TYPE : mAdapter.getItemViewType(p);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int p = itemPosition(position);
            if (p >= 0) {
                View view = mAdapter.getView(p, convertView, parent);
                // Header cells come in whole rows, so position % numColumns is the item's column;
                // the first item of each row is kept for the empty cells after it.
                if (position % numColumns == 0) {
                    mRowStartView = view;
                }
                return view;
            }
            int headerCount = headerCount();
            if (position < headerCount) {
                return rowCell(mHeaderCells.get(position / numColumns), position % numColumns);
            }
            // Footer rows follow the headers and the padded item rows: with the counts above,
            // position 15 is footer 0, column 0, and 16 and 17 are its empty cells.
            int footerStart = headerCount + itemCellCount();
            if (position >= footerStart) {
                int f = position - footerStart;
                return rowCell(mFooterCells.get(f / numColumns), f % numColumns);
            }
            // An empty cell after the last items: the grid gives a row the height of its last
            // cell, so it takes the height of the row's first item.
            return new PlaceholderView(getContext(), mRowStartView);
        }

        private View rowCell(FullWidthLayout cell, int column) {
            // Only the first column holds the real view; the other cells of the row are empty and
            // take its height.
            if (column == 0) {
                // A header already in the grid stays there: the measuring gets a cell as high.
                if (mMeasuring && cell.getParent() == GridViewWithHeaderAndFooter.this) {
                    return new PlaceholderView(getContext(), cell);
                }
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeViewInLayout(cell);
                }
                return cell;
            }
            return new PlaceholderView(getContext(), cell);
        }
    }
}
