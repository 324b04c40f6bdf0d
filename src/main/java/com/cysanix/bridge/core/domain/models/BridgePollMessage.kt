/*
 * Message a poll option carries for after a vote; every field may be null.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePollMessage {
    val link: String?
    val linkText: String?
    val message: String?
    val content: BridgeContentBlock?
}
