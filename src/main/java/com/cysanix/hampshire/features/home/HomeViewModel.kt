/*
 * Drives the home screen by publishing HomeViewState through a StateFlow. loadHomeFeed records the
 * requested value so refreshJob can repeat it. It then cancels any previous collection and starts
 * a debounced flow that emits loading, runs the load through LoadOnDispatcher and
 * MappedStateCollector, turns errors into an emission via CatchErrorEmitter, and applies each
 * result through ApplyResultState. Internal suspend loaders fetch campaign blocks, CMS articles
 * and one cricket fixture.
 */
package com.cysanix.hampshire.features.home

import app.article2.ArticleMapper
import app.cricket.CricketCore
import app.bridge.TableFilter
import app.bridge.TableFilterList
import app.bridge2.BridgeRepository
import app.bridge2.BridgeScope
import app.bridge2.CampaignBlockLoader
import app.bridge2.CmsArticlesLoader
import app.events3.EventConstants
import app.flow.error.CatchErrorEmitter
import app.home.ApplyResultState
import home.HomeViewState
import app.home.LoadOnDispatcher
import home.LoadingEmitter
import app.home.MappedStateCollector
import app.ui3.CoroutineDispatchers
import app.ui3.DisposableViewModel
import app.util3.Utils2
import sports.fixtures.FixturesService

import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus

import java.io.Serializable
import java.time.Instant
import java.time.ZoneId
import java.time.LocalDateTime
import java.util.Locale
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class HomeViewModel(
    private val navigator: EventConstants,
    private val dispatchers: CoroutineDispatchers,
    private val teamSlug: String,
    val teamId: Int,
    private val homeRepository: BridgeScope,
    private val articleRepository: BridgeScope,
    private val cricketFixturesDataSource: FixturesService<*, *, *>,
    private val venueId: Int
) : DisposableViewModel() {

    internal val mutableState = MutableStateFlow(HomeViewState(null, null, null, null, null))
    val state: StateFlow<HomeViewState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents

    /**
     * One-off events for the screen; only ShowError is shown (as a snackbar).
     */
    sealed class Event {
        object ShowError : Event()
    }

    private var isRefreshing = false
    private var refreshJob: Job? = null

    private var feedCategoryId: String? = null

    /**
     * Pull-to-refresh: loads the last requested feed again; before any load it does nothing.
     */
    fun refreshJob() {
        feedCategoryId?.let { loadHomeFeed(it) }
    }

    fun loadHomeFeed(eventMap: String) {
        feedCategoryId = eventMap

        // Cancelling the earlier job stops a slower earlier load from overwriting newer state.
        refreshJob?.cancel()
        refreshJob = Utils2.debounceFlow(
            flow(MappedStateCollector(LoadOnDispatcher(this, eventMap, null), null))
                .onStart(LoadingEmitter(null, null))
                .catch(CatchErrorEmitter(null, null, 2))
        )
            .onEach(ApplyResultState(this, null))
            .launchIn(viewModelScope)
    }
    /**
     * Requests the fixed block ids home1, home2 and home3 for the team slug and the device
     * language, on the repository's IO dispatcher.
     */
    internal suspend fun loadHomeContent(): Map<*, *> {
        // Falls back to an empty map when the campaign blocks can't be loaded
        return runCatching {
            withContext(homeRepository.dispatchers.ioDispatcher) {
                CampaignBlockLoader(BridgeRepository(homeRepository.bridgeDataSource, homeRepository.dispatchers), listOf("home1", "home2", "home3"), teamSlug, Locale.getDefault().language)()
            }
        }.getOrDefault(emptyMap<Any?, Any?>())
    }

    /**
     * Unlike loadHomeContent, failures here reach the caller. Each result is mapped through
     * ArticleMapper.
     */
    internal suspend fun loadArticles(query: String): Serializable {
        val articles = withContext(articleRepository.dispatchers.ioDispatcher) {
            CmsArticlesLoader(BridgeRepository(articleRepository.bridgeDataSource, articleRepository.dispatchers), null, teamSlug, query, null, 0, 10)()
        }
        return articles.map { ArticleMapper.toArticleModel(it) } as ArrayList<*>
    }

    /**
     * The team's fixtures from a week back, by date; pickFixture chooses the one shown. A failed
     * load shows no fixture.
     */
    internal suspend fun loadFixture(): CricketFixture? = runCatching {
        // For example, teamId 42 gives [{"teamId":42}], which is URL-encoded as UTF-8 before it is
        // sent.
        val filter = URLEncoder.encode(JSONArray().put(JSONObject().put("teamId", teamId)).toString(), "utf-8")
        // The service is declared with wildcards, so it is cast to read CricketFixture results.
        @Suppress("UNCHECKED_CAST")
        val fixtures = (cricketFixturesDataSource as FixturesService<CricketFixture, *, *>)
            .getFixtures(filter, 20, "date", LocalDateTime.now().minusDays(7), null, CricketCore.config.dataProvider)
        pickFixture(fixtures)
    }.getOrNull()

    /**
     * Gives the same competition ids as getCricketTeamIds.
     */
    fun tableFilterIds(): List<Int> = getCricketTeamIds()

    companion object {
        /**
         * The competition ids of the table filters, which the standings screen offers.
         */
        @JvmStatic
        fun getCricketTeamIds(): ArrayList<Int> = ArrayList((TableFilterList.FILTERS as List<TableFilter>).map { it.compId })
    }

    /**
     * Picks by priority: a lone fixture, then a live one, preferring the team's. Next comes a
     * result whose match days include now, then an upcoming one, preferring the team's, and
     * finally the first of any. An empty list falls through every branch to null.
     */
    private fun pickFixture(
        fixtures: List<CricketFixture>,
    ): CricketFixture? = when {
        fixtures.size == 1 -> {
            fixtures[0]
        }
        else -> {

            // Checks for a live fixture involving the team
            findTeamFixture(fixtures.filter {
                it.status == CricketFixtureStatus.LIVE
            }) ?:

            // Checks for a result fixture whose days span the current time
            fixtures.filter { it.status == CricketFixtureStatus.RESULT }.firstOrNull { fixture ->
                fixture.date?.let { date ->
                    val dateTime = Instant.parse(date).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val dateStart = dateTime.toLocalDate().atStartOfDay()

                    // The window runs in the system time zone. With maxDays 3, a result starting
                    // on day D counts from midnight of D until 23:59:59.999999999 of D+2. A
                    // missing maxDays counts as one day, and a missing date never matches.
                    val dateEnd = dateTime
                        .withHour(23)
                        .withMinute(59)
                        .withSecond(59)
                        .withNano(999999999)
                        .plusDays((fixture.maxDays ?: 1).toLong() - 1)

                    LocalDateTime.now().isAfter(dateStart) &&
                            LocalDateTime.now().isBefore(dateEnd)
                } ?: false
            } ?:

            // Checks upcoming fixtures involving the team
            findTeamFixture(fixtures.filter {
                it.status == CricketFixtureStatus.FIXTURE
            }) ?: fixtures.firstOrNull()
        }
    }

    /**
     * Prefers a fixture where the team is home or away, and otherwise takes the first in the list.
     * It returns null only when the list is empty.
     */
    private fun findTeamFixture(fixtures: List<CricketFixture>): CricketFixture? {
        return fixtures.firstOrNull {
            it.homeTeam?.id == teamId || it.awayTeam?.id == teamId
        } ?: fixtures.firstOrNull()
    }
}
