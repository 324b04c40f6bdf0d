/*
 * Header media of an article, form or poll: text plus one block.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeHeroMedia {
    val title: String?
    val summary: String?
    val content: BridgeContentBlock?
}
