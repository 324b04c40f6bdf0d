/*
 * Handles many different clicks with one View.OnClickListener that branches on an integer kind.
 * For each kind, target and data are cast to the types that kind expects, and then the matching
 * action runs: email login from a dialog or a bottom sheet, opening a URL, passing ids or items to
 * callbacks, choosing a wallet email, sharing a ticket forward code, or opening a ticket. Whoever
 * creates the listener must pair each kind with the right target and data types, because a
 * mismatch only throws when the view is clicked. Both login kinds dispose the view model's current
 * subscription before they store the new one.
 */
package app.auth4

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.adapter2.SportsListAdapter
import app.auth.ui.ElraTecOptInFragment
import app.auth2.AuthRegistry
import app.bridge.TableFilter
import app.click.LoginBottomSheet
import app.click.LoginBottomSheetCallback
import app.clientconfig.TicketingSdk
import app.cricket.fixtures.DateSelectionListener
import app.events3.EventConstants
import app.util.MissingFieldThrower
import app.events3.SingleArticleScreenEvent
import app.serial.lambdas.TicketingMenuFragment
import app.tickets.TicketFragment
import ticketing.wallet.MyAccountFragment
import ralberel.TicketsWalletFragment
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.ui.views.CricketIndividualFixtureView
import com.cysanix.opta.cricket.squad.data.CricketPlayer
import com.cysanix.opta.cricket.standings.models.StandingsTable
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.cysanix.ticketing.data.model.RalbeRelMyAccountEmail
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import com.cysanix.ticketing.ui.ticket.TicketActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import membership.MembershipItem
import squad.SquadFragment
import streaming.StreamProvider
import standings.ui.StandingsWidgetViewHolder

/**
 * What target and data hold depends on kind. For example, LoginDialogFragment passes kind 0 with
 * itself as target and its root view as data.
 */
class AuthClickListener(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as LoginDialogFragment
                val view = data as View
                val viewModel = dialog.viewModel
                val email = view.findViewById<EditText>(R.id.auth_ui_email_edit_text).text.toString()
                val password = view.findViewById<EditText>(R.id.auth_ui_password_edit_text).text.toString()
                // The caller must put a StreamProvider under "provider" in the arguments. If the
                // arguments are missing, or the value is null or of another type, this cast
                // throws.
                val provider = dialog.arguments?.get("provider") as StreamProvider
                val emailValid = email.isNotEmpty() && Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), email.lowercase(Locale.getDefault()).trim())
                // Both flags are written before the combined check, so the password flag is still
                // updated when the email fails.
                viewModel.emailValid = emailValid
                val passwordValid = password.isNotEmpty()
                viewModel.passwordValid = passwordValid

                if (viewModel.emailValid && viewModel.passwordValid) {
                    // Disposing first means a repeated tap cancels the earlier request, so it can
                    // no longer emit into this view model.
                    viewModel.disposable?.dispose()
                    // The request runs on subscribeScheduler and its results arrive on
                    // observeScheduler. EmailLoginCallback kind 0 runs at subscription, kind 1 on
                    // success and kind 2 on error.
                    viewModel.disposable = AuthRegistry.login2(
                        email,
                        password,
                        provider
                    ).subscribeOn(viewModel.subscribeScheduler).observeOn(viewModel.observeScheduler)
                        .doOnSubscribe(EmailLoginCallback(viewModel, 0))
                        .subscribe(
                            EmailLoginCallback(viewModel, 1),
                            EmailLoginCallback(viewModel, 2)
                        )
                } else {
                    // When input is invalid no request is made. Instead the token is reset to
                    // null, which the dialog observes through LoginObserver kind 0.
                    viewModel.token.value = null
                }
            }
            // The bottom-sheet login sends the typed fields with no format check and no subscribe
            // hook. LoginBottomSheetCallback kind 0 handles success and kind 1 handles errors.
            1 -> {
                val sheet = target as LoginBottomSheet
                val view = data as View
                val viewModel = sheet.viewModel
                val email = view.findViewById<EditText>(R.id.ic_auth_login_email).text.toString()
                val password = view.findViewById<EditText>(R.id.ic_auth_login_password).text.toString()
                val provider =
                    sheet.arguments?.get("provider") as StreamProvider

                viewModel.disposable?.dispose()
                viewModel.disposable =
                    AuthRegistry.login2(
                        email,
                        password,
                        provider
                    )
                        .subscribeOn(viewModel.subscribeScheduler)
                        .observeOn(viewModel.observeScheduler)
                        .subscribe(
                            LoginBottomSheetCallback(viewModel, 0),
                            LoginBottomSheetCallback(viewModel, 1)
                        )
            }
            2 -> {
                val url = target as String
                val fragment = data as ElraTecOptInFragment
                // If no installed app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException.
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            3 -> {
                // Because of type erasure, this cast only checks that target is a one-argument
                // function; the parameter type is not checked.
                val onItemClicked = target as (Any?) -> Any?
                val item = data as TableFilter
                onItemClicked(item.compId)
            }
            4 -> {
                val holder = target as StandingsWidgetViewHolder
                val table = data as StandingsTable
                // onItemClick is nullable, so nothing happens while it is unset.
                holder.onItemClick?.invoke(table.competitionId)
            }
            5 -> {
                val view = target as CricketIndividualFixtureView
                // The listener is optional. When it is null, the URL still opens and no refresh
                // happens.
                val datesUpdatedListener = data as DateSelectionListener?
                MissingFieldThrower.openUrl(
                    view.context,
                    view.context.getString(R.string.opta__cricket_fixture_buy_ticket_url),
                    ContextCompat.getColor(view.context, R.color.ICCricketWebViewToolbarColor),
                    ContextCompat.getColor(view.context, R.color.ICCricketWebViewSecondaryToolbarColor)
                )
                datesUpdatedListener?.onRefresh()
            }
            6 -> {
                val holder = target as SportsListAdapter
                val player = data as CricketPlayer
                // The adapter's source must be a SquadFragment, or this cast throws.
                val fragment = holder.source as SquadFragment
                val viewModel = fragment.viewModel
                // The first entry wins if one of its linkedIds has a sourceSystemId equal to the
                // player id as text. For example, id 42 matches "42".
                val article = viewModel.players.firstOrNull { article ->
                    article.linkedIds.any { it.sourceSystemId == player.id.toString() }
                }
                // If no entry matches, or the match has no articleId, no event is published.
                article?.articleId?.let { articleId ->
                    EventConstants.events.onNext(SingleArticleScreenEvent(articleId))
                }
            }
            7 -> {
                val fragment = target as MyAccountFragment
                val email = data as RalbeRelMyAccountEmail
                // Kinds 7 and 12 do the same thing from two different fragments.
                fragment.walletViewModel.selectEmail(email.email)
            }
            8 -> {
                val onClick = target as (Any?) -> Any?
                val eventData = data as RalbeRelEventData
                onClick(eventData)
            }
            9 -> {
                val onClick = target as (Any?) -> Any?
                val item = data as MembershipItem
                onClick(item)
            }
            10 -> {
                val helpUrl = target as String
                val fragment = data as TicketingMenuFragment
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(helpUrl)))
            }
            11 -> {
                val fragment = target as TicketFragment
                val code = data as String
                // The error dialog is dismissed before sharing is attempted.
                fragment.errorDialog?.dismiss()
                // If the current value is null, nothing is shared. If it holds another type, the
                // cast throws.
                val ticket = fragment.viewModel.ralbeRel.value as RalbeRelSingleTicketData?
                ticket?.let { ticketData ->
                    val formattedDate = ticketData.startDate?.let { date ->
                        val day = fragment.getOrdinalSuffix(date)
                        // The suffix sits inside single quotes, so its letters print literally
                        // instead of being read as pattern letters. d is not zero-padded, so day 3
                        // prints as "3". No locale is passed, so day and month names follow the
                        // default locale.
                        val df = SimpleDateFormat("EEEE d'$day' MMMM yyyy")
                        // This string becomes the block's value. When startDate is null, the elvis
                        // falls back to eventStart instead.
                        df.format(date)
                    } ?: ticketData.eventStart

                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            fragment.getString(R.string.ticket_ticket_share_subject, fragment.viewModel.clubName.value)
                        )

                        val context = fragment.getString(R.string.app_name)
                        // The format arguments are given in this order: code, the app-name string
                        // held in context, the event name, and the formatted date.
                        val message = fragment.getString(
                            R.string.ticket_ticket_share_message,
                            code,
                            context,
                            ticketData.eventName,
                            formattedDate
                        )

                        putExtra(Intent.EXTRA_TEXT, message)
                    }

                    // The tracking event is sent before the chooser opens. Its label is the ticket
                    // id and its property is the code.
                    TicketingSdk.sendTrackingEvent(
                        category = "ticket",
                        action = "create_forward_code",
                        label = ticketData.id,
                        property = code
                    )
                    // requireActivity throws if the fragment is not attached at click time.
                    fragment.requireActivity().startActivity(
                        Intent.createChooser(
                            intent,
                            fragment.getString(R.string.ticket_ticket_share_chooser_title)
                        )
                    )
                }
            }
            12 -> {
                val fragment = target as TicketsWalletFragment
                val email = data as RalbeRelMyAccountEmail
                fragment.walletViewModel.selectEmail(email.email)
            }
            else -> {
                // Any kind outside 0 to 12 lands here, so it must come with a
                // TicketsWalletFragment and a RalbeRelEventData.
                val fragment = target as TicketsWalletFragment
                val ticket = data as RalbeRelEventData
                val listener = fragment.onItemClick
                // A set onItemClick takes precedence. Only when it is null does the fragment open
                // TicketActivity, passing the ticket as the "ticketEvent" extra.
                if (listener != null) {
                    listener(ticket)
                } else {
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext(),
                            TicketActivity::class.java
                        ).apply { putExtra("ticketEvent", ticket) })
                }
            }
        }
    }
}
