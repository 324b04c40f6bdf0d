/*
 * Forwards a view click to a Kotlin callback, passing the article captured at construction. The
 * variant field picks a switch branch, but both branches make the same call.
 */
package app.adapters;

import android.view.View;

import app.bridge.BridgeArticleItem;
import kotlin.jvm.functions.Function1;

public final class NewsArticleClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 onNewsClicked;
    public final BridgeArticleItem article;

    public NewsArticleClickListener(Function1 onNewsClicked, BridgeArticleItem article, int variant) {
        this.variant = variant;
        this.onNewsClicked = onNewsClicked;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.variant;
        BridgeArticleItem bridgeArticleItem = this.article;
        final Function1 callback = this.onNewsClicked;
        // Every variant value, unknown ones included, ends in exactly one callback invocation with
        // the stored article.
        switch (i) {
            case 0: {
                callback.invoke(bridgeArticleItem);
                break;
            }
            default: {
                int type = ArticleItemViewHolder.TYPE;
                callback.invoke(bridgeArticleItem);
                break;
            }
        }
    }
}
