package com.cysanix.auth.providers.mpp

/**
 * Retrofit service of the MPP login server; nothing in the app calls an endpoint on it yet.
 */
interface MppLoginService
