/*
 * A generic wrapper exposing a payload of any type under a single data field.
 */
package com.cysanix.notification.tags.core.data.models

data class ApiTagsResponse<T>(val data: T)
