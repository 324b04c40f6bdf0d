package app.click

import app.auth4.LoginViewModel
import auth.token.AuthCredentials
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * The login sheet's login result: kind 0 publishes the credentials' token, any other kind logs the
 * error and publishes a null token (the sheet then shows its failure toast).
 */
class LoginBottomSheetCallback(val viewModel: LoginViewModel, val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.token.value = (value as AuthCredentials).token
            else -> {
                Logger.error(value as Throwable)
                viewModel.token.value = null
            }
        }
    }
}
