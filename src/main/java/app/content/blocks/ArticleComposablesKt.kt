/*
 * Draws content cards with Compose. renderRelatedContent stacks an optional title, a horizontally
 * scrolling row of items from RelatedContentRow and an optional centred sponsor row, all over the
 * style's background. renderArticleHeader draws one fixed-width clickable card with the article
 * title, optional date and category lines, and an optional hero video duration. The date, the
 * metadata flag and the duration are each computed once per article with remember. Both functions
 * take their styles from composition locals unless the caller passes one.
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
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.ui.ContentScope
import poll.LocalNeutralColors
import poll.LocalTertiaryColors
import dagger.hilt.android.internal.managers.applyTextTransform
import app.util.formatArticleDate
import app.util.formatVideoDuration
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import events.ViewArticleEvent
import poll.BridgeEvents

@Composable
fun renderRelatedContent(
    scope: ContentScope,
    block: ContentBlock.RelatedContentBlock,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    style: BridgeRelatedContentBlockStyle = LocalNeutralColors.current.relatedContentBlockStyle
) {
    // The background comes after the caller's modifier, so padding in that modifier falls outside
    // the coloured area.
    val localModifier = modifier

        .background(style.backgroundColor)

    Column(
        modifier = localModifier
    ) {
        // A null title adds neither the text nor the 8dp spacer, so the row starts at the top.
        block.title?.let { title ->

            Text(
                text = applyTextTransform(title, style.titleTextTransform),
                modifier = Modifier.padding(padding),
                style = style.titleTextStyle
            )

            Spacer(modifier = Modifier.height(8.dp))

        }

        // The same padding is used as contentPadding, so the first item lines up with the title.
        // Items can still scroll into the padded edge.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = padding,
            horizontalArrangement = Arrangement.spacedBy(style.itemSpacing),
            content = RelatedContentRow(block, style)
        )

        // The single sponsor is wrapped in a one-item list. Its colours come from the tertiary
        // palette rather than from this block's style.
        block.sponsor?.let { sponsor ->

            SponsorRow(
                Modifier.padding(8.dp).wrapContentSize().align(Alignment.CenterHorizontally),
                listOf(sponsor),
                LocalTertiaryColors.current.headline
            )

        }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderArticleHeader(
    article: Article,
    style: BridgeRelatedContentItemStyle
) {
    val itemModifier = Modifier

        .width(style.itemWidth)

    val context = LocalContext.current

    // This is keyed only on article, so a change to style.dateFormat or the context alone does not
    // recompute the date. A null publishDate gives null.
    val formattedDate = remember(article) {

        article.publishDate?.let {

            formatArticleDate(it, context, style.dateFormat)

        }

    }

    // The flag is true when there is a non-empty date or any category. For example, a null date
    // with a category gives true, so only the category line is drawn.
    val showMetaData = remember(article) {

        formattedDate.isNullOrEmpty()

            .not() || article.displayCategory != null

    }

    // Duration of the hero video, if the article has one
    val formattedDurationMs = remember(article) {

        // This takes the first block flagged as hero. If that block is not a HeroBlock, the
        // duration is null even when a later block is one.
        val duration = article.blocks.firstOrNull {

            it.isHero

        }?.let { it as? ContentBlock.HeroBlock }

            ?.videoDurationMs

        formatVideoDuration(duration)

    }

    // Each tap dispatches a ViewArticleEvent that carries the article's clientId and the whole
    // article.
    Card(
        onClick = { BridgeEvents.dispatchEvent(ViewArticleEvent(article.clientId, article)) },
        modifier = itemModifier,
        shape = style.cardShape,
        backgroundColor = style.cardColor
    ) {

        Column {

            Text(
                text = article.title.orEmpty(),
                style = style.titleTextStyle
            )

            if (showMetaData) {

                // A missing or empty date adds no line, so the category alone is shown.
                if (!formattedDate.isNullOrEmpty()) Text(
                    text = formattedDate,
                    style = style.categoryTextStyle
                )

                // With no category nothing is added. A category with a null name shows empty text.
                article.displayCategory?.let {
                    Text(
                        text = it.name.orEmpty(),
                        style = style.categoryTextStyle
                    )
                }

            }

            if (formattedDurationMs != null) {

                Text(

                    text = formattedDurationMs,
                    style = style.durationTextStyle
                )

            }

        }

    }

}
