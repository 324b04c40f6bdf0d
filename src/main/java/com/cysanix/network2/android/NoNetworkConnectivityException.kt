package com.cysanix.network2.android

/**
 * Exception that can be thrown if there is no network connectivity.
 */
object NoNetworkConnectivityException : Exception()
