/*
 * Carousel entry wrapping a bridge article and its click callback, keyed by the article id or a
 * random UUID when the id is null.
 */
package app.article2;

import java.util.UUID;

import app.bridge.BridgeArticleItem;
import kotlin.jvm.functions.Function1;

public final class CarouselArticleItem extends CarouselItem {
    public final BridgeArticleItem article;
    public final Function1 onNewsClicked;

    public CarouselArticleItem(BridgeArticleItem bridgeArticleItem, Function1 onNewsClicked) {
        super(bridgeArticleItem.id != null ? bridgeArticleItem.id : UUID.randomUUID().toString());
        this.article = bridgeArticleItem;
        this.onNewsClicked = onNewsClicked;
    }
}
