package app.ui.dialog

/**
 * Receives the token of a finished provider login.
 */
interface LoginListener {

    fun handleLoginToken(token: String)
}
