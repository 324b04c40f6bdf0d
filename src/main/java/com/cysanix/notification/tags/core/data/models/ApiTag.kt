/*
 * A tag entry whose type is recomputed by Utils2.resolveFixtureType on each read rather than
 * stored.
 */
package com.cysanix.notification.tags.core.data.models

import app.tags.TagEntry
import app.tags.TagScope
import app.util3.Utils2

data class ApiTag(
    override val name: String,
    override val value: Any,
    override val expiry: String?,
) : TagEntry {
    override val type: TagScope
        get() = Utils2.resolveFixtureType(this)
}
