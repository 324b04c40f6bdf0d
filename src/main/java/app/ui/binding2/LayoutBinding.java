/*
 * Holds a ConstraintLayout root with a group and a content view, tagging which layout it came from
 * with kind.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final ConstraintLayout root;
  public final ViewGroup group;
  public final View content;

  public LayoutBinding(
      ConstraintLayout root,
      ViewGroup group,
      View content,
      int kind) {
    this.kind = kind;
    this.root = root;
    this.group = group;
    this.content = content;
  }

  @Override
  public View getRoot() {
    // Every kind falls to default, so root is returned whatever kind holds.
    switch (kind) {
      default:
      return root;
    }
  }
}
