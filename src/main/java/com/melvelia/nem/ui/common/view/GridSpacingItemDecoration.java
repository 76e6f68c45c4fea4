/*
 * Item decoration that spaces a grid RecyclerView of spanCount columns evenly. The first headerNum
 * adapter positions, and views with no adapter position, get zero offsets. With includeEdge the
 * outer edges also get full spacing; without it, spacing appears only between items.
 */
package com.melvelia.nem.ui.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int headerNum ;

  private int spacing;

  private int spanCount;

  private boolean includeEdge;

  public GridSpacingItemDecoration(int spanCount, int spacing,
      boolean includeEdge, int headerNum) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
    this.headerNum = headerNum;
  }

  public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent,
      RecyclerView.State state) {

    // Header items are excluded from the grid spacing.
    int position= parent.getChildAdapterPosition(view)-headerNum;
    if (position >= 0) {
      int column = position % this.spanCount;
      if (this.includeEdge) {
        // Example with spacing 30 and spanCount 3: column 0 gets left 30 and right 10, column 1
        // gets 20 and 20, column 2 gets 10 and 30, so each gap between neighbours is 30.
        outRect.left = this.spacing - column * this.spacing / this.spanCount;
        outRect.right = (column + 1) * this.spacing / this.spanCount;
        // Only the first grid row gets top spacing, while every item gets bottom spacing, so each
        // row gap is counted once.
        if (position < this.spanCount)
          outRect.top = this.spacing;
        outRect.bottom = this.spacing;
        return;
      }
      // Same numbers without edges: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
      // column 2 gets 20 and 0; gaps stay 30 and the outer edges get 0.
      outRect.left = column * this.spacing / this.spanCount;
      outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
      if (position >= this.spanCount)
        outRect.top = this.spacing;
      return;
    } else {
      outRect.left = 0;
      outRect.right = 0;
      outRect.top = 0;
      outRect.bottom = 0;
    }
  }
}
