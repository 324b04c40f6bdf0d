/*
 * A PollEvent wrapping one required Article, with equality, hash and text all taken from that
 * article alone.
 */
package events;

import com.cysanix.bridge.core.domain.models.Article;
import kotlin.jvm.internal.Intrinsics;

public final class ShareArticleEvent extends PollEvent {
    public final Article article;

    public ShareArticleEvent(Article article) {
        super();
        // Throws on null, so hashCode can call article.hashCode() directly.
        Intrinsics.checkNotNullParameter(article, "article");
        this.article = article;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareArticleEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.article, ((ShareArticleEvent) other).article)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.article.hashCode();
    }

    public final String toString() {
        return "ShareArticleEvent(article=" + this.article + ")";
    }
}
