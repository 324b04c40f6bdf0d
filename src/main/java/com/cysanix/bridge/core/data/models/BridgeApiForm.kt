/*
 * Holds a form's identifiers, optional texts, publish window, theme, hero media and linked sources
 * as a serializable data-layer BridgeForm.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeForm
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiForm(
    override val id: String,
    override val clientId: String,
    override val title: String?,
    override val description: String?,
    override val publishFrom: String?,
    override val publishTo: String?,
    override val theme: BridgeApiFormTheme?,
    override val linkedIds: List<BridgeApiSource> = emptyList(),
    override val heroMedia: BridgeApiHeroMedia?
) : BridgeForm
