package com.cysanix.bridge.core.domain.models

import app.serialization.EnumNameSerializer

/**
 * Reads a content type by its name; a name the app does not know reads as the default.
 */
object BridgeContentTypeSerializer : EnumNameSerializer<BridgeContentType>(
    BridgeContentType.values(),
    BridgeContentType.UNKNOWN
)
