/*
 * Plain linked source value held by Article; only text may be null.
 */
package com.cysanix.bridge.core.domain.models

data class LinkedId(
    val text: String?,
    val sourceSystem: String,
    val sourceSystemId: String,
)
