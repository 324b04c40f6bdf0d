/*
 * Binds layouts of several root types, with kind choosing how getRoot casts: kinds 0 and 1 return
 * group as a ConstraintLayout, kind 2 returns view as a FrameLayout, and any other kind returns
 * group as a LinearLayout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.opta.cricket.standings.ui.views.StandingsWidgetView;

public final class StandingsBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final ViewGroup group;
  public final View view;

  public StandingsBinding(
      int kind,
      View view,
      ViewGroup group) {
    this.kind = kind;
    this.group = group;
    this.view = view;
  }

  /**
   * Kind 2: the FrameLayout is the root and the StandingsWidgetView sits in group, so getRoot
   * returns view, not group.
   */
  public StandingsBinding(
      FrameLayout view,
      StandingsWidgetView group) {
    kind = 2;
    this.view = view;
    this.group = group;
  }

  public ConstraintLayout asConstraintLayout() {
    switch (kind) {
      case 0:
      return (ConstraintLayout) group;
      default:
      return (ConstraintLayout) group;
    }
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
      return asConstraintLayout();
      case 1:
      return asConstraintLayout();
      case 2:
      return (FrameLayout) view;
      default:
      return (LinearLayout) group;
    }
  }
}
