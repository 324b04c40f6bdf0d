/*
 * Room data access for stored tickets. An insert replaces any conflicting row, the read returns
 * all tickets sorted by latest eventStart first, and deleteAll empties the table.
 */
package com.cysanix.ticketing.data.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RalbeRelSingleTicketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticket: RalbeRelSingleTicketData)

    @Query("SELECT * FROM ticket_wallet_ticket_table ORDER BY eventStart DESC")
    fun getTickets(): List<RalbeRelSingleTicketData>

    @Query("DELETE from ticket_wallet_ticket_table")
    fun deleteAll()
}
