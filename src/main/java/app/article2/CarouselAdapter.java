/*
 * Binds CarouselItem lists to article card views. Lists are diffed by the shared diffCallback,
 * which matches rows by key. getItemViewType reports each row's view type. onCreateViewHolder
 * inflates the carousel card layout and gathers its four children into a CarouselCardBinding.
 * onBindViewHolder fills that binding with the article's title, date and hero image and wires up
 * the click callback.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.adapters.ArticleCardViewHolder;
import app.adapters.NewsArticleClickListener;
import binding.CarouselCardBinding;
import app.bridge.BridgeArticleItem;
import java.text.SimpleDateFormat;
import app.util3.Utils2;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class CarouselAdapter extends ListAdapter {

    public CarouselAdapter() {
        // Every adapter shares one single-thread executor, so list diffs run off the main thread
        // one at a time.
        super(new AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
    }

    @Override
    public int getItemViewType(int position) {
        // CarouselItem fixes viewType at 1, so this always returns 1 and only the card holder is
        // ever created.
        return ((CarouselItem) getItem(position)).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CarouselItem carouselItem = (CarouselItem) getItem(position);
        // Only CarouselArticleItem rows are filled in; any other CarouselItem subclass is left as
        // created.
        if (carouselItem instanceof CarouselArticleItem) {
            CarouselArticleItem carouselArticleItem = (CarouselArticleItem) carouselItem;
            ArticleCardViewHolder articleCardViewHolder = (ArticleCardViewHolder) viewHolder;
            BridgeArticleItem bridgeArticleItem = carouselArticleItem.article;
            Function1 onNewsClicked = carouselArticleItem.onNewsClicked;
            CarouselCardBinding carouselCardBinding = articleCardViewHolder.binding;
            ((TextView) carouselCardBinding.titleTextView).setText(bridgeArticleItem.title);
            ((TextView) carouselCardBinding.dateTextView).setText(bridgeArticleItem.date != null ? new SimpleDateFormat("EEEE d MMM").format(bridgeArticleItem.date) : null);
            // The listener captures the item's callback and this article; the last argument is 0
            // here, where FeedAdapter passes 1.
            NewsArticleClickListener newsArticleClickListener = new NewsArticleClickListener(onNewsClicked, bridgeArticleItem, 0);
            carouselCardBinding.content.setOnClickListener(newsArticleClickListener);
            ImageView imageView = carouselCardBinding.imageView;
            // Everything is bound on every call, so a recycled card gets this article's text,
            // image and listener in place of the previous row's.
            Utils2.loadImageUrl(imageView, bridgeArticleItem.heroUrl);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 1 is rejected; the carousel has just the one card type.
        if (viewType != 1) {
            throw new UnsupportedOperationException("Unknown ViewType");
        }
        int viewHolderType = ArticleCardViewHolder.TYPE;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_carousel_article, viewGroup, false);
        // id is set before each lookup, so on a miss it still holds the ID of the child that was
        // not found.
        int id = R.id.content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content);
        if (constraintLayout != null) {
            id = R.id.dateTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dateTextView);
            if (textView != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                if (imageView != null) {
                    id = R.id.titleTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                    if (textView2 != null) {
                        // The inflated root is the CardView itself, and all four children must
                        // exist before the binding is built.
                        return new ArticleCardViewHolder(new CarouselCardBinding((CardView) view, constraintLayout, textView, imageView, textView2));
                    }
                }
            }
        }
        // Example: if imageView is absent, id was last set to R.id.imageView and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Type 1 makes two rows the same item when their CarouselItem keys match, and unchanged when
     * they are equal.
     */
    public static final FeedItemDiffCallback diffCallback = new FeedItemDiffCallback(1);
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
}
