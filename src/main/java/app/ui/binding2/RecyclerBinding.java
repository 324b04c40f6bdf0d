/*
 * Holds a RecyclerView list under a ConstraintLayout root, which getRoot returns for attaching the
 * layout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView list;

  /**
   * Stores both views as given, without checks.
   */
  public RecyclerBinding(ConstraintLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
