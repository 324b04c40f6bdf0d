package com.cysanix.fs.auth.ui

/** What a screen inside the account flow asks of its host. */
interface AuthNavigation {
    /** Back to sign-in, with the email to fill in when there is one. */
    fun showLogin(email: String?)
}
