/*
 * Immutable value pairing the current article state with whether the load-more indicator shows,
 * compared by both fields.
 */
package app.flow.error;

import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;

public final class ViewState {
    public final ArticleState articles;
    public final boolean showLoadMoreIndicator;

    public ViewState(ArticleState articleState, boolean z) {
        this.articles = articleState;
        this.showLoadMoreIndicator = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState)obj;
        // Null-safe comparison, so two states with null articles are equal when their flags match.
        if (!Intrinsics.areEqual(this.articles, viewState.articles)) {
            return false;
        }
        return this.showLoadMoreIndicator == viewState.showLoadMoreIndicator;
    }

    @Override
    public final int hashCode() {
        ArticleState articleState = this.articles;
        // The hash is 31 times the articles hash, or 0 when null, plus 1 when the indicator shows:
        // null articles with the flag true give 1.
        int iHashCode = (articleState == null ? 0 : articleState.hashCode()) * 31;
        int z = this.showLoadMoreIndicator ? 1 : 0;
        return iHashCode + (z != 0 ? 1 : z);
    }

    @Override
    public final String toString() {
        return "ViewState(articles=" + this.articles + ", showLoadMoreIndicator=" + this.showLoadMoreIndicator + ")";
    }
}
