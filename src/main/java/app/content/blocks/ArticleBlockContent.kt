/*
 * Draws article cards and a toolbar row with Jetpack Compose. FeedBlock and RelatedBlock build the
 * same card: a cropped 16:9 image, a video overlay drawn on top of it, a title box of fixed
 * height, and an optional row with the date and category. The two differ only in the style type
 * they read colours and text styles from. Both size their title box from titleLineHeight.
 * ActionBlock lays out a 56dp row with a navigation button, a one-line title and an optional
 * action button.
 */
package app.content.blocks

import app.imageloader.ImageParameters
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalDensity
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.hampshire.R
import dagger.hilt.android.internal.managers.applyTextTransform
import app.ui.sponsor.ToolbarIcons

@Composable
fun FeedBlock(
    article: Article,
    style: FeedBlockItemStyle,
    showDetails: Boolean,
    videoDuration: String?,
    date: String?,
) {
    Column {
        Box {
            ImageLoader(
                Modifier.aspectRatio(16f / 9f).fillMaxWidth(),
                article.imageUrl,
                true,
                ImageParameters(contentScale = ContentScale.Crop),
            )
            // The overlay appears only for articles holding a single video block. Box draws its
            // children in order, so the scrim covers the bottom 96dp of the image, and the play
            // icon and duration text sit on top of the scrim. A null videoDuration still draws a
            // Text, just with an empty string.
            if (article.containsSingleVideoBlock) {
                Box(
                    Modifier.align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(96.dp)
                        .background(style.imageScrimGradient)
                )
                Icon(
                    painterResource(id = R.drawable.bridge_ui_compose_ic_play),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).padding(16.dp).size(48.dp),
                    tint = style.playIconColor,
                )
                Text(
                    text = videoDuration ?: "",
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    style = style.durationTextStyle,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The title is transformed before display and a null title becomes an empty string. The
        // height is the line height converted to dp, multiplied by titleLines. For example, 24.sp
        // at font scale 1 with two lines gives 48dp, so short and long titles take the same space.
        // Padding is chained after height, so the horizontal inset does not shrink that height.
        Text(
            text = applyTextTransform(article.title ?: "", style.titleTextTransform),
            // Reserves room for the full number of title lines
            modifier = Modifier.fillMaxWidth()
                .height(with(LocalDensity.current) { titleLineHeight(style.titleTextStyle).toDp() } * style.titleLines)
                .padding(horizontal = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = style.titleLines,
            style = style.titleTextStyle,
        )
        // The date is shown, followed by a 16dp gap, only when it is non-empty, so a missing date
        // leaves the category flush at the start. The category appears whenever displayCategory is
        // non-null, and its null name is shown as empty text.
        if (showDetails) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                if (!date.isNullOrEmpty()) {
                    Text(
                        text = date,
                        style = style.dateTextStyle,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }

                article.displayCategory?.let {
                    Text(
                        text = it.name.orEmpty(),
                        style = style.categoryTextStyle,
                    )
                }
            }
        }
        // This trailing gap is added whether or not details are shown, so every card ends with the
        // same bottom spacing.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * This card matches FeedBlock line for line except for its style type. A layout change made to one
 * card must be repeated in the other for the two to keep matching.
 */
@Composable
fun RelatedBlock(
    article: Article,
    style: BridgeRelatedContentItemStyle,
    showDetails: Boolean,
    videoDuration: String?,
    date: String?,
) {
    Column {
        Box {
            ImageLoader(
                Modifier.aspectRatio(16f / 9f).fillMaxWidth(),
                article.imageUrl,
                true,
                ImageParameters(contentScale = ContentScale.Crop),
            )
            if (article.containsSingleVideoBlock) {
                Box(
                    Modifier.align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(96.dp)
                        .background(style.imageScrimGradient)
                )
                Icon(
                    painterResource(id = R.drawable.bridge_ui_compose_ic_play),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).padding(16.dp).size(48.dp),
                    tint = style.playIconColor,
                )
                Text(
                    text = videoDuration ?: "",
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    style = style.durationTextStyle,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = applyTextTransform(article.title ?: "", style.titleTextTransform),
            // Reserves room for the full number of title lines
            modifier = Modifier.fillMaxWidth()
                .height(with(LocalDensity.current) { titleLineHeight(style.titleTextStyle).toDp() } * style.titleLines)
                .padding(horizontal = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = style.titleLines,
            style = style.titleTextStyle,
        )
        if (showDetails) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                if (!date.isNullOrEmpty()) {
                    Text(
                        text = date,
                        style = style.dateTextStyle,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }

                article.displayCategory?.let {
                    Text(
                        text = it.name.orEmpty(),
                        style = style.categoryTextStyle,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ActionBlock(
    paddingValues: PaddingValues,
    article: Article?,
    titleStyle: TextStyle,
    showDetails: Boolean,
    activity: androidx.activity.OnBackPressedDispatcher?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(paddingValues).height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each click builds SwitchLambda with the given dispatcher, which may be null, and the
        // argument 0, then invokes it right away.
        IconButton(onClick = { app.ui.sponsor.SwitchLambda(activity, 0).invoke() }, content = ToolbarIcons.navigationIcon)
        Spacer(modifier = Modifier.width(8.dp))
        // Giving the title weight(1f) lets it fill whatever width the fixed-size buttons leave,
        // which pins the action button to the end of the row. A long title is cut to one line with
        // an ellipsis.
        Text(
            text = article?.title ?: "",
            modifier = Modifier.weight(1f),
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The null check also smart-casts article, so ArticleActions receives a non-null value.
        // With no article or no details, the row ends after the spacer.
        if (showDetails && article != null) {
            IconButton(onClick = ArticleActions(article, 2), content = ToolbarIcons.actionIcon)
        }
    }
}

/**
 * An sp line height is returned unchanged. An em line height is scaled by the font size; for
 * example, 16.sp with 1.5.em gives 24.sp. Any other line height, such as an unspecified one, falls
 * back to the font size, which makes each title line as tall as its text.
 */
private fun titleLineHeight(textStyle: TextStyle): TextUnit = when {
    textStyle.lineHeight.isSp -> textStyle.lineHeight
    textStyle.lineHeight.isEm -> (textStyle.fontSize.value * textStyle.lineHeight.value).sp
    else -> textStyle.fontSize
}
