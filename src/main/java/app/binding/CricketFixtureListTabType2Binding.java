package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cysanix.hampshire.R;

/**
 * Tab bar of view type 2: the tab host between left and right arrow buttons. The fragment looks the views up by id.
 */
public final class CricketFixtureListTabType2Binding implements ViewBinding {
    public final View root;

    public CricketFixtureListTabType2Binding(View view) {
        this.root = view;
    }

    public static CricketFixtureListTabType2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.opta__layout_cricket_fixture_list_tab_type_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CricketFixtureListTabType2Binding(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
