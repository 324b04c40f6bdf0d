/*
 * Wraps several layouts that share an icon, an image and a text view but differ in root type, with
 * kind recording which one was bound and getRoot casting layout to match.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Adapter class for multiple root layouts that have the same content.
 */
public final class ContainerBinding implements ViewBinding {
  // Which of the layouts this binding was created for.
  public final int kind;
  public final ViewGroup layout;
  public final View imageView;
  public final View iconView;
  public final TextView textView;

  /**
   * Kind is passed in and must be 0 or 1 with this constructor, since getRoot casts layout to
   * FrameLayout for any other kind and would throw ClassCastException on a ConstraintLayout. Note
   * iconView comes before imageView here but after it in the FrameLayout constructor.
   */
  public ContainerBinding(
      ConstraintLayout layout,
      View iconView,
      View imageView,
      TextView textView,
      int kind) {
    this.kind = kind;
    this.layout = layout;
    this.iconView = iconView;
    this.imageView = imageView;
    this.textView = textView;
  }

  public ContainerBinding(
      FrameLayout layout,
      ImageView imageView,
      ImageView iconView,
      TextView textView) {
    kind = 2;
    this.layout = layout;
    this.imageView = imageView;
    this.iconView = iconView;
    this.textView = textView;
  }

  public ConstraintLayout asConstraintLayout() {
    switch (kind) {
      case 0:
      return (ConstraintLayout) layout;
      default:
      return (ConstraintLayout) layout;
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
      return (FrameLayout) layout;
    }
  }
}
