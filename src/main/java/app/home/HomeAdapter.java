/*
 * Drives the home screen list: each HomeItem carries a view type, onCreateViewHolder turns that
 * type into an inflated layout and holder, and onBindViewHolder fills the holder from the item's
 * data. Types 0 to 6 pair with FixtureItem, ArticlesItem, TablesItem, SquadItem, MoreItem,
 * AboutItem and ContentItem, and any other type throws. Click handlers given to the constructor
 * are stored once and passed to holders, most of them at creation and the fixture ones at bind
 * time. Each submitted list is diffed with a shared callback on one background thread before rows
 * change.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProgressViewHolder;
import app.article.ArticleAdapterViewHolder;
import app.article.ContentBlockView;
import app.article2.FeedItemDiffCallback;
import homeui.ArticlesViewHolder;
import app.home.ui.HomeHeaderViewHolder;
import app.home.ui.ItemClickCallbacks;
import app.home.ui.ItemViewHolder;
import app.ticketing.waiver.DividerViewHolder;
import app.ui.binding2.ContainerBinding;
import app.ui.binding2.FlexibleViewBinding;
import app.ui.binding2.LayoutBinding;
import app.ui.binding2.LinearBinding;
import app.ui.binding2.StandingsBinding;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.home.HomeHeaderUi;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.ui.views.CricketIndividualFixtureView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class HomeAdapter extends ListAdapter {

    /**
     * Set only in the constructor. Each handler reaches a holder in onCreateViewHolder, except
     * onFixtureClicked and onBuyTicketsClicked, which are passed in onBindViewHolder.
     */
    public final Function0 onAboutButtonClicked;
    public final Function0 onAllNewsClicked;
    public final Function0 onBuyTicketsClicked;
    public final Function1 onFixtureClicked;
    public final Function0 onMoreExploreButtonClicked;
    public final Function0 onMoreTicketsButtonClicked;
    public final Function0 onSquadButtonClicked;
    public final Function0 onTablesClicked;
    public final Function1 onTableClicked;

    /**
     * One static callback instance serves every adapter through createConfig; FeedItemDiffCallback
     * decides how two items compare.
     */
    public static final FeedItemDiffCallback DIFF_CALLBACK = new FeedItemDiffCallback(4);

    /**
     * Because the executor has a single thread, it runs one diff at a time, so diffs wait behind
     * each other.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The parameter order differs from the field order, and seven parameters share the
     * NavigationCommand type, so swapped arguments still compile; callers must follow this order
     * exactly. The assignments compile only because these command types are Function0 and
     * Function1.
     */
    public HomeAdapter(NavigationCommand onTablesClicked, TableNavigationCommand onTableClicked,
            NavigationCommand onSquadButtonClicked, NavigationCommand onMoreTicketsButtonClicked,
            NavigationCommand onMoreExploreButtonClicked, NavigationCommand onAboutButtonClicked,
            NavigationCommand onAllNewsClicked, TableNavigationCommand onFixtureClicked,
            NavigationCommand onBuyTicketsClicked) {
        // createConfig has to be static because it runs inside the super call, before any field of
        // this adapter is set.
        super(createConfig());
        this.onTablesClicked = onTablesClicked;
        this.onTableClicked = onTableClicked;
        this.onSquadButtonClicked = onSquadButtonClicked;
        this.onMoreTicketsButtonClicked = onMoreTicketsButtonClicked;
        this.onMoreExploreButtonClicked = onMoreExploreButtonClicked;
        this.onAboutButtonClicked = onAboutButtonClicked;
        this.onAllNewsClicked = onAllNewsClicked;
        this.onFixtureClicked = onFixtureClicked;
        this.onBuyTicketsClicked = onBuyTicketsClicked;
    }

    // Diffing runs on a single background thread shared by every adapter.
    private static AsyncDifferConfig createConfig() {
        // setBackgroundThreadExecutor replaces the executor that AsyncDifferConfig would otherwise
        // supply, so the shared thread below does all the diffing.
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(DIFF_CALLBACK);
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    /**
     * Returns the type fixed in the item's constructor; onCreateViewHolder accepts only 0 to 6.
     */
    @Override
    public final int getItemViewType(int i) {
        // getItem reads the list most recently applied after diffing, so the position must be
        // within that list's size.
        HomeItem homeItem = (HomeItem) getItem(i);
        return homeItem.viewType;
    }

    /**
     * Picks what to bind from the item's class. Each cast relies on that class always carrying the
     * view type whose holder onCreateViewHolder built. SquadItem, MoreItem and AboutItem match no
     * branch, so their rows stay exactly as they were created.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HomeItem current = (HomeItem) getItem(i);
        if (current instanceof ArticlesItem) {
            // ArticlesItem always has type 1, which creates an ArticlesViewHolder.
            ArticlesViewHolder articlesHolder = (ArticlesViewHolder) holder;
            List articles = ((ArticlesItem) current).articles;
            // checkNotNullParameter throws if the list is null, before bind sees it.
            Intrinsics.checkNotNullParameter(articles, "articleList");
            articlesHolder.bind(articles);
        } else if (current instanceof FixtureItem) {
            ItemViewHolder fixtureHolder = (ItemViewHolder) holder;
            CricketFixture fixture = ((FixtureItem) current).fixture;
            Intrinsics.checkNotNullParameter(fixture, "fixture");
            // The fixture handlers are passed on every bind rather than at creation. They are
            // wrapped in ItemClickCallbacks with buy-tickets first and the fixture click second.
            Function1 onFixtureClicked = this.onFixtureClicked;
            Intrinsics.checkNotNullParameter(onFixtureClicked, "onFixtureClicked");
            Function0 onBuyTicketsClicked = this.onBuyTicketsClicked;
            Intrinsics.checkNotNullParameter(onBuyTicketsClicked, "onBuyTicketsClicked");
            ((CricketIndividualFixtureView) fixtureHolder.binding.group).bindFixture(fixture, new ItemClickCallbacks(onBuyTicketsClicked, onFixtureClicked));
        } else if (current instanceof TablesItem) {
            HomeHeaderViewHolder tablesHolder = (HomeHeaderViewHolder) holder;
            List tables = ((TablesItem) current).tables;
            Intrinsics.checkNotNullParameter(tables, "tables");
            // Tables go to the holder's own nested adapter, which replaces its list with this one.
            tablesHolder.adapter.submitList(tables);
        } else if (current instanceof ContentItem) {
            ArticleAdapterViewHolder contentHolder = (ArticleAdapterViewHolder) holder;
            ContentBlock contentBlock = ((ContentItem) current).contentBlock;
            Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
            contentHolder.adapter.setPCB(contentBlock);
        }
    }

    /**
     * Each case inflates its layout with attachToRoot false, because RecyclerView attaches the row
     * itself, and then looks up each required child in order. In cases 0 to 5, viewId holds the id
     * currently being looked up. If a child is missing, the NullPointerException therefore names
     * the first one that is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0: {
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_fixture, parent, false);
                int viewId = R.id.homeFixtureContent;
                // If homeFixtureContent is found but home_fixture_heading is not, viewId has
                // already moved to the heading id, so the message names home_fixture_heading.
                CricketIndividualFixtureView cricketIndividualFixtureView = (CricketIndividualFixtureView) ViewBindings.findChildViewById(view1, R.id.homeFixtureContent);
                if (cricketIndividualFixtureView != null) {
                    viewId = R.id.home_fixture_heading;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view1, R.id.home_fixture_heading);
                    if (textView != null) {
                        // Case 3 uses the same LayoutBinding class with different children and a
                        // final argument of 2 instead of 1.
                        return new ItemViewHolder(new LayoutBinding((ConstraintLayout) view1, cricketIndividualFixtureView, textView, 1));
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message.
                String concatenate = "Missing required view with ID: ".concat(view1.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate);
            }
            // News rows need a nested list and a heading. allNewsClicked goes to the holder now,
            // so a null handler fails at creation rather than on click.
            case 1: {
                int defaultId = ArticlesViewHolder.defaultId;
                Function0 allNewsClicked = this.onAllNewsClicked;
                Intrinsics.checkNotNullParameter(allNewsClicked, "allNewsClicked");
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_news, parent, false);
                int viewId = R.id.homeNewsContent;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, R.id.homeNewsContent);
                if (recyclerView != null) {
                    viewId = R.id.homeNewsHeading;
                    HomeHeaderUi homeHeaderUi = (HomeHeaderUi) ViewBindings.findChildViewById(view2, R.id.homeNewsHeading);
                    if (homeHeaderUi != null) {
                        return new ArticlesViewHolder(new LinearBinding((ConstraintLayout) view2, recyclerView, homeHeaderUi, 1), allNewsClicked);
                    }
                }
                String concatenate2 = "Missing required view with ID: ".concat(view2.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate2);
            }
            // Tables rows need three children, the nested list, the heading and the subheading,
            // and both table handlers are given to the holder at creation.
            case 2: {
                int defaultId = HomeHeaderViewHolder.$stable;
                Function0 onTablesClicked = this.onTablesClicked;
                Intrinsics.checkNotNullParameter(onTablesClicked, "onTablesClicked");
                Function1 onTableClicked = this.onTableClicked;
                Intrinsics.checkNotNullParameter(onTableClicked, "onTableClicked");
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_table, parent, false);
                int viewId = R.id.homeTablesContent;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view3, R.id.homeTablesContent);
                if (recyclerView2 != null) {
                    viewId = R.id.homeTablesHeading;
                    HomeHeaderUi homeHeaderUi2 = (HomeHeaderUi) ViewBindings.findChildViewById(view3, R.id.homeTablesHeading);
                    if (homeHeaderUi2 != null) {
                        viewId = R.id.homeTablesSubheading;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view3, R.id.homeTablesSubheading);
                        if (textView2 != null) {
                            return new HomeHeaderViewHolder(new ContainerBinding((ConstraintLayout) view3, recyclerView2, homeHeaderUi2, textView2, 1), onTablesClicked, onTableClicked);
                        }
                    }
                }
                String concatenate3 = "Missing required view with ID: ".concat(view3.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate3);
            }
            // Squad rows need only a heading and a player image, and they take the squad button
            // handler.
            case 3: {
                int defaultId = DividerViewHolder.defaultId;
                Function0 onSquadButtonClicked = this.onSquadButtonClicked;
                Intrinsics.checkNotNullParameter(onSquadButtonClicked, "onSquadButtonClicked");
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_squad, parent, false);
                int viewId = R.id.homeSquadsHeading;
                HomeHeaderUi homeHeaderUi3 = (HomeHeaderUi) ViewBindings.findChildViewById(view4, R.id.homeSquadsHeading);
                if (homeHeaderUi3 != null) {
                    viewId = R.id.homeSquadsPlayerImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view4, R.id.homeSquadsPlayerImage);
                    if (imageView != null) {
                        return new DividerViewHolder(new LayoutBinding((ConstraintLayout) view4, homeHeaderUi3, imageView, 2), onSquadButtonClicked);
                    }
                }
                String concatenate4 = "Missing required view with ID: ".concat(view4.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate4);
            }
            // Here the inflated root itself becomes the binding's ConstraintLayout. Seven children
            // are checked in a fixed order. For example, if the explore block, heading, ticket
            // block and ticket message are found but the ticket title is missing, the error names
            // homeMoreTicketTitle.
            case 4: {
                int defaultId = ProgressViewHolder.TYPE;
                Function0 onMoreTicketsButtonClicked = this.onMoreTicketsButtonClicked;
                Intrinsics.checkNotNullParameter(onMoreTicketsButtonClicked, "onMoreTicketsButtonClicked");
                Function0 onMoreExploreButtonClicked = this.onMoreExploreButtonClicked;
                Intrinsics.checkNotNullParameter(onMoreExploreButtonClicked, "onMoreExploreButtonClicked");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_more, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int viewId = R.id.homeMoreExplore;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.homeMoreExplore);
                if (constraintLayout2 != null) {
                    viewId = R.id.homeMoreHeading;
                    HomeHeaderUi homeHeaderUi4 = (HomeHeaderUi) ViewBindings.findChildViewById(inflate, R.id.homeMoreHeading);
                    if (homeHeaderUi4 != null) {
                        viewId = R.id.homeMoreTicket;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.homeMoreTicket);
                        if (constraintLayout3 != null) {
                            viewId = R.id.homeMoreTicketMessage;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.homeMoreTicketMessage);
                            if (textView3 != null) {
                                viewId = R.id.homeMoreTicketTitle;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.homeMoreTicketTitle);
                                if (textView4 != null) {
                                    viewId = R.id.homeMoreTravelMessage;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.homeMoreTravelMessage);
                                    if (textView5 != null) {
                                        viewId = R.id.homeMoreTravelTitle;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.homeMoreTravelTitle);
                                        if (textView6 != null) {
                                            return new ProgressViewHolder(new FlexibleViewBinding(constraintLayout, constraintLayout2, homeHeaderUi4, constraintLayout3, textView3, textView4, textView5, textView6), onMoreTicketsButtonClicked, onMoreExploreButtonClicked);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String concatenate5 = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate5);
            }
            // Uses the same holder class as case 4, but with a different binding holding just the
            // icon and only the about handler.
            case 5: {
                int defaultId = ProgressViewHolder.TYPE;
                Function0 onAboutButtonClicked = this.onAboutButtonClicked;
                Intrinsics.checkNotNullParameter(onAboutButtonClicked, "onAboutButtonClicked");
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_about, parent, false);
                int viewId = R.id.homeAboutIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view6, R.id.homeAboutIcon);
                if (imageView2 != null) {
                    return new ProgressViewHolder(new StandingsBinding(1, imageView2, (ConstraintLayout) view6), onAboutButtonClicked);
                }
                String concatenate6 = "Missing required view with ID: ".concat(view6.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate6);
            }
            // Content rows have no XML layout: a ContentBlockView is built in code from the
            // parent's context, so nothing is looked up and no missing-view error can occur.
            case 6: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ContentBlockView contentBlockView = new ContentBlockView(context);
                return new ArticleAdapterViewHolder(contentBlockView);
            }
            // Reached for any view type outside 0 to 6, for example an item whose viewType is 7.
            default:
                throw new UnsupportedOperationException("Unknown ViewType");
        }
    }
}
