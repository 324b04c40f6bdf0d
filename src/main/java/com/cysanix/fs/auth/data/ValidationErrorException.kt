/*
 * The reason string is both the superclass argument and the errorMessage value.
 */
package com.cysanix.fs.auth.data

class ValidationErrorException(@JvmField val reason: String) : ElraTecAuthException(reason) {
    override val errorMessage: String
        get() = reason
}
