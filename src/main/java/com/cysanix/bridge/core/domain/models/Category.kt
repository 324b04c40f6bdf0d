/*
 * Plain category value held by Article; name may be null.
 */
package com.cysanix.bridge.core.domain.models

data class Category(
    val id: String,
    val name: String?,
)
