/*
 * Wraps a ContentBlockView as a RecyclerView row and keeps it in a typed field, so binders need no
 * cast.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticleAdapterViewHolder extends RecyclerView.ViewHolder {

  public final ContentBlockView adapter;

  public ArticleAdapterViewHolder(ContentBlockView view) {
    super(view);
    this.adapter = view;
  }
}
