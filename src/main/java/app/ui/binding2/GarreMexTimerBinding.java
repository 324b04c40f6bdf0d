/*
 * Holds a timer view and a frame container under a NestedScrollView root, which getRoot returns.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexTimerView;

public final class GarreMexTimerBinding implements ViewBinding {
  public final NestedScrollView root;

  public final CricketGarreMexTimerView timerView;

  public final FrameLayout container;

  /**
   * Stores the three views as given; lookup and null checks are left to the caller.
   */
  public GarreMexTimerBinding(
      NestedScrollView root,
      CricketGarreMexTimerView timerView,
      FrameLayout container) {
    this.root = root;
    this.timerView = timerView;
    this.container = container;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
