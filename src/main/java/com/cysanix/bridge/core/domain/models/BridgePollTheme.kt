/*
 * Styling of a poll, reached through ContentBlock.PollBlock.theme: the same twelve settings as
 * BridgeFormTheme, then option font and radius, font, background and border colors for selected
 * and unselected options, and check icon colors. Every setting may be null.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePollTheme {
    val titleFont: BridgeThemeFont?
    val titleFontColor: String?
    val captionFont: BridgeThemeFont?
    val captionFontColor: String?
    val backgroundColor: String?
    val backgroundBorderColor: String?
    val backgroundRadius: BridgeThemeRadius?
    val buttonFont: BridgeThemeFont?
    val buttonFontColor: String?
    val buttonRadius: BridgeThemeRadius?
    val buttonBorderColor: String?
    val buttonBackgroundColor: String?
    val optionFont: BridgeThemeFont?
    val optionRadius: BridgeThemeRadius?
    val selectedOptionFontColor: String?
    val selectedOptionBackgroundColor: String?
    val selectedOptionBorderColor: String?
    val unselectedOptionFontColor: String?
    val unselectedOptionBackgroundColor: String?
    val unselectedOptionBorderColor: String?
    val checkIconBackgroundColor: String?
    val checkIconBorderColor: String?
}
