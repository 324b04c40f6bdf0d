/*
 * Wraps the header layout so callers reach its header text and see-more text without looking them
 * up again. inflate always inflates the layout detached, adds it to the parent itself when asked,
 * and then hands the view to bind. bind checks that both children exist before building the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.hampshire.R;

/**
 * Binding for the home section header: a title and a "see more" action.
 */
public final class LayoutHomeheaderUiBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView headerTv;
    public final TextView seeMoreTv;

    public LayoutHomeheaderUiBinding(LinearLayout linearLayout, TextView headerTv, TextView seeMoreTv) {
        this.root = linearLayout;
        this.headerTv = headerTv;
        this.seeMoreTv = seeMoreTv;
    }

    /**
     * Passing false to inflate and adding the view by hand means bind always gets the layout's own
     * root. With true, inflate would return the parent instead. When attachToParent is true,
     * parent must not be null.
     */
    public static LayoutHomeheaderUiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_homeheader_ui, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * headerTv is looked up before seeMoreTv, and id always holds the last id tried, so the
     * exception names the first child that is missing. The cast assumes the root of the layout is
     * a LinearLayout.
     */
    public static LayoutHomeheaderUiBinding bind(View view) {
        int id = R.id.headerTv;
        TextView headerTv = ViewBindings.findChildViewById(view, id);
        if (headerTv != null) {
            id = R.id.seeMoreTv;
            TextView seeMoreTv = ViewBindings.findChildViewById(view, id);
            if (seeMoreTv != null) {
                return new LayoutHomeheaderUiBinding((LinearLayout) view, headerTv, seeMoreTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
