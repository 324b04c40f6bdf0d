/*
 * Holds a CricketWinVizView and a FrameLayout container under a LinearLayout root, which getRoot
 * returns.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cysanix.opta.cricket.fixtures.ui.views.CricketWinVizView;

public final class WinVizBinding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout container;

  public final CricketWinVizView winVizView;

  /**
   * Stores the three views as passed; finding them and checking for null is left to the caller.
   */
  public WinVizBinding(
      LinearLayout root,
      FrameLayout container,
      CricketWinVizView winVizView) {
    this.root = root;
    this.container = container;
    this.winVizView = winVizView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
