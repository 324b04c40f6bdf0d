package com.cysanix.fs.auth.data

/**
 * Catch as ElraTecAuthException to handle it with the other subtypes.
 */
class AccountNotMinorException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
