/*
 * Extra data of a content block, implemented by BridgeApiContentMetadata.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeContentMetadata {
    val msDuration: Long?
}
