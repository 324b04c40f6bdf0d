/*
 * Holds the views of one carousel article card, all given at construction, with the card as the
 * root view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a carousel article card: the card, its clickable content, date, image and title.
 */
public final class CarouselCardBinding implements ViewBinding {
    public final CardView cardView;
    public final View content;
    public final View dateTextView;
    public final ImageView imageView;
    public final View titleTextView;

    public CarouselCardBinding(CardView cardView, View content, View dateTextView, ImageView imageView, View titleTextView) {
        this.cardView = cardView;
        this.content = content;
        this.dateTextView = dateTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Because getRoot returns cardView, whatever attaches or measures the root gets the card
     * itself, not the content view.
     */
    @Override
    public final View getRoot() {
        return this.cardView;
    }
}
