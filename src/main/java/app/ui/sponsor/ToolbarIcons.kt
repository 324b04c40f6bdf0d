/*
 * Two composable lambdas draw the filled ArrowBack and Share icons for a toolbar's navigation and
 * action slots.
 */
package app.ui.sponsor

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

/** The article toolbar's icons: back and share. */
object ToolbarIcons {
    /**
     * A null contentDescription gives the icons no accessibility label.
     */
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null) }
}
