/*
 * Declares the Room database over EntityTag at schema version 1, with Converters handling column
 * types. Room generates the implementation, including getTagDao, which returns the TagDao.
 */
package com.cysanix.notification.tags.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cysanix.notification.tags.core.data.models.EntityTag
import converters.Converters
import app.calvivio.TagDao

/** Room database for locally managed tags. */
@Database(entities = [EntityTag::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class TagsDatabase : RoomDatabase() {
    abstract fun getTagDao(): TagDao
}
