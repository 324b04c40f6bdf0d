/*
 * Reacts to ticket events for a TicketFragment. A success event with a URL opens it through an
 * ACTION_VIEW intent. A success whose URL is null makes requireNotNull throw; runCatching turns
 * that into null, so it shows the NFC error, as an error event does. Other event types are
 * ignored.
 */
package app.tickets

import android.content.Intent
import android.net.Uri

class NfcPassEventHandler(private val receiver: TicketFragment) : (TicketEvent) -> Unit {
    override fun invoke(event: TicketEvent) {
        if (event is SuccessEvent) {
            val url = runCatching { Uri.parse(requireNotNull(event.url)) }.getOrNull()
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, url)
                receiver.startActivity(intent)
            } else {
                receiver.showNfcError()
            }
        } else if (event is ErrorEvent) {
            receiver.showNfcError()
        }
    }
}
