/*
 * Binds layouts whose root is a ConstraintLayout, a StandingsTableView or a FrameLayout, with kind
 * deciding which field getRoot returns: kinds 0 and 1 return content, others return layout as a
 * FrameLayout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.opta.cricket.standings.ui.views.StandingsTableView;

public final class StandingsTableBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final ViewGroup layout;
  public final ViewGroup content;

  public StandingsTableBinding(
      FrameLayout frame,
      ViewGroup group,
      int kind) {
    this.kind = kind;
    this.layout = frame;
    this.content = group;
  }

  /**
   * Unlike the first constructor, this one puts its ConstraintLayout in content and the other
   * group in layout, matching getRoot's kind-0 branch, which casts content to ConstraintLayout.
   */
  public StandingsTableBinding(
      ConstraintLayout constraintLayout,
      ViewGroup group,
      int kind) {
    this.kind = kind;
    this.content = constraintLayout;
    this.layout = group;
  }

  public FrameLayout asFrameLayout() {
    switch (kind) {
      case 2:
      return (FrameLayout) layout;
      default:
      return (FrameLayout) layout;
    }
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
      return (ConstraintLayout) content;
      case 1:
      return (StandingsTableView) content;
      case 2:
      return asFrameLayout();
      default:
      return asFrameLayout();
    }
  }
}
