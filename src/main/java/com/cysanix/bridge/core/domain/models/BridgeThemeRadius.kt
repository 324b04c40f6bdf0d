/*
 * Named corner styles used by form, poll and BridgeSelriTiaTheme settings.
 */
package com.cysanix.bridge.core.domain.models

enum class BridgeThemeRadius {
    NONE,
    SMALL,
    MEDIUM,
    BASE,
    CIRCLE,
    ROUNDED,
    PILL
}
