/*
 * Styling carried by ContentBlock.SelriTiaBlock: two fonts, three color sets of one shape, a card
 * radius and a shadow flag.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeSelriTiaTheme {
    val titleFont: BridgeThemeFont?
    val bodyFont: BridgeThemeFont?
    val post: BridgeSelriTiaThemeEvent?
    val keyEvent: BridgeSelriTiaThemeEvent?
    val postCardStyle: BridgeThemeRadius?
    val postShadow: Boolean
    val general: BridgeSelriTiaThemeEvent?
}
