/*
 * Tag value implementing TagEntry; data-class equality and hashing cover only name, value and
 * expiry.
 */
package com.cysanix.notification.tags.core.data.models

import app.tags.TagEntry
import app.tags.TagScope
import app.util3.Utils2

data class DeviceTag(
    override val name: String,
    override val value: Any,
    override val expiry: String? = null
) : TagEntry {
    /**
     * Resolved again on every read and never stored.
     */
    override val type: TagScope
        get() = Utils2.resolveFixtureType(this)
}
