package actions

import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink
import com.cysanix.ticketing.data.model.TicketsClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import ralberel.TicketsWalletStateViewModel

/**
 * Kind 7 (CallbackDispatcher's accounts list): asks the server to link each account found for the
 * email that is not linked yet, in the client's source system, and gives the request statuses in
 * order (LoadStateHandler counts the list as done when every status is "success").
 */
class ActionCallback(
    private val viewModel: TicketsWalletStateViewModel,
    private val client: TicketsClient,
    private val email: String?,
    private val kind: Int,
) : Function<List<TicketsAccountAvailableLink>, Single<List<String>>> {

    override fun apply(accounts: List<TicketsAccountAvailableLink>): Single<List<String>> =
        Observable.fromIterable(accounts.filter { !it.linked })
            .concatMap { viewModel.ticketsWalletRepo.requestLink(client.sourceSystem, email, it.sourceSystemUserId) }
            .map { it.status }
            .toList()
}
