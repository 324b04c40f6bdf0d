/*
 * A CMS category that may nest child categories; i18n is untyped.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeCategory {
    val id: String
    val text: String?
    val clientId: String?
    val i18n: List<*>
    val children: List<BridgeCategory>
    val tags: List<String>
}
