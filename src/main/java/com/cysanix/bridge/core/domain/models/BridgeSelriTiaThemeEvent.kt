/*
 * One set of four string colors, none of them optional.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeSelriTiaThemeEvent {
    val backgroundColor: String
    val fontColor: String
    val iconColor: String
    val linkColor: String
}
