/*
 * A ParamEvent carrying one article id string, compared and hashed by that string alone. Two
 * events for the same id are equal.
 */
package app.events3;

import kotlin.jvm.internal.Intrinsics;

public final class SingleArticleScreenEvent extends ParamEvent {
    public final String articleId;

    public SingleArticleScreenEvent(String articleId) {
        super();

        // Kotlin's check throws for a null id, and the field is final, so equals and hashCode
        // never see null.
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
    }

    @Override
    public final String toString() {
        return "SingleArticleScreenEvent(" +
                "articleId=" + articleId +
                ')';
    }

    @Override
    public final int hashCode() {
        return articleId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SingleArticleScreenEvent))
            return false;

        SingleArticleScreenEvent other = (SingleArticleScreenEvent)o;

        if (!Intrinsics.areEqual(this.articleId, other.articleId))
            return false;

        return true;
    }
}
