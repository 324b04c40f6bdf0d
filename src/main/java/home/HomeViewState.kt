package home

import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import resource.ArticleState

/**
 * What the home screen shows: the load status, the picked fixture, the news articles and the
 * campaign blocks by tag (home1..home3). A part is null until it has been loaded.
 */
data class HomeViewState(
    val status: ArticleState<Any?>?,
    val fixture: CricketFixture?,
    val articles: List<*>?,
    val campaigns: Map<*, *>?,
    val error: Throwable?,
)
