/*
 * CMS form data whose publish window bounds are strings, either of which may be missing.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeForm {
    val id: String
    val clientId: String
    val title: String?
    val description: String?
    val publishFrom: String?
    val publishTo: String?
    val theme: BridgeFormTheme?
    val linkedIds: List<BridgeSource>
    val heroMedia: BridgeHeroMedia?
}
