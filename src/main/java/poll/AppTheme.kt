/*
 * Sets up a theme for composables, with four composition locals carrying an event source, colors,
 * typography and block styles, plus the defaults that the first three fall back to. ThemeContent
 * nests the providers: colors on the outside, then typography, then the styles lambda evaluated
 * inside both, then the content, which receives the same styles object that was provided. The
 * color, typography and style providers each keep a remembered object across recompositions and
 * copy the latest argument's fields into it. AppTheme reads the values back and runs content with
 * the current event source as receiver. createStyles builds the default style set from RxUtils
 * colors and typography.
 */
package poll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.createCardStyle
import app.analytics2.createTextFieldStyle
import app.content.blocks.BridgeFeedBlockStyle
import app.content.blocks.BridgeHeroBlockStyle
import app.content.blocks.BridgeRelatedContentBlockStyle
import app.content.blocks.BridgeRelatedContentItemStyle
import app.content.blocks.CollectionHeaderBlockStyle
import app.content.blocks.ComposableHolder
import app.content.blocks.FeedBlockItemStyle
import app.content.blocks.FeedSingletons
import app.content.blocks.GalleryCarouselItemStyle
import app.content.blocks.GalleryCarouselStyle
import app.content.blocks.GalleryGridItemStyle
import app.content.blocks.GalleryGridStyle
import app.content.blocks.ImageBlockStyle
import app.content.blocks.PollBlockSingletons
import app.content.blocks.QuoteBlockSingletons
import app.content.blocks.QuoteBlockStyle
import app.content.blocks.TextBlockStyle
import app.content.blocks.VideoBlockStyle
import polls.PollBlockStyle
import theme.RxUtils

// ========== COMPOSITION LOCALS ==========

/** Local for the shapes */
val LocalPrimaryColors = staticCompositionLocalOf<PollEventSource> { DefaultPollEventSource.INSTANCE }

/** Local for the colors */
val LocalSecondaryColors = staticCompositionLocalOf { defaultColors }

/** Local for the typography */
val LocalTertiaryColors = staticCompositionLocalOf { defaultTypography }

/** Local for the block styles */
val LocalNeutralColors = staticCompositionLocalOf<PollRepositories> { error("No PollRepositories provided") }

// ========== DEFAULT THEME VALUES ==========

val defaultColors = ThemeColors(
    background = Color.Black,
    onBackground = Color.White,
    surface = Color.Black.copy(alpha = 0.87f),
    accent = Color.White,
    border = Color(0xFFF4F5F7),
    text = Color.White,
    error = Color.Black
)

/**
 * Fallback for LocalTertiaryColors and the default typography argument of ThemeContent. Sizes run
 * from 11.sp for footnote up to 28.sp for subtitle. Title and caption2 share 17.sp with headline,
 * which alone of the three is bold. Styles without a fontWeight leave it unspecified.
 */
val defaultTypography = PollTypography(
    title = TextStyle(fontSize = 17.sp),
    subtitle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold
    ),
    caption = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold
    ),
    button = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    ),
    headline = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    ),
    body = TextStyle(fontSize = 16.sp),
    label = TextStyle(fontSize = 13.sp),
    overline = TextStyle(fontSize = 12.sp),
    footnote = TextStyle(fontSize = 11.sp),
    caption2 = TextStyle(fontSize = 17.sp)
)

// ========== COMPOSITION PROVIDERS ==========

/**
 * Provides a remembered copy of the colors, kept in sync with [colors]
 */
@Composable
fun ColorsProvider(colors: ThemeColors, content: @Composable () -> Unit) {
    // remember has no key, so this ThemeColors object is built only on the first composition of
    // this call site, and later recompositions reuse it even when a different colors object is
    // passed in.
    val contentColors = remember {
        ThemeColors(
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            accent = colors.accent,
            border = colors.border,
            text = colors.text,
            error = colors.error
        )
    }
    // Each composition copies all seven current colors into the remembered object. Readers keep
    // one instance, while its fields follow the latest argument. For example, passing
    // defaultColors and then a palette with a red accent leaves the same object in the local with
    // accent now red.
    contentColors.background = colors.background
    contentColors.onBackground = colors.onBackground
    contentColors.surface = colors.surface
    contentColors.accent = colors.accent
    contentColors.border = colors.border
    contentColors.text = colors.text
    contentColors.error = colors.error
    // The remembered copy is provided, not the colors argument, so LocalSecondaryColors holds one
    // instance for the life of this call site.
    CompositionLocalProvider(LocalSecondaryColors provides contentColors, content = content)
}

/**
 * Shape provider
 */
@Composable
fun ShapesProvider(shapes: PollEventSource, content: @Composable () -> Unit) {
    // Nothing is remembered or copied here: whatever event source is passed becomes the value of
    // LocalPrimaryColors for the content.
    CompositionLocalProvider(LocalPrimaryColors provides shapes, content = content)
}

/**
 * Style provider; the first instance is remembered and updated with the values of [styles]
 */
@Composable
fun StylesProvider(styles: PollRepositories, content: @Composable () -> Unit) {
    // This remembers the first PollRepositories object itself, not a copy. On the first
    // composition contentStyles and styles are the same object, so the assignments below write
    // each field onto itself. On later compositions they write the new argument's twelve styles
    // into that first object.
    val contentStyles = remember { styles }
    contentStyles.textBlockStyle = styles.textBlockStyle
    contentStyles.imageBlockStyle = styles.imageBlockStyle
    contentStyles.videoBlockStyle = styles.videoBlockStyle
    contentStyles.quoteBlockStyle = styles.quoteBlockStyle
    contentStyles.buttonBlockStyle = styles.buttonBlockStyle
    contentStyles.galleryCarouselStyle = styles.galleryCarouselStyle
    contentStyles.galleryGridStyle = styles.galleryGridStyle
    contentStyles.relatedContentBlockStyle = styles.relatedContentBlockStyle
    contentStyles.feedBlockStyle = styles.feedBlockStyle
    contentStyles.pollBlockStyle = styles.pollBlockStyle
    contentStyles.collectionHeaderBlockStyle = styles.collectionHeaderBlockStyle
    contentStyles.heroBlockStyle = styles.heroBlockStyle
    // The local receives the styles argument of the current composition, which is the same object
    // as contentStyles only on the first pass.
    CompositionLocalProvider(LocalNeutralColors provides styles, content = content)
}

/**
 * Typography provider; a copy of the first instance is remembered and updated with the values of [typography]
 */
@Composable
fun TypographyProvider(typography: PollTypography, content: @Composable () -> Unit) {
    // remember has no key, so this keeps a copy of the first PollTypography object passed in, and
    // later typography values are written into that copy.
    val contentTypography = remember {
        PollTypography(
            title = typography.title,
            subtitle = typography.subtitle,
            caption = typography.caption,
            button = typography.button,
            headline = typography.headline,
            body = typography.body,
            label = typography.label,
            overline = typography.overline,
            footnote = typography.footnote,
            caption2 = typography.caption2
        )
    }
    // Every composition writes all ten current text styles into the remembered copy, so after this
    // block it matches the typography argument field for field.
    contentTypography.title = typography.title
    contentTypography.subtitle = typography.subtitle
    contentTypography.caption = typography.caption
    contentTypography.button = typography.button
    contentTypography.headline = typography.headline
    contentTypography.body = typography.body
    contentTypography.label = typography.label
    contentTypography.overline = typography.overline
    contentTypography.footnote = typography.footnote
    contentTypography.caption2 = typography.caption2
    // The local is given the typography argument of this composition.
    CompositionLocalProvider(LocalTertiaryColors provides typography, content = content)
}

/**
 * Combined theme content composable
 */
@Composable
fun ThemeContent(
    colors: ThemeColors = defaultColors,
    typography: PollTypography = defaultTypography,
    styles: @Composable () -> PollRepositories = { createStyles() },
    content: @Composable (PollRepositories) -> Unit
) {
    // The order matters: the styles lambda runs inside both the color and typography providers. A
    // lambda that reads LocalSecondaryColors or LocalTertiaryColors therefore sees the values
    // passed to ThemeContent, not the outer ones.
    ColorsProvider(colors) {
        TypographyProvider(typography) {
            // styles() runs on every composition of this scope. With the default createStyles,
            // each run allocates a fresh set of style objects.
            val themeStyles = styles()
            StylesProvider(themeStyles) {
                // Content receives the same PollRepositories object that StylesProvider was given,
                // so it can use the styles without reading LocalNeutralColors.
                content(themeStyles)
            }
        }
    }
}

/**
 * The content theme: AppTheme(colors, typography, styles) { ... } provides them and runs the content
 * in the shared PollEventSource scope; AppTheme.colors and AppTheme.StylesProvider read them back.
 */
object AppTheme {
    /**
     * Outside any ColorsProvider this yields defaultColors, the fallback of LocalSecondaryColors.
     */
    val colors: ThemeColors
        /**
         * ReadOnlyComposable fits here because the getter only reads a composition local and emits
         * nothing.
         */
        @Composable @ReadOnlyComposable get() = LocalSecondaryColors.current

    /**
     * Returns the composition local itself rather than its value, so callers must read .current.
     * Doing so with no StylesProvider above fails through error() with "No PollRepositories
     * provided".
     */
    val StylesProvider get() = LocalNeutralColors

    /**
     * invoke allows the AppTheme(colors, typography, styles) { ... } call form, and none of its
     * parameters have defaults, unlike ThemeContent. AppTheme provides no event source itself. The
     * content's receiver is whatever an enclosing ShapesProvider supplied, or
     * DefaultPollEventSource.INSTANCE when there is none.
     */
    @Composable
    operator fun invoke(
        colors: ThemeColors,
        typography: PollTypography,
        styles: @Composable () -> PollRepositories,
        content: @Composable PollEventSource.() -> Unit
    ) = ThemeContent(colors, typography, styles) { LocalPrimaryColors.current.content() }
}

// ========== HELPER METHODS ==========

@Composable
fun createStyles(): PollRepositories {
    // Arguments are positional, so their order must match the PollRepositories constructor: text,
    // image, video, quote, button, related content, feed, gallery carousel, gallery grid, poll,
    // hero, collection header. Nothing here is remembered, so each call allocates new style objects.
    return PollRepositories(
        TextBlockStyle(
            RxUtils.colors.surface,
            RxUtils.colors.surface,
            RxUtils.typography.title.fontSize
        ),
        ImageBlockStyle(
            RxUtils.typography.headline.merge(),
            RxUtils.typography.overline.merge(),
            RxUtils.colors.border
        ),
        VideoBlockStyle(
            RxUtils.typography.headline.merge(),
            RxUtils.typography.overline.merge(),
            RxUtils.typography.overline.copy(color = Color.White),
            RxUtils.colors.border,
            Color.White,
            Brush.linearGradient(
                listOf(
                    Color.Black.copy(alpha = 0f),
                    Color.Black
                )
            )
        ),
        QuoteBlockStyle(
            RxUtils.typography.button.merge(),
            RxUtils.typography.label.merge(),
            RxUtils.typography.footnote.merge(),
            SolidColor(RxUtils.colors.background)
        ),
        createCardStyle(),
        BridgeRelatedContentBlockStyle(
            RxUtils.typography.headline.merge(),
            Color.Transparent,
            8.dp,
            BridgeRelatedContentItemStyle(
                280.dp,
                RxUtils.colors.border,
                RxUtils.typography.title.merge(),
                RxUtils.typography.overline.merge(),
                RxUtils.typography.overline.merge(),
                Brush.linearGradient(
                    listOf(
                        Color.Black.copy(alpha = 0f),
                        Color.Black
                    )
                ),
                Color.White,
                RxUtils.typography.overline.copy(color = Color.White)
            ),
            ComposableHolder.composableLambda
        ),
        BridgeFeedBlockStyle(
            RxUtils.typography.headline.copy(color = RxUtils.colors.surface),
            Color.Transparent,
            8.dp,
            FeedBlockItemStyle(
                280.dp,
                RxUtils.colors.border,
                RxUtils.typography.title.merge(),
                RxUtils.typography.overline.merge(),
                RxUtils.typography.overline.merge(),
                Brush.linearGradient(
                    listOf(
                        Color.Black.copy(alpha = 0f),
                        Color.Black
                    )
                ),
                Color.White,
                RxUtils.typography.overline.copy(color = Color.White)
            ),
            FeedSingletons.articleListContent
        ),
        GalleryCarouselStyle(
            RxUtils.typography.headline.merge(),
            Color.Transparent,
            RxUtils.typography.label.copy(color = RxUtils.colors.surface),
            8.dp,
            GalleryCarouselItemStyle(
                280.dp,
                RxUtils.colors.border,
                RxUtils.typography.overline.merge()
            ),
            PollBlockSingletons.pollPreviewLambda
        ),
        GalleryGridStyle(
            RxUtils.typography.headline.copy(color = RxUtils.colors.surface),
            8.dp,
            GalleryGridItemStyle(
                RxUtils.colors.border,
                Color.Black,
                RxUtils.typography.overline.merge()
            ),
            QuoteBlockSingletons.quoteBlockContent
        ),
        PollBlockStyle(
            Color(0xFF373737),
            RxUtils.typography.headline.copy(color = Color.White),
            Color.Black.copy(alpha = 0.87f),
            RxUtils.typography.overline.copy(color = Color.White),
            Color.White,
            RxUtils.typography.label.copy(color = Color.White),
            Color.White.copy(alpha = 0.87f),
            Color.Black
        ),
        createTextFieldStyle(),
        CollectionHeaderBlockStyle(
            RxUtils.typography.subtitle.merge(),
            RxUtils.typography.caption.merge()
        )
    )
}
