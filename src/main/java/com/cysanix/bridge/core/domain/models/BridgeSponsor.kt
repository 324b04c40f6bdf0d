/*
 * Sponsor data as the CMS sends it; every field may be null.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeSponsor {
    val text: String?
    val imageUrl: String?
    val linkUrl: String?
}
