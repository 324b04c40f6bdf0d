/*
 * Type of the nullable optionImageOrientation in BridgePollUiConfig.
 */
package com.cysanix.bridge.core.domain.models

enum class BridgeThemeImageOrientation {
    ;
}
