package com.cysanix.bridge.core.domain.models

/** How a poll lays out its options; every poll's uiConfig carries one, so polls decode only with these. */
enum class BridgeThemeOrientation {
    VERTICAL
}
