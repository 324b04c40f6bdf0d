/*
 * One named entitlement listed in an article's access info.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeEntitlement {
    val id: String
    val name: String?
}
