package com.cysanix.bridge.core.domain.models

/**
 * Sponsor details.
 *
 * @property text the sponsor text.
 * @property imageUrl the URL of the sponsor image.
 * @property link the sponsor link.
 */
data class Sponsor(
    val text: String?,
    val imageUrl: String?,
    val link: String?,
)
