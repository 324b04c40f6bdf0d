package app.ui.sponsor

import androidx.activity.ComponentActivity
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

/** The article toolbar's navigation button: kind 0 goes back. */
class ToolbarActions(private val activity: ComponentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.onBackPressedDispatcher.onBackPressed()
    }
}

/** The article toolbar's icons: back and share. */
object ToolbarIcons {
    val navigationIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null) }
}
