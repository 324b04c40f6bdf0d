/*
 * Binds the competition-list dialog layout, keeping only the LinearLayout list while still
 * requiring a divider and a title to be present. bind checks list, divider and title in that order
 * and throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketFixtureListDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout compList;

    public CricketFixtureListDialogBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.compList = linearLayout;
    }

    public static CricketFixtureListDialogBinding bind(View view) {
        int id = R.id.opta__cricket_fixture_list_dialog_comp_list;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_list_dialog_comp_list);
        if (linearLayout != null) {
            id = R.id.opta__cricket_fixture_list_dialog_divider;
            // The divider is looked up as a plain View because only its presence is checked; it is
            // not stored.
            if (ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_list_dialog_divider) != null) {
                id = R.id.opta__cricket_fixture_list_dialog_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_list_dialog_title)) != null) {
                    // Returns with the root cast to ConstraintLayout; a different root type fails
                    // with ClassCastException.
                    return new CricketFixtureListDialogBinding((ConstraintLayout) view, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
