/*
 * Binds three layouts with different root types to one shape of eight view fields, with kind
 * telling which layout an instance holds. Each constructor fixes its own kind (1, 2 or 0) and
 * stores views of different types in the same fields, so contentView, for example, is a
 * ConstraintLayout, a MaterialButton or a FrameLayout depending on kind. Only the kind-2 layout
 * has a static bind method; getRoot and asConstraintLayout read kind to cast root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.cysanix.hampshire.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.cysanix.hampshire.features.home.HomeHeaderUi;

/**
 * Adapter class for multiple root layouts that have the same content.
 */
public final class FlexibleViewBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final View root;
  public final View leadingView;
  public final View contentView;
  public final View secondaryView;
  public final View trailingView;
  public final View headerView;
  public final TextView titleView;
  public final View bottomView;

  public FlexibleViewBinding(
      ConstraintLayout root,
      ConstraintLayout leadingView,
      HomeHeaderUi headerView,
      ConstraintLayout contentView,
      TextView titleView,
      TextView secondaryView,
      TextView trailingView,
      TextView bottomView) {
    kind = 1;
    this.root = root;
    this.leadingView = leadingView;
    this.headerView = headerView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
    this.bottomView = bottomView;
  }

  public FlexibleViewBinding(
      SwipeRefreshLayout root,
      TextView titleView,
      Group headerView,
      ImageView leadingView,
      MaterialButton contentView,
      MaterialButton secondaryView,
      Guideline trailingView,
      TextView bottomView) {
    kind = 2;
    this.root = root;
    this.titleView = titleView;
    this.headerView = headerView;
    this.leadingView = leadingView;
    this.contentView = contentView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
    this.bottomView = bottomView;
  }

  public FlexibleViewBinding(
      ConstraintLayout root,
      ImageView leadingView,
      FrameLayout contentView,
      FrameLayout secondaryView,
      Toolbar trailingView,
      ImageView headerView,
      TextView titleView,
      BottomNavigationView bottomView) {
    kind = 0;
    this.root = root;
    this.leadingView = leadingView;
    this.contentView = contentView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
    this.headerView = headerView;
    this.titleView = titleView;
    this.bottomView = bottomView;
  }

  /**
   * Binds the kind-2 layout (the generic empty/error state under a SwipeRefreshLayout root). Every
   * view is required; the first missing one throws with its id.
   */
  public static FlexibleViewBinding bind(View view) {
    // The order of ids fixes the slot of each found view: index 0 title, 1 group, 2 icon, 3
    // primary button, 4 secondary button, 5 guideline, 6 footer, matching the casts and
    // constructor arguments below. Reordering one side without the other puts views in the wrong
    // fields or fails a cast.
    int[] ids = {R.id.generic_state_title, R.id.generic_state_group, R.id.generic_state_icon, R.id.generic_state_primary_button,
        R.id.generic_state_secondary_button, R.id.generic_state_guideline, R.id.generic_state_footer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The passed view itself is cast to SwipeRefreshLayout, so bind must be given the layout's
    // root, not a child.
    return new FlexibleViewBinding((SwipeRefreshLayout) view, (TextView) views[0], (Group) views[1], (ImageView) views[2],
        (MaterialButton) views[3], (MaterialButton) views[4], (Guideline) views[5], (TextView) views[6]);
  }

  /**
   * Casts root for every kind, so it works only for kinds 0 and 1; with kind 2 the root is a
   * SwipeRefreshLayout and the cast throws ClassCastException.
   */
  public ConstraintLayout asConstraintLayout() {
    switch (kind) {
      case 0:
      return (ConstraintLayout) root;
      default:
      return (ConstraintLayout) root;
    }
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
      return asConstraintLayout();
      case 1:
      return asConstraintLayout();
      default:
      return root;
    }
  }
}
