/*
 * Wraps the article action block in a full-width surface whose colors come from the app theme and
 * whose elevation and padding come from the caller, and passes the activity's back-press
 * dispatcher down to the block.
 */
package app.ui.sponsor

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import poll.AppTheme
import poll.LocalTertiaryColors
import poll.PollEventSource
import androidx.compose.ui.text.TextStyle
import com.cysanix.bridge.core.domain.models.Article
import androidx.compose.ui.unit.dp
import app.content.blocks.ActionBlock
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface

object ArticleComposables {
    @Composable
    fun ArticleBanner(
        scope: PollEventSource,
        article: Article,
        showDetails: Boolean,
        elevation: Float = 4f,
        padding: PaddingValues = PaddingValues(0.dp),
        style: TextStyle = LocalTertiaryColors.current.headline
    ) {
        // userId holds the nearest back-press dispatcher, or null when no owner is provided, and
        // ActionBlock receives it either way.
        val userId = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val appState = AppTheme.colors.background
        val userData = AppTheme.colors.text

        // The Float elevation becomes dp here, so the default of 4f draws at 4.dp.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = appState,
            contentColor = userData,
            elevation = elevation.dp
        ) {
            ActionBlock(padding, article, style, showDetails, userId)
        }
    }
}
