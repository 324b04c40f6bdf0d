package app.sso

import app.clientconfig.TicketingSdk
import appconfig.AppConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The tickets shop address signed in for the user: with exactly one account link, its SSO URL;
 * signed out, with another number of links, or on any failure (as TicketsSsoCallback), the plain
 * buy URL.
 */
object SsoUrlProvider {

    @JvmStatic
    fun get(): SsoUrlProvider = this

    val ssoUrl: Observable<String>
        get() = if (AppConfig.getService().loggedIn.value != true) Observable.just(TicketingSdk.buyUrl)
        else TicketingSdk.authTokenHandler.invoke().toObservable().flatMap { token ->
            val api = TicketingSdk.ticketsWalletRepo.api
            api.getAccountLinks(token).flatMap { links ->
                val link = links.data?.singleOrNull()?.sourceSystemUserId
                if (link == null) Observable.just(TicketingSdk.buyUrl)
                else api.linkAccount(token, link).map { it.data?.url ?: TicketingSdk.buyUrl }
            }
        }.onErrorReturnItem(TicketingSdk.buyUrl).subscribeOn(Schedulers.io())
}
