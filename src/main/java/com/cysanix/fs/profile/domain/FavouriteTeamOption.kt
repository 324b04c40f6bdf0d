package com.cysanix.fs.profile.domain

data class FavouriteTeamOption(
    val id: Int,
    val name: String,
    val nickname: String?,
    val optaId: String,
    val rugbyVizId: String?,
    val selected: Boolean,
    val compId: String?,
    val rugbyVizCompId: String?,
    val hidden: Boolean,
    val crestUrl: String?
) {
    companion object {
        /**
         * Stands for "no team"; its id -1 is the same marker the storage uses for an absent team.
         */
        val EMPTY = FavouriteTeamOption(-1, "", null, "", null, false, null, null, false, null)
    }
}
