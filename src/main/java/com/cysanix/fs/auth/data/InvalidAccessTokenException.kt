/*
 * ElraTecAuthException subtype whose errorMessage comes straight from its constructor.
 */
package com.cysanix.fs.auth.data

class InvalidAccessTokenException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
