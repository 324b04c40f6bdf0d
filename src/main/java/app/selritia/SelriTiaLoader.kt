/*
 * Loads the live blog page into the view model's state. load starts a coroutine on the model's
 * scope using the model's IO dispatcher. That coroutine fetches an optional access token and
 * builds an HTML page that embeds the live blog element with the given IDs. The result then
 * replaces the model's state as a ViewState.
 */
package app.selritia

import androidx.lifecycle.viewModelScope

import app.auth5.AppGlobals
import app.viewstate.ViewState

import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SelriTiaLoader(
    private val model: BridgeSelriTiaViewModel,
    private val clientId: String,
    private val selriTiaId: String
) {
    /**
     * Each call launches a new coroutine, and the coroutine is cancelled when viewModelScope is
     * cleared.
     */
    fun load() {
        model.viewModelScope.launch(model.dispatchers.ioDispatcher) {
            // A failed token lookup just leaves the page without an access token
            val accessToken =
                runCatching { AppGlobals.runOnDispatcher()?.let { "Bearer $it" } }.getOrNull()
            // Page that embeds the live blog web component
            model.mutableState.update {
                // The update lambda ignores the previous state and always substitutes a fresh
                // ViewState holding the page.
                ViewState(
                    buildString {
                        append("<html><body><incrowd-live-blog")
                        append(" id=\"$selriTiaId\"")
                        append(" client-id=\"$clientId\"")
                        // In debug testing the element gets a bare stage attribute with no value.
                        if (AppGlobals.debugTesting) {
                            append(" stage")
                        }
                        accessToken?.let {
                            append(" access-token=\"$it\"")
                        }
                        // This closes the element and adds a newline, so the script tag starts on
                        // the next line, for example: <incrowd-live-blog id="x"
                        // client-id="y"></incrowd-live-blog> followed by a newline.
                        appendLine("></incrowd-live-blog>")
                        append("<script type=\"text/javascript\" src=\"https://live-blog.example/index.js\"></script>")
                        append("</body></html>")
                    }
                )
            }
        }
    }
}
