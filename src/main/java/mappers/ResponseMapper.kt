package mappers

import com.cysanix.fs.profile.data.model.ElraTecResponse
import com.cysanix.fs.profile.data.model.FavouriteTeamOptionsNetworkModel
import com.cysanix.fs.profile.data.model.GetContactPreferencesResponse
import com.cysanix.fs.profile.domain.ClientContactPreferences
import com.cysanix.fs.profile.domain.FavouriteTeamOption
import com.cysanix.network2.core.models.NetworkResponse
import io.reactivex.functions.Function

/**
 * Maps a response body to the list its callers read (CallbackDispatcher.apply): kind 12 the clients'
 * contact preferences, kind 14 the favourite-team options, any other kind (21) the data of a
 * network response as it is.
 */
class ResponseMapper(private val kind: Int) : Function<Any, Any> {

    override fun apply(response: Any): Any = when (kind) {
        12 -> (response as GetContactPreferencesResponse).data.map { ClientContactPreferences.from(it) }
        14 -> (response as ElraTecResponse<*>).let { it.data as FavouriteTeamOptionsNetworkModel }.options.map {
            val meta = it.metadata
            FavouriteTeamOption(it.id ?: FavouriteTeamOption.EMPTY.id, it.value ?: "", meta?.nickName, meta?.optaId ?: "",
                meta?.rugbyVizId, it.selected, meta?.compId, meta?.rugbyVizCompId, meta?.hidden ?: false, meta?.crestUrl)
        }
        else -> (response as NetworkResponse<*>).data as Any
    }
}
