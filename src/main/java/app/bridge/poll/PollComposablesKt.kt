/*
 * Renders a poll sheet with Jetpack Compose. PollScreen loads the poll for an id into the view
 * model, collects its state and its one-off events, and passes the state to PollBlock along with
 * callbacks. PollBlock picks one of three views: a spinner while the block is missing or loading,
 * the post-vote view (PollMessageBlock) in the success states, or otherwise the full voting form
 * with hero media, sponsor banner, title, caption, option list and action button. PollOptionList
 * lays the options out either as cards in a scrolling row or as compact rows in a lazy list, and
 * both item composables animate their colours between the selected and unselected palettes. Option
 * taps flow back up through onSelect to viewModel.onSelect, and the action buttons in both the
 * form and the post-vote view call onDismiss.
 */
package app.bridge.poll

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.article.BridgeTheme
import app.bridge.common.LocalContentRenderer
import poll.PollState
import poll.PollTextFormatter
import app.bridge.compose.CollectEvents
import app.bridge.compose.collectAsStateCompat
import app.bridge.compose.rememberPollDisplayConfig
import app.bridge.content.RenderContentBlock
import app.lambdas.TaggedLambda
import app.bridge.image.ImageOptions
import events.VideoEventFactory
import poll.BridgeEvents
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import com.cysanix.hampshire.R
import dagger.hilt.android.internal.managers.RemoteImage
import dagger.hilt.android.internal.managers.bridgeTextStyle
import dagger.hilt.android.internal.managers.parseColorOrNull
import java.text.NumberFormat

/**
 * Entry composable for the poll sheet. It ties the view model to PollBlock, so PollBlock only
 * receives state and callbacks and never touches the view model.
 */
@Composable
fun PollScreen(
    viewModel: BridgePollViewModel,
    pollId: String,
    closePoll: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on pollId, so the load runs when the screen first composes and again only when a
    // different id is passed. Recomposition alone does not reload.
    LaunchedEffect(pollId) {
        viewModel.loadPoll(pollId)
    }
    // Each new state emitted by the view model recomposes this screen and feeds PollBlock below.
    val state by viewModel.state.collectAsStateCompat()
    // Events are side effects kept apart from state. Each one is handed to handlePollEvent
    // together with the current context and the closePoll callback.
    CollectEvents(viewModel.events) { event ->
        handlePollEvent(event, context, closePoll)
    }
    // The dismiss callback builds a new TaggedLambda from the view model and context on every
    // click and invokes it at once. Both the voting form's action button and the post-vote button
    // reach it.
    PollBlock(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        state = state,
        onDismiss = { TaggedLambda(14, viewModel, context).invoke() },
        onSelect = { selectedOption ->
            viewModel.onSelect(selectedOption)
        }
    )
}

/**
 * Stateless renderer for one PollUiState. The caller owns all state, and user actions leave only
 * through onDismiss and onSelect.
 */
@Composable
fun PollBlock(
    modifier: Modifier = Modifier,
    state: PollUiState,
    onDismiss: () -> Unit,
    onSelect: (ContentBlock.PollBlock.PollOption) -> Unit,
) {
    // Resources are read here because the remembered caption and button text below are computed
    // inside remember blocks, outside composable calls.
    val resources = LocalContext.current.resources
    val block = state.block
    Column(modifier = modifier) {
        val pollState = state.state
        // A null block is treated like LOADING, so the spinner stays until the view model has a
        // block to draw.
        if (block == null || pollState == PollState.LOADING) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = BridgeTheme.colors.background)
            }
        } else if (pollState in arrayOf(PollState.SUCCESS_SHOW_RESULTS, PollState.SUCCESS_HIDE_RESULTS)) {
            // Both success states replace the whole voting form with the post-vote view for the
            // chosen option.
            PollMessageBlock(
                block = block,
                state = pollState,
                // The post-vote view needs the chosen option; without it nothing more is drawn
                option = state.selectedOption ?: return,
                onSelect = onDismiss,
            )
        } else {
            // Picks the first non-null image source in this order: video thumbnail, then thumbnail
            // URL, then image URL. It is keyed on heroMedia, so the choice is redone only when the
            // hero media changes.
            val heroThumbnail = remember(block.heroMedia) {
                block.heroMedia?.videoThumbnail ?: block.heroMedia?.thumbnailUrl ?: block.heroMedia?.imageUrl
            }
            // Resolves the click in order. If a media item can be built from the hero, the click
            // dispatches it through BridgeEvents. With neither a link nor a deep link, the hero
            // gets no handler at all. Otherwise HeroMediaLinkClick handles the click.
            val heroClick: (() -> Unit)? = remember(block.heroMedia) {
                val mediaItem = block.heroMedia?.let { VideoEventFactory.fromHeroBlock(it) }
                when {
                    mediaItem != null -> ({ BridgeEvents.dispatchEvent(mediaItem) })
                    block.heroMedia?.link == null && block.heroMedia?.deepLink == null -> null
                    else -> HeroMediaLinkClick(block)
                }
            }
            // With no thumbnail, the hero area and its play icon are skipped entirely, even if
            // heroClick is set.
            if (heroThumbnail != null) {
                Box {
                    // Clicks are disabled when heroClick is null; the empty lambda only fills the
                    // non-null parameter. At 16:9, a 360dp-wide screen gives an image 202.5dp
                    // tall.
                    RemoteImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .clickable(enabled = heroClick != null, onClick = heroClick ?: {}),
                        imageUrl = heroThumbnail,
                        crossfade = true,
                        imageOptions = ImageOptions(),
                    )
                    // The play icon is centred over the thumbnail only when isSpecialBlock returns
                    // true. The == true comparison also covers a null heroMedia.
                    if (block.heroMedia?.isSpecialBlock() == true) {
                        Icon(
                            painter = painterResource(R.drawable.bridge_ui_compose_ic_play),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White,
                        )
                    }
                }
            }
            // The sponsor banner is fixed at a 6:1 ratio, so a 360dp width gives 60dp of height. A
            // null or empty URL draws nothing.
            if (!block.sponsorImageUrl.isNullOrEmpty()) {
                RemoteImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(6f),
                    imageUrl = block.sponsorImageUrl,
                    crossfade = true,
                    imageOptions = ImageOptions(),
                )
            }
            Spacer(Modifier.height(16.dp))
            if (!block.label.isNullOrEmpty()) {
                // The title colour falls back to the theme text colour when no colour string is
                // configured or parseColorOrNull yields null.
                val titleFont = block.uiConfig?.theme?.titleFont
                val titleColor = block.uiConfig?.theme?.titleFontColor?.let { parseColorOrNull(it) }
                    ?: BridgeTheme.colors.text
                Text(
                    text = block.label.orEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = bridgeTextStyle(titleFont, titleColor),
                )
                Spacer(Modifier.height(8.dp))
            }
            // describePoll turns the block and state into the subtitle, recomputed only when
            // either changes. An empty result hides the caption Text entirely.
            val caption = remember(block, pollState) {
                PollTextFormatter.describePoll(resources, block, pollState)
            }
            if (caption.isNotEmpty()) {
                val captionFont = block.uiConfig?.theme?.captionFont
                val captionColor = block.uiConfig?.theme?.captionFontColor?.let { parseColorOrNull(it) }
                    ?: BridgeTheme.colors.text
                Text(
                    text = caption,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = bridgeTextStyle(captionFont, captionColor),
                )
            }
            // The display settings read below as vertical, the colours, showPercentages, itemShape
            // and isPortrait come from the UI config together with the poll state.
            val config = rememberPollDisplayConfig(block.uiConfig, pollState)
            // A null option list renders as an empty list instead of failing.
            PollOptionList(
                options = block.options ?: emptyList(),
                config = config,
                selectedOption = state.selectedOption,
                enabled = state.optionsEnabled,
                onSelect = onSelect,
            )
            // Follows the same fallback rule as the title: an absent or unparsable button colour
            // becomes the theme background colour. That colour is also used at 38% alpha for the
            // disabled button.
            val buttonColor = block.uiConfig?.theme?.buttonBackgroundColor?.let { parseColorOrNull(it) }
                ?: BridgeTheme.colors.background
            // BASE maps to 4dp corners and CIRCLE to a fully rounded pill. Any other value,
            // including null, gives square corners.
            val buttonShape = when (block.uiConfig?.theme?.buttonRadius) {
                BridgeThemeRadius.BASE -> RoundedCornerShape(4.dp)
                BridgeThemeRadius.CIRCLE -> CircleShape
                else -> RectangleShape
            }
            // A border is drawn only when a border colour is configured. If that string fails to
            // parse, the border takes the button fill colour and blends into it.
            val buttonBorder = block.uiConfig?.theme?.buttonBorderColor?.let {
                BorderStroke(1.dp, parseColorOrNull(it) ?: buttonColor)
            }
            // Maps each PollState to the action label, recomputed only when the block, the state
            // or the selection changes. In the has-voted and closed states, the label is a share
            // text when showShareButton is true and finish otherwise.
            val buttonText = remember(block, pollState, state.selectedOption) {
                when (pollState) {
                    PollState.SUCCESS_SHOW_RESULTS ->
                        resources.getString(R.string.bridge_ui_compose_poll_fragment_button_see_results)

                    PollState.SUCCESS_HIDE_RESULTS ->
                        resources.getString(R.string.bridge_ui_compose_poll_fragment_button_see_vote)

                    PollState.OPEN_SHOW_RESULTS_NOT_VOTED,
                    PollState.OPEN_HIDE_RESULTS_NOT_VOTED ->
                        resources.getString(R.string.bridge_ui_compose_poll_fragment_button_vote)

                    PollState.OPEN_SHOW_RESULTS_HAS_VOTED,
                    PollState.OPEN_HIDE_RESULTS_HAS_VOTED ->
                        if (block.showShareButton == true) {
                            resources.getString(R.string.bridge_ui_compose_poll_fragment_button_share_poll)
                        } else {
                            resources.getString(R.string.bridge_ui_compose_poll_fragment_button_finish)
                        }

                    PollState.CLOSED_SHOW_RESULTS_HAS_VOTED,
                    PollState.CLOSED_SHOW_RESULTS_NOT_VOTED,
                    PollState.CLOSED_HIDE_RESULTS_NOT_VOTED,
                    PollState.CLOSED_HIDE_RESULTS_HAS_VOTED ->
                        if (block.showShareButton == true) {
                            resources.getString(R.string.bridge_ui_compose_poll_fragment_button_share_results)
                        } else {
                            resources.getString(R.string.bridge_ui_compose_poll_fragment_button_finish)
                        }

                    // A null label for these states removes the button entirely, through the
                    // isNullOrEmpty check below.
                    PollState.LOADING,
                    PollState.PENDING -> null
                }
            }
            // Voting needs a selection, and LOADING and PENDING are always disabled. Every state
            // not listed here is enabled.
            val buttonEnabled = remember(block, pollState, state.selectedOption) {
                when (pollState) {
                    // Voting needs a selected option
                    PollState.OPEN_SHOW_RESULTS_NOT_VOTED,
                    PollState.OPEN_HIDE_RESULTS_NOT_VOTED -> state.selectedOption != null

                    // For closed polls with hidden results, the button is disabled whenever
                    // showShareButton is true. For example, true shows the share-results label
                    // greyed out, while false or null leaves the finish button enabled.
                    PollState.CLOSED_HIDE_RESULTS_NOT_VOTED,
                    PollState.CLOSED_HIDE_RESULTS_HAS_VOTED -> block.showShareButton != true

                    PollState.LOADING,
                    PollState.PENDING -> false

                    else -> true
                }
            }
            if (!buttonText.isNullOrEmpty()) {
                // Whatever the label (vote, share or finish), the click goes to onDismiss; the
                // label does not change what is invoked. heightIn keeps the button at least 48dp
                // tall.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier.heightIn(min = 48.dp).fillMaxWidth().padding(horizontal = 16.dp),
                    enabled = buttonEnabled,
                    shape = buttonShape,
                    border = buttonBorder,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = buttonColor,
                        disabledBackgroundColor = buttonColor.copy(alpha = 0.38f),
                    ),
                ) {
                    // The button text defaults to white when no button font colour is configured
                    // or it fails to parse.
                    Text(
                        text = buttonText,
                        style = bridgeTextStyle(
                            block.uiConfig?.theme?.buttonFont,
                            block.uiConfig?.theme?.buttonFontColor?.let { parseColorOrNull(it) } ?: Color.White,
                        ),
                    )
                }
            }
        }
        // Bottom spacing follows every branch, except when the success branch returns early
        // because no option is selected.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Lays out the options in one of two forms. It is declared on ColumnScope so the lazy list can
 * take a weight inside the parent column.
 */
@Composable
fun ColumnScope.PollOptionList(
    modifier: Modifier = Modifier,
    options: List<ContentBlock.PollBlock.PollOption>,
    config: PollDisplayConfig,
    selectedOption: ContentBlock.PollBlock.PollOption?,
    enabled: Boolean,
    onSelect: (ContentBlock.PollBlock.PollOption) -> Unit,
) {
    // When config.vertical is true, the options become equal-height cards in a horizontally
    // scrolling row. Otherwise they form a lazy vertical list of compact rows.
    if (config.vertical) {
        // IntrinsicSize.Min sets the row's height to the tallest card's minimum height.
        // fillMaxHeight on each card then stretches the shorter cards to match.
        Row(
            modifier = modifier
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Min)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Selection is compared by id, so a card is marked selected even when the selected
            // instance differs from it in other fields.
            options.forEach { option ->
                PollOptionItem(
                    modifier = Modifier.fillMaxHeight(),
                    option = option,
                    config = config,
                    selected = option.id == selectedOption?.id,
                    enabled = enabled,
                    onClick = { onSelect(option) },
                )
            }
        }
    } else {
        // weight(1f, fill = false) lets the list grow up to the space left in the column but no
        // further. It shrinks to its content when short and scrolls when long.
        LazyColumn(
            modifier = modifier.weight(1f, fill = false),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(options) { option ->
                PollOptionItemCompact(
                    option = option,
                    config = config,
                    selected = option.id == selectedOption?.id,
                    enabled = enabled,
                    onClick = { onSelect(option) },
                )
            }
        }
    }
}

/**
 * Card used in the scrolling row: an optional image on top, then the label, then a percentage or a
 * check circle pinned to the bottom. Its colours animate between the selected and unselected
 * palettes from config.
 */
@Composable
fun PollOptionItem(
    modifier: Modifier = Modifier,
    option: ContentBlock.PollBlock.PollOption,
    config: PollDisplayConfig,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Created once per item and reused across recompositions. It uses the default locale and
    // always shows exactly one decimal, so 42 becomes 42.0 and 33.333 becomes 33.3; the decimal
    // separator depends on the locale.
    val numberFormat = remember {
        NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }
    // A null votesPercentage leaves percentage null, which renders as empty text. Otherwise the
    // number is formatted and suffixed, so 50 gives "50.0%". The value is recomputed only when
    // option changes.
    val percentage = remember(option) {
        option.votesPercentage?.let { "${numberFormat.format(option.votesPercentage)}%" }
    }
    // Each animateColorAsState call fades from the old colour to the new one when selected flips,
    // instead of switching at once.
    val backgroundColor by animateColorAsState(
        if (selected) config.selectedBackgroundColor else config.backgroundColor
    )
    val borderColor by animateColorAsState(if (selected) config.selectedBorderColor else config.borderColor)
    val textColor by animateColorAsState(if (selected) config.selectedTextColor else config.textColor)
    // When unselected, the check circle's fill equals the card background, so only its border
    // shows. When selected, it takes checkBackgroundColor.
    val checkBackgroundColor by animateColorAsState(
        if (selected) config.checkBackgroundColor else config.backgroundColor
    )
    // The check border is not animated; it changes instantly with config.
    val checkBorderColor = remember(config, selected) { config.checkBorderColor }
    val isPortrait = config.isPortrait

    // The card width is fixed at 120dp in portrait mode and 144dp otherwise, with a 48dp minimum
    // size. Clipping comes before the background and click handling, so both stay inside
    // itemShape.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .width(if (isPortrait) 120.dp else 144.dp)
            .clip(config.itemShape)
            .background(backgroundColor)
            .border(1.dp, borderColor, config.itemShape)
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        if (!option.imageUrl.isNullOrEmpty()) {
            // Portrait images are 3:4 and cropped from the top centre, so a 120dp width gives
            // 160dp of height. Other images are 16:9 and fitted whole, so 144dp gives 81dp.
            RemoteImage(
                modifier = if (isPortrait) {
                    Modifier.fillMaxWidth().aspectRatio(0.75f)
                } else {
                    Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                },
                imageUrl = option.imageUrl,
                crossfade = true,
                imageOptions = ImageOptions(
                    alignment = Alignment.TopCenter,
                    contentScale = if (isPortrait) ContentScale.Crop else ContentScale.Fit,
                ),
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = option.label.orEmpty(),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = bridgeTextStyle(config.font, textColor),
        )
        // Takes all leftover height in the equal-height cards, which pushes the percentage or
        // check circle to the bottom edge. It keeps at least 8dp of gap.
        Spacer(Modifier.weight(1f).heightIn(min = 8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // The percentage replaces the check circle; the two are never shown together.
            if (config.showPercentages) {
                Text(
                    text = percentage.orEmpty(),
                    color = textColor,
                    style = bridgeTextStyle(config.font, textColor),
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(checkBackgroundColor)
                        .border(1.dp, checkBorderColor, CircleShape)
                        .padding(1.dp),
                ) {
                    if (selected) {
                        // The check is tinted with the card's own animated background colour, so
                        // it appears cut out of the check circle.
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = backgroundColor)
                    }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Row-shaped variant used in the lazy list: an optional image at the start, the label taking the
 * remaining width, and a percentage or check circle at the end. Its number formatting and colour
 * animation match PollOptionItem.
 */
@Composable
fun PollOptionItemCompact(
    modifier: Modifier = Modifier,
    option: ContentBlock.PollBlock.PollOption,
    config: PollDisplayConfig,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val numberFormat = remember {
        NumberFormat.getNumberInstance().apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }
    val percentage = remember(option) {
        option.votesPercentage?.let { "${numberFormat.format(option.votesPercentage)}%" }
    }
    val backgroundColor by animateColorAsState(
        if (selected) config.selectedBackgroundColor else config.backgroundColor
    )
    val borderColor by animateColorAsState(if (selected) config.selectedBorderColor else config.borderColor)
    val textColor by animateColorAsState(if (selected) config.selectedTextColor else config.textColor)
    val checkBackgroundColor by animateColorAsState(
        if (selected) config.checkBackgroundColor else config.backgroundColor
    )
    val checkBorderColor = remember(config, selected) { config.checkBorderColor }

    Row(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .clip(config.itemShape)
            .background(backgroundColor)
            .border(1.dp, borderColor, config.itemShape)
            .clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image width is fixed, so its height follows the ratio: 120dp portrait gives 160dp,
        // and 144dp landscape gives 81dp. Unlike the card, no TopCenter alignment is passed.
        if (!option.imageUrl.isNullOrEmpty()) {
            val isPortrait = config.isPortrait
            RemoteImage(
                modifier = if (isPortrait) {
                    Modifier.width(120.dp).aspectRatio(0.75f)
                } else {
                    Modifier.width(144.dp).aspectRatio(16f / 9f)
                },
                imageUrl = option.imageUrl,
                crossfade = true,
                imageOptions = ImageOptions(
                    contentScale = if (isPortrait) ContentScale.Crop else ContentScale.Fit,
                ),
            )
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the label all the width left after the image, spacers and trailing
        // indicator. Long labels wrap instead of pushing the indicator out of view.
        Text(
            text = option.label.orEmpty(),
            modifier = Modifier.weight(1f).padding(vertical = 8.dp),
            style = bridgeTextStyle(config.font, textColor),
        )
        Spacer(Modifier.width(16.dp))
        if (config.showPercentages) {
            Text(
                text = percentage.orEmpty(),
                color = textColor,
                style = bridgeTextStyle(config.font, textColor),
            )
        } else {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(checkBackgroundColor)
                    .border(1.dp, checkBorderColor, CircleShape)
                    .padding(1.dp),
            ) {
                if (selected) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = backgroundColor)
                }
            }
        }
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Post-vote view: it shows the chosen option's post-vote content, the sponsor image, the message
 * and the link, then a single button whose label depends on whether results are shown.
 */
@Composable
fun PollMessageBlock(
    modifier: Modifier = Modifier,
    block: ContentBlock.PollBlock,
    state: PollState,
    option: ContentBlock.PollBlock.PollOption,
    onSelect: () -> Unit,
) {
    // Looks up the chosen option by id in the block's own option list. The result is cached per
    // block and recomputed only when the block changes. If there is no match or no message, every
    // message section below is left out.
    val postVoteMessage = remember(block) {
        block.options?.firstOrNull { it.id == option.id }?.postVoteMessage
    }
    Column(modifier = modifier) {
        postVoteMessage?.content?.let {
            RenderContentBlock(
                renderer = LocalContentRenderer.current,
                block = it,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(0.dp),
            )
        }
        // Unlike the form's banner, the sponsor image here has no fixed ratio and is fitted whole.
        block.sponsorImageUrl?.let { sponsorImageUrl ->
            RemoteImage(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = sponsorImageUrl,
                crossfade = true,
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
            )
        }
        postVoteMessage?.message?.let {
            val titleFont = block.uiConfig?.theme?.titleFont
            val titleColor = block.uiConfig?.theme?.titleFontColor?.let { color -> parseColorOrNull(color) }
                ?: BridgeTheme.colors.text
            Spacer(Modifier.height(16.dp))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = bridgeTextStyle(titleFont, titleColor),
            )
        }
        // The link section appears only for a non-empty link and uses the same title font and
        // colour fallback as the message above.
        if (!postVoteMessage?.link.isNullOrEmpty()) {
            val titleFont = block.uiConfig?.theme?.titleFont
            val titleColor = block.uiConfig?.theme?.titleFontColor?.let { parseColorOrNull(it) }
                ?: BridgeTheme.colors.text
            // The link text carries a "URL" annotation holding the link. The visible text is
            // linkText, or the raw link when linkText is null.
            val linkText = buildAnnotatedString {
                pushStringAnnotation(tag = "URL", annotation = postVoteMessage?.link.orEmpty())
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(postVoteMessage?.linkText ?: postVoteMessage?.link ?: "")
                }
            }
            Spacer(Modifier.height(16.dp))
            // Taps anywhere on the text go to the handler PollMessageLinkClick builds from the
            // post-vote message.
            ClickableText(
                text = linkText,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = bridgeTextStyle(titleFont, titleColor),
                onClick = PollMessageLinkClick(postVoteMessage),
            )
        }
        Spacer(Modifier.height(24.dp))

        // Only SUCCESS_SHOW_RESULTS gets the see-results label; every other state gets the
        // see-vote label.
        val buttonText = stringResource(
            if (state == PollState.SUCCESS_SHOW_RESULTS) {
                R.string.bridge_ui_compose_poll_block_button_see_results
            } else {
                R.string.bridge_ui_compose_poll_block_button_see_vote
            }
        )
        // The colour, shape and border follow the same fallback rules as the action button in
        // PollBlock.
        val buttonColor = block.uiConfig?.theme?.buttonBackgroundColor?.let { parseColorOrNull(it) }
            ?: BridgeTheme.colors.background
        val buttonShape = when (block.uiConfig?.theme?.buttonRadius) {
            BridgeThemeRadius.BASE -> RoundedCornerShape(4.dp)
            BridgeThemeRadius.CIRCLE -> CircleShape
            else -> RectangleShape
        }
        val buttonBorder = block.uiConfig?.theme?.buttonBorderColor?.let {
            BorderStroke(1.dp, parseColorOrNull(it) ?: buttonColor)
        }

        // Unlike the form's button, this one is always enabled and sets no 48dp minimum height and
        // no disabled colour.
        Button(
            onClick = onSelect,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = buttonShape,
            border = buttonBorder,
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
        ) {
            Text(
                text = buttonText,
                style = bridgeTextStyle(
                    block.uiConfig?.theme?.buttonFont,
                    block.uiConfig?.theme?.buttonFontColor?.let { parseColorOrNull(it) } ?: Color.White,
                ),
            )
        }
    }
}
