/*
 * Takes the result of the Google social login. Kind 0 logs the error and clears the token. Any
 * other kind stores a non-null credential token and marks GOOGLE as the preferred provider.
 */
package app.auth4

import app.auth2.AuthRegistry
import auth.social.SocialProvider
import auth.token.AuthCredentials
import logging.Logger

class LoginResultHandler(val viewModel: LoginViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val error = p1 as Throwable
                Logger.error(error)
                viewModel.token.value = null
            }

            else -> {
                val responses = p1 as AuthCredentials
                // A null token leaves both the metadata and the view model's token unchanged.
                responses.token?.run {
                    val provider = SocialProvider.GOOGLE.name
                    val authProviderName = AuthRegistry.defaultProvider
                    val authProvider = AuthRegistry.getProvider(authProviderName)
                    authProvider.setMetadata("prefProvider", provider)
                    viewModel.token.value = this
                }
            }
        }
    }
}
