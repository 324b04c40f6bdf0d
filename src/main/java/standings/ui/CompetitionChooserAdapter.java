/*
 * RecyclerView list of TableFilter competitions, each row showing a name and a logo.
 * onCreateViewHolder inflates a row and looks up its three child views in a fixed order, failing
 * with the name of the first one missing. onBindViewHolder fills those views from the item and
 * installs a click listener that carries onItemClicked and the row's filter. List updates go
 * through AsyncDifferConfig, so diffing runs on DIFF_EXECUTOR rather than the main thread.
 */
package standings.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.FeedItemDiffCallback;
import app.auth4.AuthClickListener;
import app.bridge.TableFilter;
import app.ui.binding2.ContainerBinding;
import app.util3.Utils2;

import com.cysanix.hampshire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CompetitionChooserAdapter extends ListAdapter {
    /**
     * Static, so every adapter instance shares one diff callback.
     */
    public static final FeedItemDiffCallback DIFF_CALLBACK = new FeedItemDiffCallback(3);
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Callback handed to each row's click listener together with that row's filter.
     */
    public final Function1 onItemClicked;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        CompetitionChooserViewHolder competitionChooserViewHolder = (CompetitionChooserViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Every item must be a TableFilter; any other type throws ClassCastException here.
        TableFilter filter = (TableFilter) item;
        Function1 onItemClicked = this.onItemClicked;
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        ContainerBinding containerBinding = competitionChooserViewHolder.binding;
        containerBinding.textView.setText(filter.name);
        ImageView imageView = (ImageView) containerBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "standingsChooserCompIcon");
        // The logo URL comes from a string resource formatted with compId as text, so compId 42
        // fills the placeholder with "42".
        Utils2.loadImageUrl(imageView, ((FrameLayout) containerBinding.layout).getContext().getString(R.string.opta__cricket_competition_logos, String.valueOf(filter.compId)));
        ((FrameLayout) containerBinding.layout).setOnClickListener(new AuthClickListener(3, onItemClicked, filter));
    }

    public CompetitionChooserAdapter(Function1 onItemClicked) {
        // items are diffed on a background thread shared by all instances of this adapter
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        this.onItemClicked = onItemClicked;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_standings_chooser_item, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first child
        // not found. For example, if the icon is found but the background is not, the message
        // names standings_chooser_comp_icon_background.
        int missingId = R.id.standings_chooser_comp_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.standings_chooser_comp_icon);
        if (imageView != null) {
            missingId = R.id.standings_chooser_comp_icon_background;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.standings_chooser_comp_icon_background);
            if (imageView2 != null) {
                missingId = R.id.standings_chooser_comp_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.standings_chooser_comp_name);
                if (textView != null) {
                    return new CompetitionChooserViewHolder(new ContainerBinding((FrameLayout) view, imageView, imageView2, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
