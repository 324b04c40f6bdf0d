package app.auth5

import dagger.hilt.android.internal.managers.f_2
import kotlinx.coroutines.CoroutineScope

// Requests the current token from the registered auth token handler and converts it.
internal val authTokenBlock: suspend CoroutineScope.() -> Any? = {
    f_2.Z(AuthConfig.authTokenHandler())
}
