/*
 * A PollEvent carrying an Article and a client id, both required; equality, hashing and toString
 * cover the pair, article first.
 */
package events;

import com.cysanix.bridge.core.domain.models.Article;
import kotlin.jvm.internal.Intrinsics;

public final class ViewArticleEvent extends PollEvent {
    public final Article article;
    public final String clientId;

    /**
     * The constructor takes clientId first, while the fields, equals and toString list article
     * first, so callers must mind the argument order.
     */
    public ViewArticleEvent(String clientId, Article article) {
        super();
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.article = article;
        this.clientId = clientId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewArticleEvent)) {
            return false;
        }
        ViewArticleEvent viewArticleEvent = (ViewArticleEvent) other;
        if (!Intrinsics.areEqual(this.article, viewArticleEvent.article)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, viewArticleEvent.clientId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Matches equals: 31 * article hash + clientId hash. Example: hashes 2 and 5 give 67.
        return this.clientId.hashCode() + (this.article.hashCode() * 31);
    }

    public final String toString() {
        return "ViewArticleEvent(article=" + this.article + ", clientId=" + this.clientId + ")";
    }
}
