package elratec

import app.clientconfig.TicketingSdk
import io.reactivex.Single

/** The ticketing account's access to the signed-in user's token. */
class ElratecClient private constructor() {

    /** The token from the handler given to TicketingSdk.init. */
    fun getToken(): Single<String> = TicketingSdk.authTokenHandler()

    companion object {
        private val instance = ElratecClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
