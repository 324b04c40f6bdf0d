/*
 * A content block that also carries a payload of any type T.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeCustomContentBlock<T> : BridgeContentBlock {
    val customContent: T
}
