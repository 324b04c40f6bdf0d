/*
 * Runs one of several small behaviours picked by the integer kind, with receiver and extra as
 * untyped arguments that each branch casts to the types it expects. invoke sends kind 17 to
 * buildItems, which turns loaded article data into list items, and sends kinds 13 to 15 and 18 to
 * 21 to invokeCase, returning Unit. Any other kind returns null. invokeCase does work for its side
 * effects: it steps a Compose counter, acts on a poll's state, sets a form field, assigns a
 * tracking event, fills a map selection panel, registers a deep-link handler, or starts a ticket
 * load. A receiver or extra whose type does not match its kind fails with ClassCastException at
 * the cast.
 */
package app.lambdas

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.flow.error.ArticleEventHandler
import app.flow.error.BridgeArticlesFragment
import app.flow.error.ViewState
import app.article2.ArticleItem
import app.article2.LoadingItem
import poll.BridgeEvents
import poll.PollState
import app.bridge.poll.EmitDismissCoroutine
import app.bridge.poll.ReloadAfterDelayCoroutine
import app.bridge.poll.ShareTextBuilder
import app.bridge.poll.VoteOnPollCoroutine
import app.bridge.BridgeArticleItem
import app.clientconfig.CoroutineErrorHandlers
import app.clientconfig.TicketingSdk
import app.di.Injection
import app.forms.InputFieldState
import app.maps.MapUiFragment
import app.tickets.loadTicket
import app.tickets.TicketFragment
import app.article.ArticleScreenTrackingEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import com.cysanix.fs.auth.ui.common.AddressFormView
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel
import com.cysanix.maps.core.data.models.Poi
import com.cysanix.maps.core.data.models.PoiCategory
import events.SharePollEvent
import java.text.BreakIterator
import java.time.Duration
import java.util.Locale
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements a no-argument function, so an instance can be passed
 * wherever a () -> Any? is expected.
 */
class TaggedLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 17 maps articles to list items.
     */
    fun buildItems(): List<Any?> {
        // One shared empty list serves both as the fallback for missing article data and as the
        // result for every other kind.
        val emptyList = emptyList<Any?>()
        when (kind) {
            17 -> {
                val input = receiver as ViewState
                // Null articles or null data give an empty list, so the output can then hold at
                // most the loading item.
                val raw = (input.articles?.data as List<*>?) ?: emptyList
                val host = extra as BridgeArticlesFragment
                // A single handler instance is shared by every item built in this call.
                val eventHandler = ArticleEventHandler(host, 1)
                val output = ArrayList<Any?>()
                val mapped = ArrayList<Any?>(raw.size)
                for (item in raw) {
                    mapped.add(ArticleItem(item as BridgeArticleItem, eventHandler))
                }
                output.addAll(mapped)
                // The loading item is appended after all articles, so it is always last; for
                // example, three articles with the indicator on give four items.
                if (input.showLoadMoreIndicator) {
                    output.add(LoadingItem.INSTANCE)
                }
                return output
            }
            // Kind 23 is a library role, in TaggedLambdaLibraryCopies.
            else -> return emptyList
        }
    }

    /**
     * Kinds 13 to 15 and 18 to 21 run for side effects and return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            13, 14, 15 -> {
                invokeCase()
                return Unit
            }
            17 -> return buildItems()
            18, 19, 20, 21 -> {
                invokeCase()
                return Unit
            }
            // Kinds 0 to 12, 16 and 22 and above are library roles, in TaggedLambdaLibraryCopies.
            else -> return null
        }
    }

    fun invokeCase() {
        when (kind) {
            13 -> {
                // For example, a value of 2 with a three-element array gives (2 + 1) % 3 = 0, so
                // the index wraps to the start; an empty array makes the remainder throw
                // ArithmeticException.
                val counter = receiver as androidx.compose.runtime.MutableState<Any?>
                // cycles through the indices of the given array
                counter.value = ((counter.value as Number).toInt() + 1) % (extra as Array<*>).size
            }
            14 -> {
                val vm = receiver as BridgePollViewModel
                val ctx = extra as Context
                val shareTextBuilder = ShareTextBuilder(ctx)
                // The state is read here and read again inside branches, so a branch can see a
                // newer value than this snapshot.
                val pollState = vm.state.value.state
                val currentPoll: ContentBlock.PollBlock? = vm.state.value.block
                val blockShowShare = currentPoll?.showShareButton == true
                val dispatchers = vm.dispatchers

                // The branches depend on ordinal, so reordering PollState constants changes which
                // branch runs.
                when (pollState.ordinal) {
                    4, 5 -> {
                        val selectedOption = vm.state.value.selectedOption
                        val poll = vm.state.value.block
                        // True only when the poll is non-null and at least one option has a
                        // post-vote message.
                        val hasPostVoteConfigs = poll?.options?.any { it.postVoteMessage != null } == true
                        val isOpenAndShowsResults = vm.state.value.state.showResults()
                        // The vote runs on the IO dispatcher in viewModelScope, so it is cancelled
                        // when the view model is cleared.
                        vm.viewModelScope.launch(
                            dispatchers.ioDispatcher,
                        ) { VoteOnPollCoroutine(poll, selectedOption, vm, hasPostVoteConfigs, isOpenAndShowsResults).vote() }
                    }
                    2 -> {
                        // This retries until the compare-and-set succeeds, so an update made
                        // between the read and the write is not overwritten; copy keeps every
                        // other field of the old value.
                        while (true) {
                            val oldState = vm.mutableState
                            val old = oldState.value
                            val nextState = old.copy(state = PollState.OPEN_HIDE_RESULTS_HAS_VOTED)
                            if (oldState.compareAndSet(old, nextState)) break
                        }
                    }
                    1 -> {
                        vm.viewModelScope.launch(
                            dispatchers.ioDispatcher,
                        ) { ReloadAfterDelayCoroutine(vm).reload() }
                    }
                    6, 7, 8, 9 -> {
                        // blockShowShare was taken from the snapshot at the start, and the poll is
                        // then read again, so a null block at this point does nothing.
                        if (blockShowShare) {
                            val poll = vm.state.value.block
                            if (poll != null) {
                                // A null label becomes an empty string, and the builder's result
                                // is cast to String.
                                val shareLabel = shareTextBuilder.invoke(poll.label?.trim() ?: "") as String
                                BridgeEvents.dispatchEvent(SharePollEvent(poll, shareLabel))
                            }
                        } else {
                            // With no dispatcher given, this runs in viewModelScope's own context.
                            vm.viewModelScope.launch { EmitDismissCoroutine(vm).emit() }
                        }
                    }
                    else -> {
                        // Ordinals 0 and 3, and any above 9, also dismiss.
                        vm.viewModelScope.launch { EmitDismissCoroutine(vm).emit() }
                    }
                }
            }
            15 -> (receiver as InputFieldState).text.value = extra as String
            18 -> {
                val vm = receiver as BridgeArticleViewModel
                val id = extra as String
                // The tracking event starts with a zero duration and a null second field.
                val duration = Duration.ZERO
                vm.eventHandler = ArticleScreenTrackingEvent(id, null, duration)
            }
            19 -> {
                val poi = receiver as Poi?
                val mapsView = extra as MapUiFragment
                // A null poi skips the panel update, but the sheet state is still set below.
                if (poi != null) {
                    (mapsView.requireView().findViewById<View>(R.id.ic_maps_selected_text) as TextView).setText(poi.name?.get("en"))
                    (mapsView.requireView().findViewById<View>(R.id.ic_maps_selected_description) as TextView).setText(poi.description?.get("en"))
                    // With no category, the icon and background from the previous selection stay
                    // as they were.
                    val category: PoiCategory? = poi.category
                    if (category != null) {
                        val selectedIcon = mapsView.requireView().findViewById<View>(R.id.ic_maps_selected_icon) as ImageView
                        selectedIcon.setImageResource(category.icon)
                        // This is the same icon view looked up again, so the background goes
                        // behind the icon.
                        val backgroundRes: View = mapsView.requireView().findViewById<View>(R.id.ic_maps_selected_icon) as ImageView
                        // A null custom background falls back to filterPanelUnselectedBackground.
                        val bgRes = category.customPanelIconBackground as Number?
                        backgroundRes.setBackgroundResource(
                            bgRes?.toInt() ?: category.filterPanelUnselectedBackground,
                        )
                    }
                }
                // The sheet is open exactly when a poi is selected.
                mapsView.setSheetState(poi != null)
            }
            20 -> {
                val deeplink = receiver as String
                // The handler receives a JSONObject when the deep link is handled.
                val handler = extra as (org.json.JSONObject) -> Unit
                Injection.notificationHelper.registerLegacyDeepLink(deeplink, handler)
            }
            else -> {
                // As invoke routes it, only kind 21 reaches this branch.
                val viewModel = (receiver as TicketFragment).viewModel
                val id = extra as String
                // The load runs on the main dispatcher, and the exception handler in the context
                // receives any exception that loadTicket does not catch.
                val dispatchers = TicketingSdk.dispatchers
                viewModel.viewModelScope.launch(
                    dispatchers.mainDispatcher + CoroutineErrorHandlers.exceptionHandler,
                ) { loadTicket(dispatchers, viewModel, id) }
            }
        }
    }
}
