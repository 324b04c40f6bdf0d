package com.cysanix.fs.auth.data

/**
 * Message reported by getErrorMessage; the same reason is also passed to the ElraTecAuthException
 * constructor.
 */
class UnsupportedResponseTypeException(@JvmField val reason: String) : ElraTecAuthException(reason) {
    override val errorMessage: String
        get() = reason
}
