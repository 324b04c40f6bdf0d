/*
 * Room database for the ticket table, which hands out its DAO from one shared instance.
 * getInstance builds the database on its first call, and destroyInstance clears the reference so
 * that the next call builds it again.
 */
package com.cysanix.ticketing.data.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RalbeRelSingleTicketData::class], version = 6, exportSchema = false)
abstract class RalbeRelTicketDatabase : RoomDatabase() {

    abstract fun ralbeRelTicketDao(): RalbeRelSingleTicketDao

    companion object {

        @Volatile
        private var INSTANCE: RalbeRelTicketDatabase? = null

        fun getInstance(context: Context): RalbeRelTicketDatabase {
            // Double-checked locking: the outer check skips the lock once the database exists, and
            // the inner check stops two threads that both saw null from building it twice.
            if (INSTANCE == null) {
                synchronized(RalbeRelTicketDatabase::class) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        RalbeRelTicketDatabase::class.java, "ticketDatabase.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE!!
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
