/*
 * Domain age-range option, built from its network model through the internal companion factory.
 */
package com.cysanix.fs.profile.domain

import com.cysanix.fs.profile.data.model.AgeRangeNetworkModel

data class AgeRangeOption(
    val id: Int,
    val name: String?,
    val selected: Boolean,
    val sourceId: String?
) {
    companion object {
        /**
         * Takes name from the model's value, and leaves sourceId null when the model has no
         * metadata.
         */
        internal fun from(model: AgeRangeNetworkModel) = AgeRangeOption(
            id = model.id,
            name = model.value,
            selected = model.selected,
            sourceId = model.metadata?.sourceId
        )
    }
}
