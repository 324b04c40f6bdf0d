/*
 * Registers the fixture id, as a decimal string, under the OPTA_CRICKET_MATCH source system of a
 * linked-ids builder.
 */
package app.garremex

import com.cysanix.bridge.core.domain.models.LinkedIdsParamBuilder

internal class BuildLinkedIdsAction(
    private val fixtureId: Int,
) : (LinkedIdsParamBuilder) -> Unit {

    override fun invoke(builder: LinkedIdsParamBuilder) {
        builder.addSourceSystem("OPTA_CRICKET_MATCH") {
            addId(fixtureId.toString())
        }
    }
}
