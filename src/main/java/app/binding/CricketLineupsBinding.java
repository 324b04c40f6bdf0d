/*
 * Binds a lineups panel holding home and away team lists, an empty text and a group header with a
 * chevron image and header container. Lookups run in the order away list, empty text, header,
 * chevron, header container, home list. The first missing view aborts with a NullPointerException
 * naming its id. The root FrameLayout is stored twice, as root and as container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketLineupsBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Same object as root; bind passes the cast root view for both parameters.
     */
    public final FrameLayout container;
    public final RecyclerView awayTeamList;
    /**
     * Text view found under the empty id; bind requires it to exist like every other child.
     */
    public final TextView emptyText;
    public final TextView groupHeader;
    public final ImageView groupHeaderChevron;
    public final ConstraintLayout groupHeaderContainer;
    public final RecyclerView homeTeamList;

    public CricketLineupsBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.awayTeamList = recyclerView;
        this.emptyText = textView;
        this.groupHeader = textView2;
        this.groupHeaderChevron = imageView;
        this.groupHeaderContainer = constraintLayout;
        this.homeTeamList = recyclerView2;
    }

    public static CricketLineupsBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than a missing-view error.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.opta__cricket_lineups_away_team;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_away_team);
        if (recyclerView != null) {
            id = R.id.opta__cricket_lineups_empty;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_empty);
            if (textView != null) {
                id = R.id.opta__cricket_lineups_group_header;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_group_header);
                if (textView2 != null) {
                    id = R.id.opta__cricket_lineups_group_header_chrevron;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_group_header_chrevron);
                    if (imageView != null) {
                        id = R.id.opta__cricket_lineups_group_header_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_group_header_container);
                        if (constraintLayout != null) {
                            id = R.id.opta__cricket_lineups_home_team;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.opta__cricket_lineups_home_team);
                            if (recyclerView2 != null) {
                                // Arguments follow the lookup order, with the root repeated at the
                                // front for root and container.
                                return new CricketLineupsBinding(frameLayout, frameLayout, recyclerView, textView, textView2, imageView, constraintLayout, recyclerView2);
                            }
                        }
                    }
                }
            }
        }
        // id holds the child reached when a lookup returned null; for example, if only the home
        // list is absent, the message reports the home team id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
