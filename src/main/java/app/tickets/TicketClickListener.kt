/*
 * Handles the ticket screen's button clicks and picks one of four actions from the type fixed at
 * construction. The ticket action builds an activation dialog whose activate button gets a new
 * listener of the confirm type, so confirmation comes back through this class. The dialog is
 * stored in the fragment's errorDialog, which the cancel button dismisses. Activation either runs
 * the activateTicket coroutine on IO or, once confirmed, fetches a token through Rx and calls
 * viewModel.activate on the main scheduler.
 */
package app.tickets

import android.content.Intent
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.viewModelScope
import app.clientconfig.TicketingSdk
import androidx.appcompat.app.AlertDialog
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import membership.TicketExceptionHandler

class TicketClickListener : View.OnClickListener {

    private val ticket: RalbeRelSingleTicketData
    private val fragment: TicketFragment
    /**
     * One of the TYPE_ constants, chosen by the constructor and read on every click to choose the
     * action.
     */
    private val type: Int

    companion object {
        const val TYPE_TICKET = 0
        const val TYPE_CALENDAR = 1
        const val TYPE_ACTIVATE = 2
        const val TYPE_CONFIRM_ACTIVATION = 3
    }

    /**
     * The two-argument form always builds a calendar listener.
     */
    constructor(ticket: RalbeRelSingleTicketData, fragment: TicketFragment) {
        this.ticket = ticket
        this.type = TYPE_CALENDAR
        this.fragment = fragment
    }

    /**
     * Takes any type; a value outside 0 to 2 acts as confirm activation.
     */
    constructor(fragment: TicketFragment, ticket: RalbeRelSingleTicketData, type: Int) {
        this.type = type
        this.fragment = fragment
        this.ticket = ticket
    }

    override fun onClick(view: View?) {
        // The else branch covers TYPE_CONFIRM_ACTIVATION and also any unlisted value, such as 7.
        when (type) {
            TYPE_TICKET -> handleTicket()
            TYPE_ACTIVATE -> handleActivate()
            TYPE_CALENDAR -> handleCalendar()
            else -> handleConfirmActivation()
        }
    }

    private fun handleTicket() {
        val inflater = LayoutInflater.from(fragment.requireContext())
        val confirmDialogMessage =
            inflater.inflate(R.layout.layout_tickets_activate_ticket_dialog, null, false)

        // hide warning if no transfers pending
        val warning = confirmDialogMessage.findViewById<TextView?>(R.id.ticketing_activate_dialog_warning)
        // A null pendingTransfers counts as false, so the warning shows only when the value is
        // exactly true.
        warning?.visibility = if (ticket.pendingTransfers == true) View.VISIBLE else View.GONE

        // set up activate dialog buttons
        confirmDialogMessage.findViewById<AppCompatButton?>(R.id.tickets_activate_ticket_dialog_cancel_button)?.setOnClickListener {
            // Dismisses whatever dialog errorDialog holds when clicked, which is the one assigned
            // at the end of this method.
            fragment.errorDialog?.dismiss()
        }
        confirmDialogMessage.findViewById<AppCompatButton?>(R.id.tickets_activate_ticket_dialog_activate_button)?.setOnClickListener(
            TicketClickListener(fragment, ticket, TYPE_CONFIRM_ACTIVATION)
        )

        // create and show confirmation dialog
        fragment.errorDialog = AlertDialog.Builder(fragment.requireContext())
            .setView(confirmDialogMessage)
            .show()
    }

    private fun handleActivate() {
        val viewModel = fragment.viewModel
        // This handler is added to the launch context, so an exception thrown by activateTicket
        // reaches it rather than the default handler.
        val exceptionHandler = TicketExceptionHandler(CoroutineExceptionHandler.Key, viewModel)
        viewModel.viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            ticket.activateTicket(viewModel)
        }
    }

    private fun handleConfirmActivation() {
        val viewModel = fragment.viewModel
        val ticketId = ticket.id
        val exceptionHandler = TicketExceptionHandler(CoroutineExceptionHandler.Key, viewModel)
        // The token is fetched on the view model's IO scheduler and delivered on its main
        // scheduler. An Rx error goes to the same exception handler, which passes itself as the
        // context argument.
        TicketingSdk.authTokenHandler.invoke()
            .subscribeOn(viewModel.ioScheduler)
            .observeOn(viewModel.mainScheduler)
            .subscribe({ token -> viewModel.activate(token, ticketId) }, { error -> exceptionHandler.handleException(exceptionHandler, error) })
    }

    private fun handleCalendar() {
        val calendarIntent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, ticket.eventName)
            // With no start date, no begin or end time is added and the calendar gets only the
            // title.
            ticket.startDate?.let { startDate ->
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
                // Times go in as the dates' .time values. A start of 1,000,000 with no end date
                // gets an end of 8,200,000, which is two hours later in milliseconds.
                if (ticket.endDate != null) {
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ticket.endDate?.time)
                } else {
                    // If we don't know how long the event will be, set to 2 hours
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startDate.time + 7200000)
                }
            }
        }
        // Wrapped in a chooser titled by ticket_calendar_chooser_title, so the user picks which
        // app receives the insert request.
        fragment.startActivity(
            Intent.createChooser(calendarIntent, fragment.getString(R.string.ticket_calendar_chooser_title))
        )
    }
}
