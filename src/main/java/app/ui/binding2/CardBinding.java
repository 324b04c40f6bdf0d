/*
 * Holds the views of a card layout so callers reach them as fields instead of looking them up by
 * id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements ViewBinding {
  public final CardView card;

  /**
   * Inner layout of the card; getRoot returns card rather than this ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final TextView titleView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public CardBinding(
      CardView card,
      ConstraintLayout root,
      TextView titleView,
      ImageView imageView,
      TextView subtitleView,
      ImageView iconView) {
    this.card = card;
    this.root = root;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return card;
  }
}
