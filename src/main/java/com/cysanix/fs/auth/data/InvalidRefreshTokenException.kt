package com.cysanix.fs.auth.data

/**
 * Catch as ElraTecAuthException to handle it alongside the other subtypes.
 */
class InvalidRefreshTokenException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
