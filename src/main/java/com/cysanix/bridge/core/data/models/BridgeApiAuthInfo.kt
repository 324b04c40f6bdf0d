/*
 * Serializable auth info model implementing BridgeAuthInfo; when keys are absent from the input,
 * login defaults to not required and entitlements to an empty list.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeAuthInfo
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiAuthInfo(
    override val loginRequired: Boolean = false,
    override val restrictionType: String?,
    override val entitlements: List<BridgeApiEntitlement> = emptyList()
) : BridgeAuthInfo
