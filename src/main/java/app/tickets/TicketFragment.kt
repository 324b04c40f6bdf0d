/*
 * Shows one wallet ticket. onCreate reads the event, the ticket and its position from the fragment
 * arguments, sends a screen view and seeds a TicketViewModel with the ticket. Observers bound to
 * the view lifecycle pass the fragment to RalbeRelObserver and NfcPassEventHandler. bindTicket,
 * also run from onCreateOptionsMenu, fills the header, seat and entrance fields and turns the
 * status, start time and TicketingSdk settings into one barcode panel. All views are reached
 * through a per-view cache that onDestroyView empties, and helper methods put up snackbars, alert
 * dialogs and the waiver sheet on top.
 */
package app.tickets

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.cricket.fixtures2.ViewModelFactory
import app.events.UiEventObserver
import app.clientconfig.TicketFormat
import app.clientconfig.TicketingSdk
import app.ticketing.status.TicketBarcodeState
import app.ticketing.status.TicketBarcodeState.*
import app.ticketing.waiver.WaiverFragment
import app.ui3.UiUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TicketFragment : Fragment() {

    /**
     * Built in onCreate only when a TICKET argument is present; every later callback and helper
     * reads it.
     */
    lateinit var viewModel: TicketViewModel
    /**
     * Set from the EVENT argument; bindTicket uses its ticket count for the "n of m" label.
     */
    lateinit var event: RalbeRelEventData
    /**
     * Zero-based index of this ticket within event.tickets; it is shown plus one, so 0 reads as
     * ticket 1.
     */
    var position = 0
    /**
     * Kept so showActivationError can dismiss the previous error dialog before opening a new one,
     * leaving at most one on screen.
     */
    var errorDialog: AlertDialog? = null
    // The activation success or conflict dialog on screen.
    @JvmField var dialog: AlertDialog? = null

    /**
     * Captured in onCreateOptionsMenu and null until then; the safe call in bindTicket skips the
     * share toggle while it is null.
     */
    var shareMenuItem: MenuItem? = null

    companion object {
        /**
         * Used for position only when arguments is null at the moment POSITION is read.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Maps a view id to the view found on its first lookup; the entries belong to a single view
     * hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Reads EVENT, then TICKET, then POSITION from the arguments; a missing EVENT or TICKET
     * finishes the host activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.containsKey("EVENT") == true) {
            event = arguments?.get("EVENT") as RalbeRelEventData
        } else {
            activity?.finish()
        }

        if (arguments?.containsKey("TICKET") == true) {
            val ticket = arguments?.get("TICKET") as RalbeRelSingleTicketData

            if (arguments?.containsKey("POSITION") == true) {
                // POSITION is read only when the key exists, so otherwise position keeps its
                // initial 0.
                position = arguments?.getInt("POSITION") ?: DEFAULT_INDEX
            }

            // Analytics label from the raw status string compared with enum names:
            // "BARCODE_PENDING" gives "Pending", while any other status, null included, sends
            // null.
            val eventName = when {
                ticket.status == TicketBarcodeState.EXPIRED.name -> "Expired"
                ticket.status == TicketBarcodeState.BARCODE_ACTIVATED.name -> {
                    "Available"
                }
                ticket.status == TicketBarcodeState.BARCODE_PENDING.name -> {
                    "Pending"
                }
                else -> null
            }

            TicketingSdk.sendScreenView(
                "Tickets - Ticket",
                requireActivity(),
                ticket.id,
                eventName
            )

            // The factory gets the wallet repository, the NFC data source, the io scheduler and
            // the main-thread scheduler; ViewModelProviders scopes the model to this fragment, so
            // the same instance survives configuration changes.
            viewModel = ViewModelProviders.of(this, ViewModelFactory(TicketingSdk.ticketsWalletRepo, TicketingSdk.nfcDataSource, Schedulers.io(), AndroidSchedulers.mainThread())).get(TicketViewModel::class.java)

            // The live data is seeded with the argument ticket before loadProfile is called.
            viewModel.ralbeRelData.value = ticket
            viewModel.loadProfile()
        } else {
            activity?.finish()
        }
    }

    /**
     * The menu can be built after the ticket is already known; rebinding with the current value
     * then sets the share item's visibility, which an earlier bind skipped because shareMenuItem
     * was still null.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_ticket, menu)

        shareMenuItem = menu.findItem(R.id.ticket_ticket_share_action)
        viewModel.ralbeRel.value?.let { bindTicket(it) }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tickets_wallet_ticket, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing them makes findCachedView
        // search the view built by the next onCreateView.
        viewCache.clear()
    }

    /**
     * Share asks the view model for a ticket request with the current ticket id, and returns true
     * even when no ticket is loaded yet.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.ticket_ticket_share_action) {
            viewModel.ralbeRel.value?.id?.let { viewModel.getTicketRequest(it) }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The fragment contributes its menu only while resumed; onResume turns it back on.
     */
    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    /**
     * Turning the menu back on lets onCreateOptionsMenu run again, and with it the rebind of the
     * current ticket.
     */
    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and never touch views from a
     * destroyed hierarchy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer tells RalbeRelObserver which source fired; each source needs its own
        // value.
        viewModel.ralbeRel.observe(viewLifecycleOwner, RalbeRelObserver(this, 0))
        viewModel.activationResult.observe(viewLifecycleOwner, RalbeRelObserver(this, 1))
        viewModel.activationError.observe(viewLifecycleOwner, RalbeRelObserver(this, 2))
        viewModel.transferCode.observe(viewLifecycleOwner, RalbeRelObserver(this, 3))
        viewModel.transferFailure.observe(viewLifecycleOwner, RalbeRelObserver(this, 4))
        // Each event is cast to TicketEvent before NfcPassEventHandler runs, so an event of
        // another type throws ClassCastException.
        viewModel.eventStream.observe(
            viewLifecycleOwner,
            UiEventObserver { NfcPassEventHandler(this).invoke(it as TicketEvent) }
        )
    }

    /**
     * Returns the cached view, or else searches the current view and caches a hit. A miss (no view
     * yet, or an unknown id) returns null and is not cached, so later calls search again. Callers
     * cast with a plain as, so a null there throws.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            view?.findViewById<View?>(id)?.also { view -> viewCache[id] = view }
        }
    }

    /**
     * English ordinal suffix for the day of the month, read in the default Calendar time zone: 11
     * to 13 take "th", and other days go by their last digit, so 22 gives "nd", 13 gives "th" and
     * 23 gives "rd".
     */
    fun getOrdinalSuffix(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return if (day in 11..13) {
            "th"
        } else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Writes every ticket field and works out the barcode state. Both barcode branches reset all
     * panel visibilities first, so binding again with a new status does not leave panels from an
     * earlier one on screen.
     */
    fun bindTicket(ticket: RalbeRelSingleTicketData) {
        // The share action shows only when transferable is true; null hides it.
        shareMenuItem?.isVisible = ticket.transferable ?: false

        // header
        // -- ticket type
        (findCachedView(R.id.ticket_header_ticket_type) as TextView).text = when {
            // Title precedence: the season title first, then the price class, then the default
            // wallet title.
            ticket.isSeasonTicket -> getString(R.string.ticketing_season_ticket_title)
            ticket.priceClass != null -> ticket.priceClass
            else -> getString(R.string.tickets_wallet_default_title)
        }

        // -- event
        (findCachedView(R.id.ticket_event) as TextView).text = ticket.eventName

        // -- venue
        val startYear = ticket.year
        (findCachedView(R.id.ticket_venue) as TextView).text =
            if (ticket.isSeasonTicket && startYear != null) {
                // Season tickets show a span built from the start year Y and Y + 1; if the year is
                // null, the venue name is used.
                requireContext().getString(R.string.ticketing_membership_season, startYear, startYear + 1)
            } else {
                ticket.sourceSystemVenueName
            }

        // -- date
        (findCachedView(R.id.ticket_date) as TextView).apply {
            // The date row is hidden for season tickets, and a null startDate gives empty text.
            isVisible = !(ticket.isSeasonTicket)
            // The suffix is embedded in the pattern as a quoted literal, so a Saturday on the 2nd
            // formats as "Saturday 2nd" plus month and year, and the time as something like
            // "7:30PM", both in the default locale.
            text = ticket.startDate?.let { date ->
                getString(
                    R.string.tickets_wallet_ticket_date_time,
                    SimpleDateFormat("EEEE d'${getOrdinalSuffix(date)}' MMMM yyyy").format(date),
                    SimpleDateFormat("h:mmaa").format(date)
                )
            } ?: ""
        }

        //-- area/block/row/seat
        (findCachedView(R.id.ticket_area) as TextView).text = ticket.areaName ?: "-"
        (findCachedView(R.id.ticket_block) as TextView).text = ticket.blockReference ?: "-"
        (findCachedView(R.id.ticket_row) as TextView).text = ticket.seatRow ?: "-"
        (findCachedView(R.id.ticket_seat) as TextView).text = ticket.seatNumber ?: "-"

        // -- entrance
        val hasEntranceGate = !ticket.entranceGate.isNullOrEmpty()
        (findCachedView(R.id.ticket_entrance) as TextView).apply {
            // The gate text, its label and the separator share one flag, so the three show or hide
            // together; an empty gate string counts as missing.
            text = ticket.entranceGate
            UiUtils.setViewVisible(this, hasEntranceGate)
        }
        (findCachedView(R.id.ticket_entrance_label) as TextView).apply {
            UiUtils.setViewVisible(this, hasEntranceGate)
        }
        (findCachedView(R.id.entranceSeparator) as View).apply {
            UiUtils.setViewVisible(this, hasEntranceGate)
        }

        // A null status becomes "", and valueOf throws IllegalArgumentException for it as for any
        // unknown name, so both map to ERROR.
        var barcodeState = try {
            TicketBarcodeState.valueOf(ticket.status ?: "")
        } catch (exception: IllegalArgumentException) {
            TicketBarcodeState.ERROR
        }

        // The window opens barcodeVisibilityWindow hours before the start: with a window of 24 and
        // a start at 19:00 tomorrow, it opens at 19:00 today. No startDate means outside the
        // window.
        val isInsideBarcodeActivationWindow: Boolean = ticket.startDate?.let { date ->
            val windowStart = Calendar.getInstance().apply {
                time = date
                add(Calendar.HOUR, -ticket.barcodeVisibilityWindow)
            }

            windowStart.time.before(Date())
        } ?: false

        // These states stay hidden until the visibility window opens.
        val inActivateState = listOf(
            TicketBarcodeState.BARCODE_ACTIVATED,
            TicketBarcodeState.WAIVER_REQUIRED,
            TicketBarcodeState.WAIVER_INVALID
        )

        // Season tickets may always show their barcode; otherwise it stays hidden until the visibility window opens
        if (barcodeState == BARCODE_ACTIVATED && ticket.isSeasonTicket && TicketingSdk.alwaysShowSeasonTicketBarcode) {
            barcodeState = BARCODE_ACTIVATED
        } else if (barcodeState in inActivateState && !isInsideBarcodeActivationWindow) {
            // For example, WAIVER_REQUIRED before the window opens becomes BARCODE_HIDDEN, so the
            // waiver panel does not appear until the window opens.
            barcodeState = BARCODE_HIDDEN
        }

        // With barcode support off, the barcode, waiver and separator panels are all hidden and no
        // state branch runs; the state still drives the wallet and edit-waiver buttons further
        // down.
        if (!TicketingSdk.supportBarcode) {
            (findCachedView(R.id.tickets_wallet_no_barcode) as Group).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_barcode_container) as Group).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_activate_ticket_button) as AppCompatButton).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).visibility = View.GONE
            (findCachedView(R.id.ticket_separator_group) as Group).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_waiver_group) as Group).visibility = View.GONE
        } else {
            (findCachedView(R.id.tickets_wallet_no_barcode) as Group).visibility = View.VISIBLE
            (findCachedView(R.id.tickets_wallet_barcode_container) as Group).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_activate_ticket_button) as AppCompatButton).visibility = View.GONE
            (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.ticket_separator_group) as Group).visibility = View.VISIBLE
            (findCachedView(R.id.tickets_wallet_waiver_group) as Group).visibility = View.GONE

            (findCachedView(R.id.ticket_indexing_text) as TextView).apply {
                // The index label appears only for events with several tickets; INVISIBLE keeps
                // its space in the layout.
                if (event.tickets.count() > 1) {
                    text = getString(R.string.tickets_wallet_ticket_indexing_text, position + 1, event.tickets.count())
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }

            (findCachedView(R.id.tickets_wallet_waiver_title) as TextView).movementMethod = LinkMovementMethod.getInstance()

            // Each branch changes only what differs from the defaults set above: the no-barcode
            // group and its title visible, and the barcode container, activate button and waiver
            // group gone.
            when (barcodeState) {
                BARCODE_ACTIVATED -> {
                    val format: BarcodeFormat
                    val width: Int
                    val height: Int
                    val topMargin: Int
                    // QR uses its own dimensions and no top margin; any other configured format
                    // falls back to CODE_128 with a 16dp margin.
                    when (TicketingSdk.barcodeFormat) {
                        TicketFormat.QR -> {
                            format = BarcodeFormat.QR_CODE
                            width = resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_qr_code_width)
                            height = resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_qr_code_height)
                            topMargin = 0
                        }
                        else -> {
                            format = BarcodeFormat.CODE_128
                            width = resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_barcode_width)
                            height = resources.getDimensionPixelSize(R.dimen.tickets_wallet_ticket_barcode_height)
                            topMargin = UiUtils.dpToPx(16)
                        }
                    }

                    val barcode = ticket.barcode

                    // A null barcode leaves the image and text as they were, but the code below
                    // still switches to the barcode container.
                    if (barcode != null) {
                        // Any encoding failure leaves as a WriterException, so it propagates out
                        // of bindTicket to the caller.
                        val bitMatrix: BitMatrix = try {
                            MultiFormatWriter().encode(
                                barcode,
                                format,
                                width,
                                height
                            )
                        } catch (exception: WriterException) {
                            throw exception
                        } catch (exception: Exception) {
                            throw WriterException(exception)
                        }

                        // The bitmap takes the matrix dimensions, which need not match the
                        // requested width and height.
                        val matrixWidth = bitMatrix.width
                        val matrixHeight = bitMatrix.height
                        val pixels = IntArray(matrixWidth * matrixHeight)

                        // Row-major fill: pixel (x, y) sits at y times width plus x, so with width
                        // 300 the point (5, 2) lands at index 605.
                        for (y in 0 until matrixHeight) {
                            val offset = y * matrixWidth
                            for (x in 0 until matrixWidth) {
                                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                            }
                        }

                        // setPixels uses matrixWidth as the stride, matching the row layout of the
                        // array.
                        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
                        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)

                        (findCachedView(R.id.tickets_wallet_barcode) as ImageView).apply {
                            // The top margin is changed in place on the view's existing layout
                            // params.
                            val lp = layoutParams as ViewGroup.MarginLayoutParams
                            lp.topMargin = topMargin
                            setImageDrawable(BitmapDrawable(resources, bitmap))
                        }

                        (findCachedView(R.id.tickets_wallet_barcode_text) as TextView).text = barcode
                    }


                    (findCachedView(R.id.tickets_wallet_no_barcode) as Group).visibility = View.GONE
                    (findCachedView(R.id.tickets_wallet_barcode_container) as Group).visibility = View.VISIBLE
                }

                // Hides the title, explains the inactive barcode and shows the activate button,
                // whose listener is attached after the state branches.
                BARCODE_ACTIVATABLE -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).visibility = View.GONE
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text = getString(R.string.tickets_wallet_status_barcode_inactive_subtitle)
                    (findCachedView(R.id.tickets_wallet_activate_ticket_button) as AppCompatButton).visibility = View.VISIBLE
                }

                // The subtitle is formatted with the number of hours in the visibility window.
                BARCODE_HIDDEN -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text = getString(
                        R.string.tickets_wallet_status_barcode_hidden_title
                    )
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text = getString(
                        R.string.tickets_wallet_status_barcode_hidden_subtitle,
                        ticket.barcodeVisibilityWindow
                    )
                }

                BARCODE_PENDING -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text =
                        getString(R.string.tickets_wallet_status_barcode_pending_title)
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text =
                        getString(R.string.tickets_wallet_status_barcode_pending_subtitle)
                }

                CANCELLED -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text =
                        getString(R.string.tickets_wallet_status_cancelled_title)
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text =
                        getString(R.string.tickets_wallet_status_cancelled_subtitle)
                }

                EXPIRED -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text =
                        getString(R.string.tickets_wallet_status_expired_title)
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text =
                        getString(R.string.tickets_wallet_status_expired_subtitle)
                }

                BARCODE_STOLEN -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text =
                        getString(R.string.tickets_wallet_status_stolen_title)
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text =
                        getString(R.string.tickets_wallet_status_stolen_subtitle)
                }

                // The waiver states swap the no-barcode group for the waiver group; both open
                // showWaiverDialog and differ only in the title and button text.
                WAIVER_REQUIRED -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode) as Group).visibility = View.GONE
                    (findCachedView(R.id.tickets_wallet_waiver_group) as Group).visibility = View.VISIBLE
                    (findCachedView(R.id.tickets_wallet_waiver_title) as TextView).setText(
                        R.string.tickets_wallet_status_waiver_required_title
                    )
                    (findCachedView(R.id.tickets_wallet_answer_waiver_button) as Button).apply {
                        setText(R.string.tickets_wallet_status_waiver_required_button)
                        setOnClickListener { showWaiverDialog() }
                    }
                }

                WAIVER_INVALID -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode) as Group).visibility = View.GONE
                    (findCachedView(R.id.tickets_wallet_waiver_group) as Group).visibility = View.VISIBLE
                    (findCachedView(R.id.tickets_wallet_waiver_title) as TextView).setText(
                        R.string.tickets_wallet_status_waiver_invalid_title
                    )
                    (findCachedView(R.id.tickets_wallet_answer_waiver_button) as Button).apply {
                        setText(R.string.tickets_wallet_status_waiver_invalid_button)
                        setOnClickListener { showWaiverDialog() }
                    }
                }

                // Also reached for any status string that did not parse.
                ERROR -> {
                    (findCachedView(R.id.tickets_wallet_no_barcode_title) as TextView).text =
                        getString(R.string.tickets_wallet_status_error_title)
                    (findCachedView(R.id.tickets_wallet_no_barcode_subtitle) as TextView).text =
                        getString(R.string.tickets_wallet_status_error_subtitle)
                }

                else -> Unit
            }
        }

        // Activate ticket button listener
        (findCachedView(R.id.tickets_wallet_activate_ticket_button) as AppCompatButton).setOnClickListener(
            TicketClickListener(this, ticket, TicketClickListener.TYPE_TICKET)
        )

        // Add to calendar
        (findCachedView(R.id.ticket_add_to_calendar) as TextView).apply {
            // Hidden for season tickets; this listener is built with the ticket-first constructor,
            // unlike the activate and wallet buttons.
            visibility = if (!ticket.isSeasonTicket) View.VISIBLE else View.GONE
            setOnClickListener(TicketClickListener(ticket, this@TicketFragment))
        }

        // Add to Google Wallet
        (findCachedView(R.id.addToGoogleWalletButton) as MaterialButton).apply {
            // Shown only when nfcPassEnabled is true and the state is not one of the six listed; a
            // null clientConfig hides it, while BARCODE_PENDING or BARCODE_STOLEN still show it.
            visibility =
                if (barcodeState !in listOf(
                        CANCELLED,
                        TicketBarcodeState.EXPIRED,
                        TicketBarcodeState.WAIVER_REQUIRED,
                        TicketBarcodeState.WAIVER_INVALID,
                        TicketBarcodeState.BARCODE_HIDDEN,
                        TicketBarcodeState.ERROR
                    ) && TicketingSdk.clientConfig?.nfcPassEnabled == true
                ) View.VISIBLE else View.GONE
            // Uses the TYPE_ACTIVATE listener, while the activate button above uses TYPE_TICKET.
            setOnClickListener(TicketClickListener(this@TicketFragment, ticket, TicketClickListener.TYPE_ACTIVATE))
        }

        // Edit waiver button
        (findCachedView(R.id.tickets_wallet_edit_waiver_button) as Button).apply {
            // Shown only when ticketWaiverRequired is true and the state neither already shows the
            // waiver panel nor hides the barcode; a null clientConfig hides it.
            visibility =
                if (barcodeState !in listOf(
                        TicketBarcodeState.WAIVER_REQUIRED,
                        TicketBarcodeState.WAIVER_INVALID,
                        TicketBarcodeState.BARCODE_HIDDEN,
                        TicketBarcodeState.ERROR
                    ) && TicketingSdk.clientConfig?.ticketWaiverRequired == true
                ) View.VISIBLE else View.GONE
            // The listener is attached whether or not the button is visible.
            setOnClickListener {
                showWaiverDialog()
            }
        }
    }

    /** The ticket's action button (activate), as if tapped. */
    fun onActionButtonClicked() {
        (findCachedView(R.id.tickets_wallet_activate_ticket_button) as AppCompatButton?)?.performClick()
    }

    /**
     * Anchored on the activity's content root, so it does not depend on this fragment's view.
     */
    fun showNfcError() {
        val message = getString(R.string.ticketing_ticket_detail_nfc_error)
        val view = requireActivity().findViewById<View>(android.R.id.content)
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun showActivationError() {
        // Replaces any open error dialog rather than stacking a second one.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.tickets_wallet_activate_ticket_error_dialog_title)
            setMessage(R.string.tickets_wallet_activate_ticket_error_dialog_subtitle)
        }.show()
    }

    /**
     * Returns quietly when no ticket is loaded; the ticket type falls back to the default wallet
     * title when priceClass is null.
     */
    fun showWaiverDialog() {
        val ticket = viewModel.ralbeRel.value ?: return

        val ticketId = ticket.id
        val ticketType = ticket.priceClass ?: getString(R.string.tickets_wallet_default_title)

        // Captures the ticket id now, so a close that comes later still updates that ticket
        // through updateTicketStatusForError.
        val onCloseCallback = { errorBody: ResponseBody? ->
            viewModel.updateTicketStatusForError(ticketId, errorBody)
        }

        val waiverFragment = WaiverFragment().apply {
            arguments = bundleOf(
                "TICKET_ID_KEY" to ticketId,
                "TICKET_TYPE_KEY" to ticketType,
            )
            // WaiverFragment calls back only after a submit went through, so no error body comes with it.
            this.onCloseCallback = { onCloseCallback(null) }
        }

        // Shown on the activity's fragment manager under the tag WAIVER_FRAGMENT_TAG, not on this
        // fragment's child manager.
        waiverFragment.show(requireActivity().supportFragmentManager, "WAIVER_FRAGMENT_TAG")
    }
}
