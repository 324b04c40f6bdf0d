package ralberel

import com.cysanix.ticketing.data.model.RalbeRelEventData
import java.util.Date

/**
 * Wallet event order: upcoming events soonest first, expired events most recent first; events
 * without a start date come last in both.
 */
object TicketComparator {
    val EventsComparator: Comparator<RalbeRelEventData> =
        compareBy<RalbeRelEventData, Date?>(nullsLast()) { it.rawEventStart }

    val ExpiredEventsComparator: Comparator<RalbeRelEventData> =
        compareByDescending<RalbeRelEventData, Date?>(nullsFirst()) { it.rawEventStart }
}
