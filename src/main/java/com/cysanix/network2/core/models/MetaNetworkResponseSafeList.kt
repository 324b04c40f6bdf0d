/*
 * Same as NetworkResponseSafeList plus a metadata field of type U; the data list goes through
 * ListSerializer.
 */
package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable
import serialization.ListSerializer

@Serializable
data class MetaNetworkResponseSafeList<T, U>(
    @Serializable(with = ListSerializer::class) val data: List<T>,
    val status: String,
    val metadata: U,
)
