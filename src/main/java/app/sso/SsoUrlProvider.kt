package app.sso

import app.clientconfig.TicketingSdk
import io.reactivex.Observable

/**
 * The tickets shop address signed in for the user: with exactly one account link, its SSO URL;
 * otherwise (or when the server gives no URL) the plain buy URL.
 */
object SsoUrlProvider {

    @JvmStatic
    fun get(): SsoUrlProvider = this

    val ssoUrl: Observable<String>
        get() = TicketingSdk.authTokenHandler.invoke().toObservable().flatMap { token ->
            val api = TicketingSdk.ticketsWalletRepo.api
            api.getAccountLinks(token).flatMap { links ->
                val link = links.data?.singleOrNull()?.sourceSystemUserId
                if (link == null) Observable.just(TicketingSdk.buyUrl)
                else api.linkAccount(token, link).map { it.data?.url ?: TicketingSdk.buyUrl }
            }
        }
}
