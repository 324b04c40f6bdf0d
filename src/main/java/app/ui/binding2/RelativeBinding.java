/*
 * Holds a RecyclerView list and a title text view under a RelativeLayout root, which getRoot
 * returns.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeBinding implements ViewBinding {
  public final RelativeLayout root;

  public final RecyclerView list;

  public final TextView titleView;

  /**
   * Both child views are stored as given, with no null checks or lookups here.
   */
  public RelativeBinding(RelativeLayout root, RecyclerView list, TextView titleView) {
    this.root = root;
    this.list = list;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
