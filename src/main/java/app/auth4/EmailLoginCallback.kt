package app.auth4

import auth.token.AuthCredentials
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * The login dialog's email login: kind 0 marks the start (loading), kind 1 takes the provider's
 * credentials and publishes their token, any other kind takes the error.
 */
class EmailLoginCallback(val viewModel: LoginViewModel, val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.loading.value = true
            1 -> {
                viewModel.loading.value = false
                viewModel.token.value = (value as AuthCredentials).token
            }
            else -> {
                val error = value as Throwable
                Logger.error(error)
                viewModel.loading.value = false
                viewModel.loginError.value = error
            }
        }
    }
}
