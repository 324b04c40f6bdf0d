/*
 * Holds a recycler view, title and subtitle text views, a divider and a SwipeRefreshLayout, all
 * under a ConstraintLayout root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, not the SwipeRefreshLayout, which is kept as a separate
   * field.
   */
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final View dividerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Fields are set straight from the arguments, without checks.
   */
  public SwipeRefreshBinding(
      ConstraintLayout root,
      RecyclerView recyclerView,
      TextView titleView,
      TextView subtitleView,
      View dividerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
