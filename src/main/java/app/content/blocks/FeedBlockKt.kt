/*
 * Renders a feed block as a column: an optional title, a horizontally scrolling row of article
 * cards, and an optional centred sponsor logo, styled by default from LocalNeutralColors. Each
 * card works out its date text, category flag and hero video duration once per article, and a tap
 * dispatches a ViewArticleEvent through BridgeEvents.
 */
package app.content.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.Article
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import app.util.formatArticleDate
import app.util.formatVideoDuration
import dagger.hilt.android.internal.managers.applyTextTransform
import events.ViewArticleEvent
import poll.BridgeEvents
import poll.LocalNeutralColors
import poll.LocalSecondaryColors
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun FeedBlock(
    scope: ContentScope,
    block: ContentBlock.FeedBlock,
    modifier: Modifier = Modifier,
    spacing: PaddingValues = PaddingValues(),
    styles: BridgeFeedBlockStyle = LocalNeutralColors.current.feedBlockStyle,
) = Column(modifier.background(styles.backgroundColor)) {
    // A null title drops both the text and the 8dp spacer under it.
    block.title?.let {
        Text(
            text = applyTextTransform(it, styles.titleTextTransform),
            modifier = Modifier.padding(spacing),
            style = styles.titleTextStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    // The spacing is used both as the title's padding and as the row's content padding, so the
    // first card lines up with the title.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = spacing,
        horizontalArrangement = Arrangement.spacedBy(styles.itemSpacing)
    ) {
        // A null article list gives an empty row.
        items(block.feedArticles.orEmpty()) {
            ArticleCard(it, styles.itemStyle)
        }
    }

    // The single sponsor goes to SponsorLogos as a one-element list.
    block.sponsor?.let {
        SponsorLogos(
            modifier = Modifier
                .padding(8.dp)
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            sponsors = listOf(it),
            color = LocalSecondaryColors.current.text
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleCard(
    article: Article,
    style: FeedBlockItemStyle
) {
    val context = LocalContext.current

    // Null when the article has no publish date; it is recomputed only when the article changes,
    // not when the context or the date format changes.
    val formattedDate = remember(article) { article.publishDate?.let { formatArticleDate(it, context, style.dateFormat) } }

    // True when there is a non-empty date or a display category; for example, no publish date and
    // a null displayCategory give false.
    val displayCategory = remember(article) { !formattedDate.isNullOrEmpty() || article.displayCategory != null }

    // Video duration of the article's first hero block, if any
    val duration = remember(article) {
        // The first block flagged as hero is used; if there is none, or it is not a HeroBlock, a
        // null duration is formatted.
        formatVideoDuration((article.blocks.firstOrNull { it.isHero } as? ContentBlock.HeroBlock)?.videoDurationMs)
    }

    Card(
        onClick = { BridgeEvents.dispatchEvent(ViewArticleEvent(article.clientId, article)) },
        modifier = Modifier.width(style.itemWidth),
        shape = style.cardShape,
        backgroundColor = style.cardColor
    ) {
        // The card body gets the values remembered above rather than deriving them again.
        FeedBlock(article, style, displayCategory, duration, formattedDate)
    }
}
