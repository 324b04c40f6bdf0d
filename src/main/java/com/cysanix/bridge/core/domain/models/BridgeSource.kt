/*
 * Reference to an item in a source system; toLinkedIdsParam skips incomplete ones.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeSource {
    val text: String?
    val sourceSystem: String?
    val sourceSystemId: String?
    val overwriteEnabled: Boolean?
}
