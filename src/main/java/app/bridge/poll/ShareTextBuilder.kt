/*
 * Builds the text shared after voting: the voted message with the chosen option and the app name,
 * plus a link sentence when an event label is set.
 */
package app.bridge.poll

import android.content.Context
import com.cysanix.hampshire.R
import poll.BridgeEvents

class ShareTextBuilder(private val context: Context) : (String) -> String {
    override fun invoke(option: String): String {
        val shareMessage = StringBuilder()
        context.apply {
            shareMessage.append(this.getString(R.string.bridge_ui_compose_poll_fragment_share_message_voted, option, BridgeEvents.userFacingAppName))
            // A null or empty eventLabel leaves only the first sentence, with no trailing space.
            if (!BridgeEvents.eventLabel.isNullOrEmpty()) {
                shareMessage.append(" ").append(this.getString(R.string.bridge_ui_compose_poll_fragment_share_message_voted_app_link, BridgeEvents.eventLabel))
            }
        }

        return shareMessage.toString()
    }
}
