/*
 * Loads one article as a flow of ArticleState values and publishes them as ArticleViewState
 * through a StateFlow. loadArticle emits loading first, runs the load through ArticleFlowCollector
 * and LoadArticleScope with this view model, and turns a failure into an emission via
 * CatchErrorEmitter. Unless force is set, the flow is debounced through Utils2 before
 * ArticleStateCollector applies each value in viewModelScope.
 */
package com.cysanix.hampshire.features.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.article.ArticleScreenTrackingEvent
import app.article.ArticleViewState
import app.article.ArticleFlowCollector
import app.article.LoadingEmitter
import app.article.LoadArticleScope
import app.article.ArticleStateCollector
import app.bridge2.BridgeScope
import app.flow.error.CatchErrorEmitter
import app.ui3.CoroutineDispatchers
import app.util3.Utils2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import resource.ArticleState

class BridgeArticleViewModel(
    val dispatchers: CoroutineDispatchers,
    val repository: BridgeScope,
    val articleId: String
) : ViewModel() {

    @JvmField val mutableState = MutableStateFlow(ArticleViewState(null))
    val state: StateFlow<ArticleViewState> = mutableState.asStateFlow()

    @JvmField var eventHandler: ArticleScreenTrackingEvent? = null

    fun loadArticle(articleId: String, force: Boolean) {
        // Read once before loading and passed to both the loading and the error emitters.
        val article = state.value.article?.data

        val articleFlow = flow<ArticleState<Any?>> {
            // Uses the articleId parameter, not the constructor property of the same name.
            with(ArticleFlowCollector) { collectArticle { LoadArticleScope.loadArticle(this@BridgeArticleViewModel, articleId) } }
        }
            .onStart { with(LoadingEmitter) { emitLoading(article) } }
            .catch(CatchErrorEmitter(article, null, 1))
        (if (force) articleFlow else Utils2.debounceFlow(articleFlow))
            .onEach(ArticleStateCollector(this, null) as suspend (ArticleState<Any?>) -> Unit)
            .launchIn(viewModelScope)
    }
}
