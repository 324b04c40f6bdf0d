/*
 * getRoot returns the refresh layout, so that is the view to attach; the scroll and recycler views
 * are reached through their fields.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A container for a scrollview and recycler view within a swiperefreshlayout.
 */
public final class NestedScrollBinding implements ViewBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;

  /**
   * Stores the views in argument order with no checks; the caller passes views already found.
   */
  public NestedScrollBinding(
      SwipeRefreshLayout swipeRefresh,
      NestedScrollView scrollView,
      RecyclerView recyclerView) {
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return swipeRefresh;
  }
}
