/*
 * Poll bottom sheet whose content runs inside BridgeTheme, so it gets the same colors, typography
 * and styles as articles.
 */
package app.article

import androidx.compose.runtime.Composable
import app.bridge.poll.PollBottomSheet
import poll.PollEventSource

class BridgePollBottomSheet : PollBottomSheet() {

    @Composable
    override fun Content(
        content: @Composable PollEventSource.() -> Unit
    ) {
        BridgeTheme.renderContent {
            content()
        }
    }
}
