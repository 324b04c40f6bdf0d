package com.cysanix.maps.core.exception

/**
 * It carries no message or cause, so only its type signals the failure.
 */
class IncorrectlyInitialisedException : Exception()
