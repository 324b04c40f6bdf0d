/*
 * Generic holder pairing a status string with a payload of type T, not marked Serializable.
 */
package com.cysanix.fs.auth.data.model

class ElraTecResponse<T>(
    val status: String,
    val data: T
)
