/*
 * Builds an AssociatedId labelled onesignalId around the given identifier.
 */
@file:JvmName("AssociatedIdKt")

package com.cysanix.notification.tags.core.data.models

fun oneSignalAssociatedId(id: String): AssociatedId {
    return AssociatedId("onesignalId", id)
}
