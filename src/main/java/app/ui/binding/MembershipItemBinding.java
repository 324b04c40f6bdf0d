/*
 * Holds typed references to the views of the ticketing membership card layout. inflate creates the
 * layout under the given parent without attaching it. It then looks up each required child by id
 * in a fixed order and passes the found views to the constructor, with the root cast to
 * MaterialCardView. getRoot returns that card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MembershipItemBinding implements ViewBinding {
    public final Group idGroup;
    public final TextView idLabelTextView;
    public final TextView idValueTextView;
    public final TextView nameTextView;
    public final Group pointsGroup;
    public final TextView pointsTextView;
    public final MaterialCardView rootView;
    public final TextView timeTextView;

    /**
     * The arguments are the root card, id group, id label, id value, name, points group, points
     * text and time text, in the same order as the lookups in inflate.
     */
    public MembershipItemBinding(MaterialCardView materialCardView, Group group, TextView textView, TextView textView2, TextView textView3, Group group2, TextView textView4, TextView textView5) {
        this.rootView = materialCardView;
        this.idGroup = group;
        this.idLabelTextView = textView;
        this.idValueTextView = textView2;
        this.nameTextView = textView3;
        this.pointsGroup = group2;
        this.pointsTextView = textView4;
        this.timeTextView = textView5;
    }

    public static MembershipItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false means the parent only supplies layout parameters, so the caller must add
        // the returned root to a parent itself.
        View view = layoutInflater.inflate(R.layout.ticketing_item_membership, viewGroup, false);
        // i10 always holds the id currently being looked up, so when a lookup fails the exception
        // below names that first missing view.
        int i10 = R.id.bottomSection;
        // bottomSection, and further down pointsImageView, are only checked for presence; neither
        // is kept as a field.
        if (ViewBindings.findChildViewById(view, R.id.bottomSection) != null) {
            i10 = R.id.idGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.idGroup);
            if (group != null) {
                i10 = R.id.idLabelTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.idLabelTextView);
                if (textView != null) {
                    i10 = R.id.idValueTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.idValueTextView);
                    if (textView2 != null) {
                        i10 = R.id.nameTextView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.nameTextView);
                        if (textView3 != null) {
                            i10 = R.id.pointsGroup;
                            Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.pointsGroup);
                            if (group2 != null) {
                                i10 = R.id.pointsImageView;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.pointsImageView)) != null) {
                                    i10 = R.id.pointsTextView;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.pointsTextView);
                                    if (textView4 != null) {
                                        i10 = R.id.timeTextView;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.timeTextView);
                                        if (textView5 != null) {
                                            // This line is reached only when all nine lookups
                                            // succeed; the cast throws ClassCastException if the
                                            // layout root is not a MaterialCardView.
                                            return new MembershipItemBinding((MaterialCardView) view, group, textView, textView2, textView3, group2, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing-view case ends here, with getResourceName turning i10 into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
