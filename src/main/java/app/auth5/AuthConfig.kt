package app.auth5

import io.reactivex.Single

/**
 * The content SDK's auth settings: the handler that gives the signed-in user's token.
 */
object AuthConfig {

    lateinit var authTokenHandler: () -> Single<String>
}
