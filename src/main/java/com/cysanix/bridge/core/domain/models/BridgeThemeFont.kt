/*
 * A theme font given by name, url and size, all required.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeThemeFont {
    val url: String
    val name: String
    val size: Int
}
