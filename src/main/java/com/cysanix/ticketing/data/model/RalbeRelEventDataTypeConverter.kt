package com.cysanix.ticketing.data.model

import androidx.room.TypeConverter

class RalbeRelEventDataTypeConverter {
    @TypeConverter
    fun fromMetadata(meta: RalbeRelEventMetaData?): String {
        // Order matchId, homeTeamId, awayTeamId must match toMetadata; a null meta gives
        // "null,null,null", which toMetadata reads back as nulls.
        return "${meta?.matchId},${meta?.homeTeamId},${meta?.awayTeamId}"
    }

    @TypeConverter
    fun toMetadata(input: String): RalbeRelEventMetaData {
        val walletEventMetaData = RalbeRelEventMetaData()
        val split = input.split(",")

        walletEventMetaData.matchId = split[0].toIntOrNull()
        walletEventMetaData.homeTeamId = split[1].takeUnless { it == "null" }
        walletEventMetaData.awayTeamId = split[2].takeUnless { it == "null" }

        return walletEventMetaData
    }
}
