/*
 * Composable row content that draws a poll button's text in the block theme's button font and
 * colour.
 */
package app.bridge.poll

import poll.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.ContentBlock

class PollButtonLabel(private val block: ContentBlock.PollBlock, private val label: String) :
	@Composable
	(RowScope) -> Unit {
	@Composable
	override fun invoke(
		scope: RowScope,
	) {
		val buttonFont = block.uiConfig?.theme?.buttonFont
		// The colour falls back to AppTheme.colors.surface when uiConfig, theme or buttonFontColor
		// is null, or when parseColorOrNull gives null for the string; scope is unused.
		Text(
			text = label,
			style =
				dagger.hilt.android.internal.managers.bridgeTextStyle(
					buttonFont,
					block.uiConfig?.theme?.buttonFontColor?.let { dagger.hilt.android.internal.managers.parseColorOrNull(it) }
						?: AppTheme.colors.surface,
				),
		)
	}
}
