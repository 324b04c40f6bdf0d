/*
 * Shape that BridgeApiSelriTia implements; its sponsor list is never null.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeSelriTia {
    val id: String
    val theme: BridgeSelriTiaTheme?
    val isLive: Boolean
    val title: String?
    val summary: String?
    val sponsors: List<BridgeSponsor>
}
