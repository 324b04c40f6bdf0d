/*
 * Pairs an identifier's type label with its value.
 */
package com.cysanix.notification.tags.core.data.models

data class AssociatedId(val type: String, val value: String)
