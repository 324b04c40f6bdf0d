/*
 * Compose helpers for the poll sheet. They read a StateFlow as state, run a collector for one-off
 * events tied to the composition, and turn a poll's theme config into a PollDisplayConfig, using
 * BridgeTheme colours where the theme sets none.
 */
package app.bridge.compose

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.article.BridgeTheme
import app.bridge.poll.PollDisplayConfig
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import dagger.hilt.android.internal.managers.parseColorOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import poll.PollState

/** The flow's current value as Compose state. */
@Composable
fun <T> StateFlow<T>.collectAsStateCompat(): State<T> = collectAsState()

/** Hands each event of the flow to onEvent while this composable is shown. */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    // The effect is keyed on the flow, so a new flow cancels the old collector and starts a new
    // one. Leaving the composition cancels it too.
    LaunchedEffect(events) {
        // collect suspends until it is cancelled, so onEvent keeps firing for the effect's
        // lifetime.
        events.collect { onEvent(it) }
    }
}

/** The option colours, shape and layout of a poll from its theme; unset or unparseable colours take the bridge theme's. */
@Composable
fun rememberPollDisplayConfig(uiConfig: BridgePollUiConfig?, pollState: PollState): PollDisplayConfig {
    // BridgeTheme keeps its primary colour in background (and text).
    val primary = BridgeTheme.colors.background
    // These are read outside remember, because its calculation block is not a composable context.
    val text = BridgeTheme.colors.text
    // The config is recomputed only when uiConfig or pollState changes. For example, a state
    // change that makes showResults true rebuilds it with percentages shown.
    return remember(uiConfig, pollState) {
        val theme = uiConfig?.theme
        // A null or unparseable hex takes the default. For example, a missing
        // selectedOptionFontColor gives white selected text.
        fun color(hex: String?, default: Color) = hex?.let { parseColorOrNull(it) } ?: default
        PollDisplayConfig(
            vertical = uiConfig?.layout == BridgeThemeOrientation.VERTICAL,
            isPortrait = uiConfig?.optionImageOrientation?.name == "PORTRAIT",
            backgroundColor = color(theme?.unselectedOptionBackgroundColor, Color.Transparent),
            selectedBackgroundColor = color(theme?.selectedOptionBackgroundColor, primary),
            borderColor = color(theme?.unselectedOptionBorderColor, text),
            selectedBorderColor = color(theme?.selectedOptionBorderColor, primary),
            textColor = color(theme?.unselectedOptionFontColor, text),
            selectedTextColor = color(theme?.selectedOptionFontColor, Color.White),
            checkBackgroundColor = color(theme?.checkIconBackgroundColor, primary),
            checkBorderColor = color(theme?.checkIconBorderColor, text),
            itemShape = when (theme?.optionRadius) {
                // BASE rounds the corners by 4dp and CIRCLE makes a fully round pill. A missing or
                // other radius keeps square corners.
                BridgeThemeRadius.BASE -> RoundedCornerShape(4.dp)
                BridgeThemeRadius.CIRCLE -> CircleShape
                else -> RectangleShape
            },
            font = theme?.optionFont,
            showPercentages = pollState.showResults(),
        )
    }
}
