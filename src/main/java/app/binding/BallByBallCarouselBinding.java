package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ball-by-ball mini carousel: the list of balls and the previous/next over arrows.
 * The list is kept as a View; callers cast it to RecyclerView.
 */
public final class BallByBallCarouselBinding implements ViewBinding {
    public final View root;
    public final View carouselRecyclerView;
    public final View container;
    public final ImageView nextOverButton;
    public final ImageView previousOverButton;
    public final int kind;

    public BallByBallCarouselBinding(View root, View carouselRecyclerView, View container, ImageView nextOverButton, ImageView previousOverButton, int kind) {
        this.root = root;
        this.carouselRecyclerView = carouselRecyclerView;
        this.container = container;
        this.nextOverButton = nextOverButton;
        this.previousOverButton = previousOverButton;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
