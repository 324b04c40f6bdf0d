/*
 * CMS-side author with the same field names as Author, handles as BridgeAuthorHandles.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeAuthor {
    val name: String?
    val title: String?
    val imageUrl: String?
    val socialHandles: List<BridgeAuthorHandles>
}
