/*
 * Fetches the squad's player-profile articles through the view model's bridge data source in the
 * device language, and stores them in model.players.
 */
package squad

import com.cysanix.hampshire.features.squad.SquadFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import java.util.Locale

class SquadDataLoader(private val model: SquadFragmentViewModel) {

    suspend fun CoroutineScope.load() {
        kotlin.runCatching {
            model.bridgeDataSource.getCmsArticles(
                model.squadId.orEmpty(), null, null, listOf("player-profile"),
                null, null, null, Locale.getDefault().language, true, 0, 100, null
            )
        }.also { response ->
            response.onSuccess { players ->
                model.players = players
            }
            // On failure the players list keeps its old value, and the exception is only logged,
            // never rethrown.
            response.exceptionOrNull()?.let { exception ->
                Logger.error(exception)
            }
        }
    }

}
