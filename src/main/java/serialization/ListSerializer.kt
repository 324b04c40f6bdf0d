package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

/**
 * A list that survives bad elements: each element that fails to decode is left out instead of
 * failing the whole list. Encoding is the plain list encoding.
 */
class ListSerializer<T>(private val elementSerializer: KSerializer<T>) : KSerializer<List<T>> {
    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<T> {
        val json = decoder as? JsonDecoder ?: return listSerializer.deserialize(decoder)
        return json.decodeJsonElement().jsonArray.mapNotNull {
            runCatching { json.json.decodeFromJsonElement(elementSerializer, it) }.getOrNull()
        }
    }

    override fun serialize(encoder: Encoder, value: List<T>) = listSerializer.serialize(encoder, value)
}
