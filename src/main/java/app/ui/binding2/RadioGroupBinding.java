/*
 * Binds two layouts to one set of fields: kind 1 is a ConstraintLayout with two radio buttons in a
 * radio group, and kind 0 is a SwipeRefreshLayout holding a recycler view. getRoot casts root back
 * to the type its kind implies.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RadioGroupBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final ViewGroup root;
  public final View primaryView;
  public final View secondaryView;
  public final ViewGroup contentGroup;
  public final TextView titleView;
  public final TextView subtitleView;

  public RadioGroupBinding(
      ConstraintLayout root,
      RadioButton primaryView,
      RadioButton secondaryView,
      RadioGroup contentGroup,
      TextView titleView,
      TextView subtitleView) {
    kind = 1;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentGroup = contentGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * For kind 0 a SwipeRefreshLayout parameter fills primaryView, contentGroup holds a RecyclerView
   * and secondaryView a Group; parameters come in a different order from the kind-1 constructor,
   * so match arguments by type, not position.
   */
  public RadioGroupBinding(
      SwipeRefreshLayout root,
      TextView titleView,
      Group secondaryView,
      TextView subtitleView,
      RecyclerView contentGroup,
      SwipeRefreshLayout primaryView) {
    kind = 0;
    this.root = root;
    this.titleView = titleView;
    this.secondaryView = secondaryView;
    this.subtitleView = subtitleView;
    this.contentGroup = contentGroup;
    this.primaryView = primaryView;
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
      return (SwipeRefreshLayout) root;
      default:
      return (ConstraintLayout) root;
    }
  }
}
