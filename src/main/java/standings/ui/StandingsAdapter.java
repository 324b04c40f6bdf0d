/*
 * RecyclerView list of StandingsTable items shown in one of two forms, chosen once per adapter by
 * showWidget. The first form is a framed StandingsWidgetView with a click listener. The second is
 * a bare StandingsTableView. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * checks the holder's class to decide how to fill it. competitionNameAt reads a competition name
 * at a clamped position and never returns null. Diffing runs on a single background thread shared
 * by all instances.
 */
package standings.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.FeedItemDiffCallback;
import app.auth4.AuthClickListener;
import app.ui.binding2.StandingsBinding;
import app.ui.binding2.StandingsTableBinding;

import com.cysanix.hampshire.R;
import com.cysanix.opta.cricket.standings.models.StandingsTable;
import com.cysanix.opta.cricket.standings.ui.views.StandingsTableView;
import com.cysanix.opta.cricket.standings.ui.views.StandingsWidgetView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandingsAdapter extends ListAdapter {
    public static final FeedItemDiffCallback DIFF_CALLBACK = new FeedItemDiffCallback(2);
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * onCreateViewHolder ignores its view type argument and uses this flag alone, so every row of
     * one adapter has the same form.
     */
    public final boolean showWidget;
    /**
     * Handed to each StandingsWidgetViewHolder; table rows never receive it.
     */
    public final Function1 onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        StandingsWidgetViewHolder standingsWidgetViewHolder = null;
        // The two class checks are independent; since both holder classes are final and distinct,
        // each holder matches at most one branch.
        if ((viewHolder instanceof StandingsWidgetViewHolder)) {
            standingsWidgetViewHolder = (StandingsWidgetViewHolder) viewHolder;
        }
        if (standingsWidgetViewHolder != null) {
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            StandingsTable standingsTable = (StandingsTable) item;
            // The click listener receives the holder and the table; the holder carries
            // onItemClick.
            StandingsBinding standingsBinding = standingsWidgetViewHolder.binding;
            ((StandingsWidgetView) standingsBinding.group).setData(standingsTable);
            ((FrameLayout) standingsBinding.view).setOnClickListener(new AuthClickListener(4, standingsWidgetViewHolder, standingsTable));
        }
        StandingsTableViewHolder standingsTableViewHolder = null;
        if ((viewHolder instanceof StandingsTableViewHolder)) {
            standingsTableViewHolder = (StandingsTableViewHolder) viewHolder;
        }
        if (standingsTableViewHolder != null) {
            // Table rows get data only and no click listener.
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ((StandingsTableView) standingsTableViewHolder.binding.layout).setData((StandingsTable) item);
        }
    }

    public StandingsAdapter(Function1 onItemClick, boolean showWidget) {
        // items are diffed on a background thread shared by all adapters
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        this.showWidget = showWidget;
        this.onItemClick = onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        if (this.showWidget) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_home_standings_widget, viewGroup, false);
            StandingsWidgetView standingsWidgetView = (StandingsWidgetView) ViewBindings.findChildViewById(view, R.id.standings_widget_view);
            if (standingsWidgetView == null) {
                // The widget layout must contain standings_widget_view; otherwise the exception
                // names that ID.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.standings_widget_view)));
            }
            FrameLayout layout = (FrameLayout) view;
            StandingsBinding standingsBinding = new StandingsBinding(layout, standingsWidgetView);
            Function1 onItemClick = this.onItemClick;
            return new StandingsWidgetViewHolder(standingsBinding, onItemClick);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_home_standings_table, viewGroup, false);
        // Null inflate results fail with "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root of layout_home_standings_table must itself be a StandingsTableView, which is
        // passed as both views of the binding.
        StandingsTableView standingsTableView = (StandingsTableView) view;
        return new StandingsTableViewHolder(new StandingsTableBinding(standingsTableView, standingsTableView, 1));
    }

    /**
     * Negative positions clamp to 0, and positions past the end return "". With three items, -1
     * gives item 0's name and 3 gives "". An empty list gives "" for any position, and so does a
     * null name.
     */
    public final String competitionNameAt(int i) {
        int max = Math.max(0, i);
        if (max >= getItemCount()) {
            return "";
        }
        String competitionName = ((StandingsTable) getItem(max)).getCompetitionName();
        if (competitionName != null) {
            return competitionName;
        }
        return "";
    }
}
