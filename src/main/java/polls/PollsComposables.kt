/*
 * Holds the lazy-list item content that renders the polls error state.
 */
package polls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object PollsComposables {

    val errorItem: @Composable LazyItemScope.() -> Unit = {
        PollsErrorContent()
    }
}
