/*
 * Captures the banner arguments, so that invoke can pass them back to f_2.g with a new composer.
 */
package app.ui.sponsor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.state.TextStyle
import com.cysanix.bridge.core.domain.models.Sponsor
import dagger.hilt.android.internal.managers.f_2
import kotlin.jvm.internal.Lambda

// Restart block that redraws the sponsor banner with the captured arguments.
class SponsorBannerLambda(
	@JvmField val modifier: Modifier?,
	@JvmField val sponsor: Sponsor?,
	@JvmField val style: TextStyle?,
	@JvmField val changedFlags: Int,
	@JvmField val defaultFlags: Int,
	@JvmField val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

	/**
	 * The incoming int is ignored, and bit 1 is always set on the changed flags, so 0 becomes 1.
	 * Both branches make the same call, so kind does not change the result.
	 */
	override fun invoke(composer: Composer, i: Int) {
		when (kind) {
			0 -> f_2.g(modifier, sponsor, style, composer, changedFlags or 1, defaultFlags)
			else -> f_2.g(modifier, sponsor, style, composer, changedFlags or 1, defaultFlags)
		}
	}
}
