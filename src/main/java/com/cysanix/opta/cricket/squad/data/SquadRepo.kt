package com.cysanix.opta.cricket.squad.data

import com.cysanix.network2.core.models.NetworkResponse
import common.providerName
import io.reactivex.Single
import provider.Provider

class SquadRepo(private val service: SquadService) {

    fun getSquad(
        teamId: String,
        provider: Provider
    ): Single<NetworkResponse<List<CricketPlayer>>> {
        // The Provider is sent as a string, the name returned by providerName.
        return service.getSquad(
            teamId = teamId,
            provider = providerName(provider)
        )
    }
}
