/*
 * Like NetworkResponse, except the data list goes through ListSerializer rather than the default
 * list serializer.
 */
package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable
import serialization.ListSerializer

@Serializable
data class NetworkResponseSafeList<T>(
    @Serializable(with = ListSerializer::class) val data: List<T>,
    val status: String,
)
