/*
 * One answer of a poll; its vote count, uiIndex, id and selected flag are always set.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePollOption {
    val label: String?
    val teamName: String?
    val uiIndex: Int
    val imageUrl: String?
    val postVoteMessage: BridgePollMessage?
    val votes: Int
    val id: String
    val selected: Boolean
    val videoType: String?
    val videoId: String?
}
