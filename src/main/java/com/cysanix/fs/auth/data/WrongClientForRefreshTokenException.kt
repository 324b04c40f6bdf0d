/*
 * Holds one reason string, exposed as a JVM field and as errorMessage.
 */
package com.cysanix.fs.auth.data

class WrongClientForRefreshTokenException(@JvmField val reason: String) : ElraTecAuthException(reason) {
    override val errorMessage: String
        get() = reason
}
