/*
 * Retrofit endpoint that fetches a competition's standings table from v1/tables/{compId}, sends
 * the provider as a query parameter, and returns the response as an RxJava Single.
 */
package app.standings

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.opta.cricket.standings.models.StandingsTable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StandingsApi {

    @GET("v1/tables/{compId}")
    fun loadStandings(@Path("compId") compId: Int, @Query("provider") provider: String): Single<NetworkResponse<StandingsTable>>
}
