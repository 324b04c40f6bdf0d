package app.article

class ArticleIdLambda(
  val fragmentReceiver: ArticleFragment,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any {
    // Kind 0 returns the id String; any other kind reloads and returns Unit.
    return when (kind) {
      // Reads the article id passed in the fragment's arguments
      0 -> {
        val result = fragmentReceiver.requireArguments().getString("ARTICLE_ID_KEY")
        // A missing ARTICLE_ID_KEY argument fails here rather than yielding null.
        result ?: throw IllegalArgumentException("Required value was null.")
      }
      // Reloads the article, forcing a refresh
      else -> {
        fragmentReceiver.viewModel.loadArticle(fragmentReceiver.articleId, true)
        Unit
      }
    }
  }
}
