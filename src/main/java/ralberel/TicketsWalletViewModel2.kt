/*
 * Holds ticket wallet state for the UI as LiveData. Tickets given to onTicketsLoaded are stored,
 * then grouped into events by source system and event id, split into upcoming and expired, and
 * sorted. When season tickets are supported, a coroutine puts membership entries in front of them
 * before the list is posted to eventsLiveData. loadTickets starts a load by requesting an auth
 * token and passing the outcome to RalbeRelCallback instances built with the database.
 */
package ralberel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.clientconfig.CoroutineErrorHandlers
import app.clientconfig.TicketingSdk
import app.ui3.DisposableViewModel
import android.content.Context
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import ticketing.TicketsWalletRepository
import datasource.MembershipDataSource

class TicketsWalletViewModel2(
    @JvmField val ticketsWalletRepo: TicketsWalletRepository,
    @JvmField val membershipDataSource: MembershipDataSource,
    @JvmField val ioScheduler: Scheduler,
    @JvmField val mainScheduler: Scheduler
) : DisposableViewModel() {
    // The tickets last loaded (from the server or the stored copy) and whether loading failed.
    @JvmField val tickets = MutableLiveData<List<RalbeRelSingleTicketData>>()
    @JvmField val error = MutableLiveData<Boolean>()

    @JvmField val eventsLiveData = MutableLiveData<List<RalbeRelEventData>>()
    val statusLiveData = MutableLiveData<LoadState>()
    @JvmField val buyUrlLiveData = MutableLiveData<String>()

    /**
     * Only the latest grouping run should publish: each groupTickets call cancels the previous
     * job, so an older result cannot overwrite a newer one.
     */
    private var groupJob: Job? = null

    fun onTicketsLoaded(tickets: List<RalbeRelSingleTicketData>) {
        this.tickets.value = tickets
        groupTickets(tickets)
    }

    fun postBuyUrl() {
        buyUrlLiveData.value = TicketingSdk.buyUrl
    }

    /**
     * For example, tickets A and B for source X event 1 and ticket C for source Y event 2 give two
     * events, the first with count text "x2" and tickets [A, B]. First-seen order is kept until
     * sorting.
     */
    fun groupTickets(tickets: List<RalbeRelSingleTicketData>) {
        val events = mutableListOf<RalbeRelEventData>()
        val types = arrayListOf<String>()
        tickets.forEach {
            if (it.sourceSystem != null && !types.contains(it.sourceSystem))
                types.add(it.sourceSystem!!)
        }
        types.forEach { type ->
            val ticketsByType = tickets.filter { it.sourceSystem == type }
            val eventIds = arrayListOf<String>()

            ticketsByType.forEach {
                if (it.sourceSystemEventId != null && !eventIds.contains(it.sourceSystemEventId))
                    eventIds.add(it.sourceSystemEventId!!)
            }

            eventIds.forEach single@{ eventId ->
                val ticketsForEvent = ticketsByType.filter {
                    it.sourceSystemEventId == eventId
                }

                // Only the first ticket's startDate is checked; if it is null, the whole event is
                // left out.
                if (ticketsForEvent[0].startDate == null) return@single

                val eventDate = Calendar.getInstance().apply {
                    time = ticketsForEvent[0].startDate!!
                    // An event counts as expired only a full day after its start: one starting at
                    // 10:00 expires after 10:00 the next day.
                    add(Calendar.HOUR_OF_DAY, 24)
                }

                val currentDate = Calendar.getInstance().apply {
                    time = Date()
                }

                events.add(
                    RalbeRelEventData(
                        ticketsForEvent[0].eventName ?: "",
                        ticketsForEvent[0].sourceSystemEventId ?: "",
                        ticketsForEvent[0].startDate,
                        ticketsForEvent[0].startDate?.let {
                            // The default locale is used.
                            SimpleDateFormat("dd MMMM yyyy, hh:mm a").format(it)
                        },
                        ticketsForEvent[0].sourceSystemVenueName,
                        ticketsForEvent.toTypedArray(),
                        "x${ticketsForEvent.size}",
                        eventDate.before(currentDate)
                    )
                )
            }
        }

        val futureEvents = events.filter { !it.expired }.sortedWith(TicketComparator.EventsComparator)
        val expiredEvents = events.filter { it.expired }.sortedWith(TicketComparator.ExpiredEventsComparator)

        // toMutableSet keeps insertion order, so upcoming events come before expired ones; the set
        // union drops any element equal to one already present.
        val allEvents = (futureEvents.toMutableSet() + expiredEvents).toMutableList()

        groupJob?.cancel()
        groupJob = viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandlers.exceptionHandler) {
            if (TicketingSdk.supportSeasonTickets) {
                // Failures while fetching season tickets are ignored; the other events are still shown
                runCatching {
                    val token = TicketingSdk.authTokenHandler.invoke().await()
                    val result = membershipDataSource.fetchConfigList(token)
                    result?.let {
                        // Membership entries go in at index 0, ahead of every ticket event.
                        allEvents.addAll(0, it)
                    }
                }
            }

            // LiveData.value must be set on the main thread, so the result is switched back from
            // the IO dispatcher.
            withContext(Dispatchers.Main) {
                eventsLiveData.value = allEvents
            }
        }
    }

    fun loadTickets(context: Context) {
        // If no database instance is returned, nothing is loaded and no LiveData changes; success
        // and error go to RalbeRelCallback with modes 0 and 1.
        RalbeRelTicketDatabase.getInstance(context)?.let { db ->
            TicketingSdk.authTokenHandler.invoke()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    RalbeRelCallback(this@TicketsWalletViewModel2, db, 0),
                    RalbeRelCallback(this@TicketsWalletViewModel2, db, 1)
                )
        }
    }
}
