package com.cysanix.fs.auth.data

/**
 * Catch as ElraTecAuthException to handle it alongside the other subtypes.
 */
class DeviceIdMissingException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
