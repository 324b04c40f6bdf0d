/*
 * Auth exception whose errorMessage getter returns the reason given to its constructor.
 */
package com.cysanix.fs.auth.data

class UserNotFoundException(@JvmField val reason: String) : ElraTecAuthException(reason) {
    override val errorMessage: String
        get() = reason
}
