/*
 * Fixed set of social providers an author handle can name.
 */
package com.cysanix.bridge.core.domain.models

enum class BridgeAuthorHandle {
    FACEBOOK,
    LINKEDIN,
    PINTEREST,
    REDDIT,
    TWITCH,
    TWITTER,
    WHATSAPP,
    YOUTUBE
}
