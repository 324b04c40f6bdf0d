package com.cysanix.bridge.core.domain.models

/**
 * Linked ids for a query: source system -> ids, sent as "SYSTEM:id1,id2;SYSTEM2:id3". operator
 * tells the server whether all systems must match ("AND") or any ("OR").
 */
data class LinkedIdsParam(
    val linkedIds: Map<String, List<String>>,
    val operator: String? = null,
) {
    private val linkedIdString: String
        get() = linkedIds.entries.joinToString(";") { (system, ids) -> system + ":" + ids.joinToString(",") }

    val contentLinkedIdString: String get() = linkedIdString
    val pollsLinkedIdString: String get() = linkedIdString
    val campaignsLinkedIdString: String get() = linkedIdString
    val liveBlogsLinkedIdString: String get() = linkedIdString
}

class LinkedIdsParamBuilder {
    private val linkedIds = linkedMapOf<String, MutableList<String>>()

    class SourceSystemIds(internal val ids: MutableList<String>) {
        fun addId(id: String) {
            ids.add(id)
        }
    }

    fun addSourceSystem(sourceSystem: String, block: SourceSystemIds.() -> Unit) {
        SourceSystemIds(linkedIds.getOrPut(sourceSystem) { mutableListOf() }).block()
    }

    fun build(operator: String? = null): LinkedIdsParam = LinkedIdsParam(linkedIds, operator)
}

/** Groups linked sources by system; a source without a system or id is skipped. */
fun List<BridgeSource>.toLinkedIdsParam(operator: String? = null): LinkedIdsParam =
    LinkedIdsParam(
        filter { it.sourceSystem != null && it.sourceSystemId != null }
            .groupBy({ it.sourceSystem!! }, { it.sourceSystemId!! }),
        operator
    )
