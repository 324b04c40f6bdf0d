/*
 * Click handler that navigates to the poll's hero media, passing both link and deep link, which
 * are null when heroMedia is absent.
 */
package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock

class HeroMediaLinkClick(private val pollBlock: ContentBlock.PollBlock) : () -> Unit {
    override fun invoke() {
        BridgeNavigation.navigate(pollBlock.heroMedia?.link, pollBlock.heroMedia?.deepLink)
    }
}
