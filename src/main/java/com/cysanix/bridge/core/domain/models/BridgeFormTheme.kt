/*
 * Styling of a form, each setting optional: fonts, string colors and BridgeThemeRadius corners for
 * its title, caption, background and button.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeFormTheme {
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
}
