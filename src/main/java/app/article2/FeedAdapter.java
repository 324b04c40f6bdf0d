/*
 * Binds FeedItem lists to article cards and a load-more spinner. Rows are diffed off the main
 * thread by diffCallback, which matches FeedItem keys. getItemViewType passes each row's view type
 * to onCreateViewHolder, which builds an article card holder for type 1 or a progress holder for
 * type 2. onBindViewHolder fills article cards with the title, date, video icon, hero image and
 * click callback.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.adapters.ArticleItemViewHolder;
import app.adapters.NewsArticleClickListener;
import app.adapters.ProgressViewHolder;
import app.ui.binding2.CardBinding;
import binding.ProgressBinding;
import app.bridge.BridgeArticleItem;
import java.text.SimpleDateFormat;
import app.util3.Utils2;
import kotlin.jvm.functions.Function1;
import app.ui3.UiUtils;
import androidx.viewbinding.ViewBindings;

public final class FeedAdapter extends ListAdapter {

    public FeedAdapter() {
        // Every adapter shares one single-thread executor, so list diffs run off the main thread
        // one at a time.
        super(new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
    }

    @Override
    public int getItemViewType(int position) {
        // ArticleItem gives 1 and LoadingItem gives 2; those are the only types onCreateViewHolder
        // accepts.
        return ((FeedItem) getItem(position)).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedItem feedItem = (FeedItem) getItem(position);
        // Only article rows need data; the load-more row shows its spinner as inflated.
        if (feedItem instanceof ArticleItem) {
            ArticleItem articleItem = (ArticleItem) feedItem;
            ArticleItemViewHolder articleItemViewHolder = (ArticleItemViewHolder) viewHolder;
            BridgeArticleItem bridgeArticleItem = articleItem.article;
            Function1 onNewsClicked = articleItem.onNewsClicked;
            CardBinding cardBinding = articleItemViewHolder.binding;
            // The article title goes into subtitleView and the date into titleView, formatted as
            // full weekday, day number and short month in the default locale; a null date sets
            // null text.
            cardBinding.subtitleView.setText(bridgeArticleItem.title);
            cardBinding.titleView.setText(bridgeArticleItem.date != null ? new SimpleDateFormat("EEEE d MMM").format(bridgeArticleItem.date) : null);
            ImageView imageView = cardBinding.iconView;
            // The icon view's visibility follows isVideo on every bind, so a recycled card matches
            // its new article.
            UiUtils.setViewVisible(imageView, bridgeArticleItem.isVideo);
            // This is the same listener the carousel uses, but with 1 as the last argument instead
            // of 0.
            NewsArticleClickListener newsArticleClickListener = new NewsArticleClickListener(onNewsClicked, bridgeArticleItem, 1);
            cardBinding.root.setOnClickListener(newsArticleClickListener);
            ImageView imageView2 = cardBinding.imageView;
            Utils2.loadImageUrl(imageView2, bridgeArticleItem.heroUrl);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article, viewGroup, false);
            // id is set before each lookup, so a missing child is reported by its own ID. The
            // barrier is required but is not kept in the binding.
            int id = R.id.content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content);
            if (constraintLayout != null) {
                id = R.id.dateTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dateTextView);
                if (textView != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                    if (imageView != null) {
                        id = R.id.imageViewBottomBarrier;
                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.imageViewBottomBarrier);
                        if (barrier != null) {
                            id = R.id.titleTextView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                            if (textView2 != null) {
                                id = R.id.videoPlayImage;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.videoPlayImage);
                                if (imageView2 != null) {
                                    return new ArticleItemViewHolder(new CardBinding((CardView) view, constraintLayout, textView, imageView, textView2, imageView2));
                                }
                            }
                        }
                    }
                }
            }
            // Example: if videoPlayImage is absent, every earlier lookup succeeded and the message
            // names R.id.videoPlayImage.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else if (viewType == 2) {
            // Type 2 is the LoadingItem row; the layout's root is a ProgressBar, which is wrapped
            // directly in the binding.
            View loadMoreView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_load_more, viewGroup, false);
            if (loadMoreView != null) {
                return new ProgressViewHolder(new ProgressBinding((ProgressBar) loadMoreView, 0));
            }
            throw new NullPointerException("rootView");
        } else {
            // Any other type means an item class this adapter cannot draw.
            throw new UnsupportedOperationException("Unknown ViewType");
        }
    }

    /**
     * Type 0 makes two rows the same item when their FeedItem keys match, so the LOADING row keeps
     * one identity across updates.
     */
    public static final FeedItemDiffCallback diffCallback = new FeedItemDiffCallback(0);
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
}
