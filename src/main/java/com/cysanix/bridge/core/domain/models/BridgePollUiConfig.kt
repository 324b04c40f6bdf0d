/*
 * Layout settings of a poll; PollBlock.theme reads its theme.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePollUiConfig {
    val layout: BridgeThemeOrientation
    val optionImageOrientation: BridgeThemeImageOrientation?
    val theme: BridgePollTheme?
}
