/*
 * Binds the ball-by-ball section: a main RecyclerView, a title that must exist, and a mini
 * carousel. The carousel's children are looked up inside the mini view and wrapped in a
 * BallByBallCarouselBinding built on the spot. The outer id and the inner miniId are tracked
 * separately, so each failure path reports the missing child against the view it was searched in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketBallByBallBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView ballByBall;
    /**
     * Built directly in bind from the views under the mini container rather than through a
     * separate bind call.
     */
    public final BallByBallCarouselBinding miniBallByBall;

    public CricketBallByBallBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, BallByBallCarouselBinding ballByBallCarouselBinding) {
        this.root = constraintLayout;
        this.ballByBall = recyclerView;
        this.miniBallByBall = ballByBallCarouselBinding;
    }

    public static CricketBallByBallBinding bind(View view) {
        int id = R.id.opta__cricket_ball_by_ball;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.opta__cricket_ball_by_ball);
        if (recyclerView != null) {
            id = R.id.opta__cricket_ball_by_ball_mini;
            View miniView = ViewBindings.findChildViewById(view, R.id.opta__cricket_ball_by_ball_mini);
            if (miniView != null) {
                // miniId follows the lookups made inside miniView; the outer id keeps pointing at
                // the mini container while these run.
                int miniId = R.id.opta__cricket_ball_by_ball_carousel;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(miniView, R.id.opta__cricket_ball_by_ball_carousel);
                if (recyclerView2 != null) {
                    // The mini container itself becomes the carousel root and is passed twice to
                    // the constructor, as its first and third arguments.
                    ConstraintLayout constraintLayout = (ConstraintLayout) miniView;
                    miniId = R.id.opta__cricket_ball_by_ball_carousel_next_over;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(miniView, R.id.opta__cricket_ball_by_ball_carousel_next_over);
                    if (imageView != null) {
                        miniId = R.id.opta__cricket_ball_by_ball_carousel_prev_over;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(miniView, R.id.opta__cricket_ball_by_ball_carousel_prev_over);
                        if (imageView2 != null) {
                            // The carousel binding is created before the title check, so a missing
                            // title still throws after this object is built and the object is then
                            // dropped.
                            BallByBallCarouselBinding ballByBallCarouselBinding = new BallByBallCarouselBinding(constraintLayout, recyclerView2, constraintLayout, imageView, imageView2, 1);
                            id = R.id.opta__cricket_ball_by_ball_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_ball_by_ball_title)) != null) {
                                return new CricketBallByBallBinding((ConstraintLayout) view, recyclerView, ballByBallCarouselBinding);
                            }
                            // Reached only when the title is missing, with id set to the title id.
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        }
                    }
                }
                // Reached when the carousel list or either over arrow is missing; the message uses
                // miniView's resources and miniId.
                throw new NullPointerException("Missing required view with ID: ".concat(miniView.getResources().getResourceName(miniId)));
            }
        }
        // Reached when the main list or the mini container itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
