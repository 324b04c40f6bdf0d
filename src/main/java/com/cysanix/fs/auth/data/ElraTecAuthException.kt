/*
 * Base of the auth errors; super gets no text, so read errorMessage, not message.
 */
package com.cysanix.fs.auth.data

abstract class ElraTecAuthException(open val errorMessage: String) : Exception()
