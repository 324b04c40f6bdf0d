package app.flow.error

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArticleState>.emitLoading(articles: ArrayList<ArticleModel>) {
    // The loading state carries the given articles and no error message.
    this.emit(
        ArticleState(
            status = ArticleStatus.LOADING,
            data = articles,
            errorMessage = null
        )
    )
}
