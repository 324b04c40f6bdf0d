package app.home;

import android.content.Context;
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

import fe.c_2;

import views.AttributeResolver;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Home screen list. Each HomeItem's viewType decides which layout and holder onCreateViewHolder
 * builds, and onBindViewHolder then casts the holder back to that class.
 */
public final class HomeAdapter extends ListAdapter {

    public final eg.a onAboutButtonClicked;
    public final eg.a onAllNewsClicked;
    public final eg.a onBuyTicketsClicked;
    public final eg.k_2 onFixtureClicked;
    public final eg.a onMoreExploreButtonClicked;
    public final eg.a onMoreTicketsButtonClicked;
    public final eg.a onSquadButtonClicked;
    public final eg.a onTablesClicked;
    public final eg.k_2 onTableClicked;

    /**
     * Static and shared by every adapter. Class initialization sets it before any constructor
     * calls createConfig.
     */
    public static final FeedItemDiffCallback DIFF_CALLBACK = new FeedItemDiffCallback(4);

    public HomeAdapter(HomeClickHandler onTablesClicked, HomeItemClickHandler onTableClicked,
            HomeClickHandler onSquadButtonClicked, HomeClickHandler onMoreTicketsButtonClicked,
            HomeClickHandler onMoreExploreButtonClicked, HomeClickHandler onAboutButtonClicked,
            HomeClickHandler onAllNewsClicked, HomeItemClickHandler onFixtureClicked,
            HomeClickHandler onBuyTicketsClicked) {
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

    // Diffing runs on its own single background thread.
    private static AsyncDifferConfig createConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(DIFF_CALLBACK);
        // A single thread runs diffs one at a time, in submission order.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        return builder.build();
    }

    @Override
    public final int getItemViewType(int i) {
        // Assumes every list entry is a HomeItem. The returned value must be one of the cases 0 to
        // 6 handled in onCreateViewHolder.
        HomeItem homeItem = (HomeItem) getItem(i);
        return homeItem.viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        c_2.s(holder, "holder");
        HomeItem current = (HomeItem) getItem(i);
        // Each holder cast relies on onCreateViewHolder having built that holder class for the
        // item's viewType. A mismatch throws ClassCastException.
        if (current instanceof ArticlesItem) {
            ArticlesViewHolder articlesHolder = (ArticlesViewHolder) holder;
            List articles = ((ArticlesItem) current).articles;
            c_2.s(articles, "articleList");
            // The nested list gets the articles, so the row updates without the outer row being
            // rebuilt.
            articlesHolder.adapter.submitList(articles);
        } else if (current instanceof FixtureItem) {
            ItemViewHolder fixtureHolder = (ItemViewHolder) holder;
            CricketFixture fixture = ((FixtureItem) current).fixture;
            c_2.s(fixture, "fixture");
            // Handlers are read from the adapter on every bind, so all fixture rows share the same
            // callbacks.
            eg.k_2 onFixtureClicked = this.onFixtureClicked;
            c_2.s(onFixtureClicked, "onFixtureClicked");
            eg.a onBuyTicketsClicked = this.onBuyTicketsClicked;
            c_2.s(onBuyTicketsClicked, "onBuyTicketsClicked");
            ((CricketIndividualFixtureView) fixtureHolder.binding.content).bindFixture(fixture, new ItemClickCallbacks(onBuyTicketsClicked, onFixtureClicked));
        } else if (current instanceof TablesItem) {
            HomeHeaderViewHolder tablesHolder = (HomeHeaderViewHolder) holder;
            List tables = ((TablesItem) current).tables;
            c_2.s(tables, "tables");
            // The tables list goes to the row's own nested adapter, as the articles row does.
            tablesHolder.adapter.submitList(tables);
        } else if (current instanceof ContentItem) {
            ArticleAdapterViewHolder contentHolder = (ArticleAdapterViewHolder) holder;
            ContentBlock contentBlock = ((ContentItem) current).contentBlock;
            c_2.s(contentBlock, "contentBlock");
            // The content block is handed to the row's adapter; nothing else is bound for content
            // rows.
            contentHolder.adapter.setPCB(contentBlock);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2.s(parent, "parent");
        // View types map to rows: 0 fixture, 1 articles, 2 tables, 3 squad, 4 more, 5 about and 6
        // content block.
        switch (viewType) {
            case 0: {
                View view1 = androidx.activity.result.d_2.f(parent, R.layout.layout_home_fixture, parent, false);
                // viewId tracks the lookup in progress, so the error names the first view that is
                // missing.
                int viewId = R.id.homeFixtureContent;
                CricketIndividualFixtureView cricketIndividualFixtureView = (CricketIndividualFixtureView) AttributeResolver.findChildView(view1, R.id.homeFixtureContent);
                if (cricketIndividualFixtureView != null) {
                    viewId = R.id.home_fixture_heading;
                    TextView textView = (TextView) AttributeResolver.findChildView(view1, R.id.home_fixture_heading);
                    if (textView != null) {
                        // Both the fixture view and the heading must be present before the binding
                        // is built.
                        return new ItemViewHolder(new LayoutBinding((ConstraintLayout) view1, cricketIndividualFixtureView, textView, 1));
                    }
                }
                // Reached only when the layout and the binding disagree. The message carries the
                // resource name of the missing id.
                String concatenate = "Missing required view with ID: ".concat(view1.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate);
            }
            case 1: {
                int defaultId = ArticlesViewHolder.defaultId;
                eg.a allNewsClicked = this.onAllNewsClicked;
                c_2.s(allNewsClicked, "allNewsClicked");
                View view2 = androidx.activity.result.d_2.f(parent, R.layout.layout_home_news, parent, false);
                int viewId = R.id.homeNewsContent;
                RecyclerView recyclerView = (RecyclerView) AttributeResolver.findChildView(view2, R.id.homeNewsContent);
                if (recyclerView != null) {
                    viewId = R.id.homeNewsHeading;
                    HomeHeaderUi homeHeaderUi = (HomeHeaderUi) AttributeResolver.findChildView(view2, R.id.homeNewsHeading);
                    if (homeHeaderUi != null) {
                        // The all-news handler is passed to the holder here, so binding never has
                        // to supply it.
                        return new ArticlesViewHolder(new LinearBinding((ConstraintLayout) view2, recyclerView, homeHeaderUi, 1), allNewsClicked);
                    }
                }
                String concatenate2 = "Missing required view with ID: ".concat(view2.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate2);
            }
            case 2: {
                int defaultId = HomeHeaderViewHolder.defaultId;
                // The tables row needs two handlers: one for the whole section and one for a
                // single table.
                eg.a onTablesClicked = this.onTablesClicked;
                c_2.s(onTablesClicked, "onTablesClicked");
                eg.k_2 onTableClicked = this.onTableClicked;
                c_2.s(onTableClicked, "onTableClicked");
                View view3 = androidx.activity.result.d_2.f(parent, R.layout.layout_home_table, parent, false);
                int viewId = R.id.homeTablesContent;
                RecyclerView recyclerView2 = (RecyclerView) AttributeResolver.findChildView(view3, R.id.homeTablesContent);
                if (recyclerView2 != null) {
                    viewId = R.id.homeTablesHeading;
                    HomeHeaderUi homeHeaderUi2 = (HomeHeaderUi) AttributeResolver.findChildView(view3, R.id.homeTablesHeading);
                    if (homeHeaderUi2 != null) {
                        viewId = R.id.homeTablesSubheading;
                        TextView textView2 = (TextView) AttributeResolver.findChildView(view3, R.id.homeTablesSubheading);
                        if (textView2 != null) {
                            // The subheading is required as well; all three lookups must succeed
                            // in order.
                            return new HomeHeaderViewHolder(new ContainerBinding((ConstraintLayout) view3, recyclerView2, homeHeaderUi2, textView2, 1), onTablesClicked, onTableClicked);
                        }
                    }
                }
                String concatenate3 = "Missing required view with ID: ".concat(view3.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate3);
            }
            case 3: {
                int defaultId = DividerViewHolder.defaultId;
                eg.a onSquadButtonClicked = this.onSquadButtonClicked;
                c_2.s(onSquadButtonClicked, "onSquadButtonClicked");
                View view4 = androidx.activity.result.d_2.f(parent, R.layout.layout_home_squad, parent, false);
                int viewId = R.id.homeSquadsHeading;
                HomeHeaderUi homeHeaderUi3 = (HomeHeaderUi) AttributeResolver.findChildView(view4, R.id.homeSquadsHeading);
                if (homeHeaderUi3 != null) {
                    viewId = R.id.homeSquadsPlayerImage;
                    ImageView imageView = (ImageView) AttributeResolver.findChildView(view4, R.id.homeSquadsPlayerImage);
                    if (imageView != null) {
                        // The squad row needs the heading and the player image; its click handler
                        // is fixed at creation.
                        return new DividerViewHolder(new LayoutBinding((ConstraintLayout) view4, homeHeaderUi3, imageView, 2), onSquadButtonClicked);
                    }
                }
                String concatenate4 = "Missing required view with ID: ".concat(view4.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate4);
            }
            case 4: {
                int defaultId = ProgressViewHolder.defaultId;
                eg.a onMoreTicketsButtonClicked = this.onMoreTicketsButtonClicked;
                c_2.s(onMoreTicketsButtonClicked, "onMoreTicketsButtonClicked");
                eg.a onMoreExploreButtonClicked = this.onMoreExploreButtonClicked;
                c_2.s(onMoreExploreButtonClicked, "onMoreExploreButtonClicked");
                View inflate = androidx.activity.result.d_2.f(parent, R.layout.layout_home_more, parent, false);
                // The root itself is the ConstraintLayout passed as the binding's first view.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int viewId = R.id.homeMoreExplore;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) AttributeResolver.findChildView(inflate, R.id.homeMoreExplore);
                // Seven views are required in a nested chain. The first null stops the chain, and
                // its id reaches the error message.
                if (constraintLayout2 != null) {
                    viewId = R.id.homeMoreHeading;
                    HomeHeaderUi homeHeaderUi4 = (HomeHeaderUi) AttributeResolver.findChildView(inflate, R.id.homeMoreHeading);
                    if (homeHeaderUi4 != null) {
                        viewId = R.id.homeMoreTicket;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AttributeResolver.findChildView(inflate, R.id.homeMoreTicket);
                        if (constraintLayout3 != null) {
                            viewId = R.id.homeMoreTicketMessage;
                            TextView textView3 = (TextView) AttributeResolver.findChildView(inflate, R.id.homeMoreTicketMessage);
                            if (textView3 != null) {
                                viewId = R.id.homeMoreTicketTitle;
                                TextView textView4 = (TextView) AttributeResolver.findChildView(inflate, R.id.homeMoreTicketTitle);
                                if (textView4 != null) {
                                    viewId = R.id.homeMoreTravelMessage;
                                    TextView textView5 = (TextView) AttributeResolver.findChildView(inflate, R.id.homeMoreTravelMessage);
                                    if (textView5 != null) {
                                        viewId = R.id.homeMoreTravelTitle;
                                        TextView textView6 = (TextView) AttributeResolver.findChildView(inflate, R.id.homeMoreTravelTitle);
                                        if (textView6 != null) {
                                            // Ticket and explore handlers are fixed at creation;
                                            // nothing is bound later for this row.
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
            case 5: {
                // Same holder class as case 4, but built with the about binding and one handler.
                int defaultId = ProgressViewHolder.defaultId;
                eg.a onAboutButtonClicked = this.onAboutButtonClicked;
                c_2.s(onAboutButtonClicked, "onAboutButtonClicked");
                View view6 = androidx.activity.result.d_2.f(parent, R.layout.layout_home_about, parent, false);
                int viewId = R.id.homeAboutIcon;
                ImageView imageView2 = (ImageView) AttributeResolver.findChildView(view6, R.id.homeAboutIcon);
                if (imageView2 != null) {
                    // Only the about icon is looked up; the root layout is passed in directly.
                    return new ProgressViewHolder(new StandingsBinding(1, imageView2, (ConstraintLayout) view6), onAboutButtonClicked);
                }
                String concatenate6 = "Missing required view with ID: ".concat(view6.getResources().getResourceName(viewId));
                throw new NullPointerException(concatenate6);
            }
            case 6: {
                // Content rows are created in code without inflation, so no lookup can fail here.
                Context context = parent.getContext();
                c_2.r(context, "getContext(...)");
                ContentBlockView contentBlockView = new ContentBlockView(context);
                return new ArticleAdapterViewHolder(contentBlockView);
            }
            default:
                // Any other viewType throws. A new HomeItem subclass needs a case here and a
                // branch in onBindViewHolder.
                throw new UnsupportedOperationException("Unknown ViewType");
        }
    }
}
