/*
 * An immutable holder of one ArticleState for the article screen's state flow. equals and hashCode
 * compare only that state, and a null state hashes to 0, so flow updates with an equal state
 * compare as equal.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;

public final class ArticleViewState {

  public final ArticleState article;

  public ArticleViewState(ArticleState article) {
    this.article = article;
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ArticleViewState)) return false;
    ArticleViewState other = (ArticleViewState) obj;
    if (!Intrinsics.areEqual(article, other.article)) return false;
    return true;
  }

  public final int hashCode() {
    ArticleState article = this.article;
    return article == null ? 0 : article.hashCode();
  }

  public final String toString() {
    return "ViewState(article=" + article + ")";
  }
}
