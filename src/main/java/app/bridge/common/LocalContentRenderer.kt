package app.bridge.common

import androidx.compose.runtime.staticCompositionLocalOf
import ui.content.ContentBlockRenderer
import ui.content.ContentBlockRenderer2

/** The renderer that draws content blocks nested in other blocks (a poll's post-vote content). */
val LocalContentRenderer = staticCompositionLocalOf<ContentBlockRenderer> { ContentBlockRenderer2 }
