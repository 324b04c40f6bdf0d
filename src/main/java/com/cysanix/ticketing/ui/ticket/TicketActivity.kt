/*
 * Shows the tickets of one event, taken from a parcelable intent extra, inside a
 * RalbeRelEventsFragment, with the window flagged secure. onCreate finishes at once when the extra
 * is absent. Otherwise it attaches the fragment and colours the toolbar and status bar, choosing a
 * custom colour when the first ticket's match id is listed in
 * TicketingSdk.customStyledTicketMatchIds. onResume starts a looping Lottie background that
 * onPause pauses. When TicketingSdk.disableNfcWhileDisplayingTickets is set and NFC is enabled,
 * onResume also shows a dialog leading to the NFC settings, and nfcDialog keeps that dialog so
 * later resumes can replace or dismiss it.
 */
package com.cysanix.ticketing.ui.ticket

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.clientconfig.TicketingSdk
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelEventData
import app.tickets.RalbeRelEventsFragment

class TicketActivity : AppCompatActivity() {
    /**
     * The NFC dialog currently shown, if any, so the next onResume can dismiss it before showing a
     * new one or once NFC is off.
     */
    private var nfcDialog: AlertDialog? = null
    /**
     * Looked up on each access and nullable, so every use goes through ?. and a layout without the
     * view is skipped.
     */
    private val ticketing_ticket_toolbar: Toolbar? get() = findViewById(R.id.ticketing_ticket_toolbar)
    private val ticket_background_lottie: LottieAnimationView? get() = findViewById(R.id.ticket_background_lottie)
    lateinit var event: RalbeRelEventData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the tickets out of screenshots and screen recordings.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_tickets_event_item)
        setSupportActionBar(ticketing_ticket_toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            // Passing null restores the theme's default up indicator.
            setHomeAsUpIndicator(null)
        }

        if (intent != null && intent.hasExtra("ticketEvent")) {
            // hasExtra does not promise a non-null value; requireNotNull throws
            // IllegalArgumentException if the parcelable comes back null.
            event = requireNotNull(intent.getParcelableExtra<RalbeRelEventData>("ticketEvent"))
        } else {
            finish()
            return
        }

        // commitAllowingStateLoss lets the commit go through even after state was saved, and on
        // recreation a fresh fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.ticket_activity_fullscreen_content,
                        RalbeRelEventsFragment.newInstance(event)
                )
                .commitAllowingStateLoss()

        // Example: a first ticket with matchId 42 gives "42", which uses the custom colour only if
        // "42" is in the list; no tickets, metadata or matchId gives null and the primary colour.
        val matchIdString: String? = event.tickets.firstOrNull()?.metadata?.matchId?.toString()
        val usesCustomStyling: Boolean = matchIdString != null && (TicketingSdk.customStyledTicketMatchIds.any { it == matchIdString })
        val backgroundColorRes =
                if (usesCustomStyling) R.color.ic_ticketing_custom_styled_ticket_toolbar_background_color else R.color.ic_ticketing_primary_color
        ticketing_ticket_toolbar?.setBackgroundResource(backgroundColorRes)
        // The same colour resource drives the status bar so it matches the toolbar.
        window.statusBarColor = ContextCompat.getColor(this, backgroundColorRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the activity, yet the super call below still runs and its result is
            // returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        ticket_background_lottie?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        ticket_background_lottie?.apply {
            // The repeat settings are applied again on every resume before playback restarts.
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        if (TicketingSdk.disableNfcWhileDisplayingTickets) {
            // getDefaultAdapter returns null on devices without NFC, so the null check guards
            // isEnabled.
            if (NfcAdapter.getDefaultAdapter(this) != null && NfcAdapter.getDefaultAdapter(this).isEnabled) {
                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.apply {
                    setCancelable(true)
                    setTitle(R.string.ticketing_nfc_dialog_title)
                    setMessage(R.string.ticketing_nfc_dialog_message)
                    // Cancelling the dialog finishes the activity instead of leaving the tickets
                    // on screen.
                    setOnCancelListener { finish() }
                    // After the user returns from settings, onResume checks NFC again and shows
                    // the dialog again or dismisses it.
                    setPositiveButton(R.string.ticketing_nfc_dialog_positive_button) { _, _ ->
                        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                }
                // Dismissing first means repeated resumes never stack two dialogs.
                nfcDialog?.dismiss()
                nfcDialog = dialogBuilder.show()
            } else {
                nfcDialog?.dismiss()
            }
        }
    }
}
