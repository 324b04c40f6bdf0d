package com.cysanix.maps.core.exception

/**
 * Thrown with a message naming the missing part.
 */
class IncorrectlyInitialisedException(message: String) : Exception(message)
