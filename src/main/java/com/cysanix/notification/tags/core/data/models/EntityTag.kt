/*
 * Room entity for the tag table, holding the same fields as DeviceTag with name as its primary
 * key.
 */
package com.cysanix.notification.tags.core.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.tags.TagEntry
import app.tags.TagScope
import app.util3.Utils2

@Entity(tableName = "tag")
data class EntityTag(
    @PrimaryKey override val name: String,
    override val value: Any,
    override val expiry: String?
) : TagEntry {
    /**
     * Computed on read, with no backing field.
     */
    override val type: TagScope
        get() = Utils2.resolveFixtureType(this)
}
