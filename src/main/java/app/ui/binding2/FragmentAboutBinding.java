/*
 * Holds the About screen's root and nine TextViews. bind finds each view under a given root by id
 * and stops at the first missing one with a NullPointerException that names its resource. It then
 * casts the root to ConstraintLayout. getRoot hands back that root to ViewBinding users.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.hampshire.R;

/**
 * Binding for the About screen: version and year, and the rows that open its pages.
 */
public final class FragmentAboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView version;
    public final TextView releaseYear;
    public final TextView privacy;
    public final TextView terms;
    public final TextView deleteData;
    public final TextView getInTouch;
    public final TextView faq;
    public final TextView subscribe;
    public final TextView cookies;

    public FragmentAboutBinding(ConstraintLayout root, TextView version, TextView releaseYear, TextView privacy, TextView terms,
            TextView deleteData, TextView getInTouch, TextView faq, TextView subscribe, TextView cookies) {
        this.root = root;
        this.version = version;
        this.releaseYear = releaseYear;
        this.privacy = privacy;
        this.terms = terms;
        this.deleteData = deleteData;
        this.getInTouch = getInTouch;
        this.faq = faq;
        this.subscribe = subscribe;
        this.cookies = cookies;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentAboutBinding bind(View rootView) {
        // The order of this array must match the constructor's parameter order: about_version_code
        // feeds version, and about_feedback feeds getInTouch.
        int[] ids = {R.id.about_version_code, R.id.about_version_year, R.id.about_privacy, R.id.about_terms_conditions,
                R.id.about_delete, R.id.about_feedback, R.id.about_faq, R.id.about_subscribe, R.id.about_cookies};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // getResourceName turns the id into its full name for the message, and no partial
            // binding is returned.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentAboutBinding((ConstraintLayout) rootView, views[0], views[1], views[2], views[3], views[4], views[5],
                views[6], views[7], views[8]);
    }
}
