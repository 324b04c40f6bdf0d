/*
 * One provider link of an author; link is required, handle optional.
 */
package com.cysanix.bridge.core.domain.models

data class AuthorSocialHandle(
    val provider: BridgeAuthorHandle,
    val handle: String?,
    val link: String,
)
