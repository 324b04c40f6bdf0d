package com.cysanix.opta.cricket.squad.data

import com.cysanix.network2.core.models.NetworkResponse
import io.reactivex.Single
import dataprovider.DataProvider

class SquadRepo(private val service: SquadService) {

    fun getSquad(
        teamId: String,
        provider: DataProvider
    ): Single<NetworkResponse<List<CricketPlayer>>> {
        // The provider is sent as a string, the field returned by toField.
        return service.getSquad(
            teamId = teamId,
            provider = provider.toField()
        )
    }
}
