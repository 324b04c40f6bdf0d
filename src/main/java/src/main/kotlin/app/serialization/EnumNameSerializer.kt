/*
 * Serializes an enum as a plain string, using each constant's @SerialName when present and its
 * name otherwise, and decodes unknown strings to a fallback constant. Subclasses supply the
 * constants and the fallback, and both lookup maps are built once during construction.
 */
package app.serialization

import com.cysanix.bridge.core.domain.models.BridgeContentType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumNameSerializer<E : Enum<E>>(values: Array<E>, defaultValue: E) : KSerializer<E> {
    private val defaultValue: E = defaultValue
    /**
     * The descriptor is named after the first constant's class, so an empty values array throws
     * here.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)
    private val lookup: Map<E, String>
    private  val revLookup: Map<String, E>

    // Uses the entry's @SerialName value when present, otherwise its name
    private fun serializedName(e: E): String {
        val javaField = e.javaClass.getField(e.name)
        val annotation = javaField.getAnnotation(SerialName::class.java)
        return annotation?.value ?: e.name
    }
    init {
        lookup = values.associateWith { e -> serializedName(e) }
        revLookup = values.associateBy { e -> serializedName(e) }
    }
    override fun deserialize(decoder: Decoder): E {
        // Any string missing from revLookup, such as a newly added server value, decodes to
        // defaultValue instead of throwing.
        return revLookup.get(decoder.decodeString()) ?: this.defaultValue
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(this.lookup.getValue(value))
    }
}
