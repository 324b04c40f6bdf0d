/*
 * Serializable holder for the optional extra details of one favourite team.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as null, or false for hidden.
 */
@Serializable
class FavouriteTeamMetaDataNetworkModel(
    val optaId: String? = null,
    val rugbyVizId: String? = null,
    val compId: String? = null,
    val rugbyVizCompId: String? = null,
    val nickName: String? = null,
    val hidden: Boolean = false,
    val crestUrl: String? = null
)
