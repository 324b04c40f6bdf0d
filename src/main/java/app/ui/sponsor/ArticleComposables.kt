package app.ui.sponsor

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import poll.AppTheme
import app.core.ArticleListScope
import app.ui.state.TextStyle
import com.cysanix.bridge.core.domain.models.Article
import kotlin.jvm.internal.k_2
import ui.article.ArticleBannerContent
import ui.layout.PaddingValues
import ui.layout.fillMaxWidth
import ui.surface.Surface

object ArticleComposables {
    /**
     * The defaults come from AppTheme and are read at call time.
     */
    @Composable
    fun ArticleBanner(
        scope: ArticleListScope,
        article: Article,
        showDetails: Boolean,
        elevation: Float = 4f,
        padding: PaddingValues = k_2.e(0f, 3),
        style: TextStyle = AppTheme.uiState.articlePadding
    ) {
        // userId holds the back-press dispatcher, or null when no owner is provided.
        val userId = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // appState is the background color and userData is the text color.
        val appState = AppTheme.colors.background
        val userData = AppTheme.colors.text

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = appState,
            contentColor = userData,
            elevation = elevation
        ) {
            ArticleBannerContent(padding, article, style, showDetails, userId)
        }
    }
}
