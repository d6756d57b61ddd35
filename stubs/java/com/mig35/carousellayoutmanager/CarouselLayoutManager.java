/*
 * Stand-in for the carousel layout manager library, which no registry here serves. Written from
 * the app's calls alone (MainViewModel.recyclerPart1): a horizontal carousel that shows up to
 * setMaxVisibleItems rows across, with the current row in the centre, hands each laid-out child
 * to the post-layout listener with its distance from the centre, and reports the adapter position
 * nearest the centre.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    /**
     * Told of each child after layout; distanceToCenter is in rows (0 for the centred row,
     * negative to its left).
     */
    public interface PostLayoutListener {
        void transformChild(View child, float distanceToCenter);
    }

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 3;
    /** Scrolled distance in pixels; 0 centres the first row. */
    private int scrollOffset;
    /** A position asked for before the first layout, when no row width is known yet. */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public int getCenterItemPosition() {
        if (getItemWidth() == 0) {
            return pendingPosition == RecyclerView.NO_POSITION ? 0 : pendingPosition;
        }
        return Math.round((float) scrollOffset / getItemWidth());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (pendingPosition != RecyclerView.NO_POSITION && getItemWidth() > 0) {
            scrollOffset = pendingPosition * getItemWidth();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxScrollOffset(state), scrollOffset + dx));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    /**
     * Only smooth scrolling is handled: scrollToPosition is not overridden and so does nothing
     * here, unlike the library, which moves to that row.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (getItemWidth() == 0) {
            pendingPosition = position;
            requestLayout();
        } else {
            recyclerView.smoothScrollBy(position * getItemWidth() - scrollOffset, 0);
        }
    }

    /** The carousel moves only when scrolled, not to bring a focused row into view. */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, android.graphics.Rect rect,
            boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    private int getItemWidth() {
        return getWidth() / Math.max(1, maxVisibleItems);
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return Math.max(0, (state.getItemCount() - 1) * getItemWidth());
    }

    /** Lays out the rows that cross the visible width and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemWidth = getItemWidth();
        if (itemWidth == 0) {
            return;
        }
        scrollOffset = Math.min(scrollOffset, maxScrollOffset(state));
        int center = getWidth() / 2;
        for (int position = 0; position < state.getItemCount(); position++) {
            int left = center - itemWidth / 2 + position * itemWidth - scrollOffset;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, 0, left + itemWidth, getHeight());
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, (float) (left + itemWidth / 2 - center) / itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
