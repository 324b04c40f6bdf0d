package app.auth5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

// Requests the current token from the registered auth token handler and converts it.
internal val authTokenBlock: suspend CoroutineScope.() -> Any? = {
    AuthConfig.authTokenHandler().await()
}
