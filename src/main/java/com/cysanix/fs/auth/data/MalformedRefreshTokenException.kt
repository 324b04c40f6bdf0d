package com.cysanix.fs.auth.data

/**
 * Catch as ElraTecAuthException to handle it alongside the other subtypes.
 */
class MalformedRefreshTokenException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
