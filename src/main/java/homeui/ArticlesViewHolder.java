/*
 * The holder owns one CarouselAdapter, which the constructor sets on the row's RecyclerView. A tap
 * on childGroup runs the allNewsClicked callback through ClickHandler. bind wraps each article in
 * a CarouselArticleItem that shares one click function. That function posts a
 * SingleArticleScreenEvent with the article's id on EventConstants.events.
 */
package homeui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.article2.CarouselAdapter;
import app.article2.CarouselArticleItem;
import app.bridge.BridgeArticleItem;
import app.events3.EventConstants;
import app.events3.SingleArticleScreenEvent;
import app.home.ui.ClickHandler;
import app.ui.binding2.LinearBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The home news row: a heading that opens all news over a horizontal carousel of article cards;
 * a card opens its article.
 */
public final class ArticlesViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultId = 0;

    public final LinearBinding binding;

    public final CarouselAdapter adapter = new CarouselAdapter();

    /**
     * An article whose id is null posts nothing, so tapping its card does nothing.
     */
    private final Function1 onNewsClicked = article -> {
        String id = ((BridgeArticleItem) article).id;
        if (id != null) {
            EventConstants.events.onNext(new SingleArticleScreenEvent(id));
        }
        return Unit.INSTANCE;
    };

    public ArticlesViewHolder(LinearBinding binding, Function0 allNewsClicked) {
        super(binding.getRoot());
        this.binding = binding;
        binding.childGroup.setOnClickListener(new ClickHandler(allNewsClicked, 3));
        RecyclerView recyclerView = (RecyclerView) binding.view;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the order from
        // reversing, which gives the side-scrolling carousel.
        recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), 0, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every element must be a BridgeArticleItem or the cast throws. An empty list clears the
     * carousel, and each call replaces the whole list.
     */
    public void bind(List articleList) {
        ArrayList items = new ArrayList(articleList.size());
        for (Object article : articleList) {
            items.add(new CarouselArticleItem((BridgeArticleItem) article, onNewsClicked));
        }
        adapter.submitList(items);
    }
}
