/*
 * Holds a root, one view and a child group for layouts whose root is either a LinearLayout or a
 * ConstraintLayout.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;

  public final ViewGroup root;

  public final View view;

  public final ViewGroup childGroup;

  public LinearBinding(
      ViewGroup root,
      View view,
      ViewGroup childGroup,
      int kind) {
    this.kind = kind;
    this.root = root;
    this.view = view;
    this.childGroup = childGroup;
  }

  @Override
  public View getRoot() {
    // Kind 0 expects a LinearLayout root and every other kind a ConstraintLayout; a mismatch
    // throws ClassCastException here.
    switch (kind) {
      case 0:
      return (LinearLayout) root;
      default:
      return (ConstraintLayout) root;
    }
  }
}
