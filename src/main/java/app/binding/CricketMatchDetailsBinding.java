/*
 * Binds a match-details group: a header text, a chevron image, a LinearLayout for the rows and a
 * header container, all under a FrameLayout root. The root is stored both as root and as
 * container. bind checks header, chevron, rows and header container in that order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketMatchDetailsBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Same FrameLayout as root, passed twice by bind.
     */
    public final FrameLayout container;
    public final TextView groupHeader;
    public final ImageView groupChevron;
    /**
     * LinearLayout found under the group rows id; bind requires it like the other children.
     */
    public final LinearLayout groupRows;
    public final ConstraintLayout headerContainer;

    public CricketMatchDetailsBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.groupHeader = textView;
        this.groupChevron = imageView;
        this.groupRows = linearLayout;
        this.headerContainer = constraintLayout;
    }

    public static CricketMatchDetailsBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before children are checked.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.opta__cricket_match_details_group_header;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_match_details_group_header);
        if (textView != null) {
            id = R.id.opta__cricket_match_details_group_header_chrevron;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.opta__cricket_match_details_group_header_chrevron);
            if (imageView != null) {
                id = R.id.opta__cricket_match_details_group_rows;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_match_details_group_rows);
                if (linearLayout != null) {
                    id = R.id.opta__cricket_match_details_header_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_match_details_header_container);
                    if (constraintLayout != null) {
                        return new CricketMatchDetailsBinding(frameLayout, frameLayout, textView, imageView, linearLayout, constraintLayout);
                    }
                }
            }
        }
        // id names the step that failed. With header, chevron and rows present but no header
        // container, the message reports the header container id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
