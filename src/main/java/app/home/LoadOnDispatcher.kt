package app.home

import com.cysanix.hampshire.features.home.HomeViewModel
import home.HomeViewState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the parts of the home feed side by side (campaign blocks, news articles of the category,
 * the fixture) and joins them into one state.
 */
class LoadOnDispatcher(
    private val viewModel: HomeViewModel,
    private val categoryId: String,
    continuation: Continuation<*>?,
) : suspend () -> HomeViewState {

    override suspend fun invoke(): HomeViewState = coroutineScope {
        val campaigns = async { viewModel.loadHomeContent() }
        val articles = async { viewModel.loadArticles(categoryId) }
        val fixture = async { viewModel.loadFixture() }
        HomeViewState(null, fixture.await(), articles.await() as List<*>, campaigns.await(), null)
    }
}
