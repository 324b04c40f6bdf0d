package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the league tables screen: the paged list of tables and the competition title.
 */
public final class FragmentStandingsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final TextView titleView;

    public FragmentStandingsBinding(RelativeLayout root, RecyclerView list, TextView titleView) {
        this.root = root;
        this.list = list;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
