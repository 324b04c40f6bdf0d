package app.serialization

import com.cysanix.bridge.core.domain.models.BridgeContentType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumNameSerializer(values: Array<Enum<Any>>, defaultValue: BridgeContentType) : KSerializer<Enum<Any>> {
    private val defaultValue: Enum<Any> = defaultValue as Enum<Any>
    /**
     * Throws if values is empty.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)
    private val lookup: Map<Enum<Any>, String>
    private  val revLookup: Map<String, Enum<Any>>

    // Uses the entry's @SerialName value when present, otherwise its name
    private fun serializedName(e: Enum<Any>): String {
        val javaField = e.javaClass.getField(e.name)
        val annotation = javaField.getAnnotation(SerialName::class.java)
        return annotation?.value ?: e.name
    }
    init {
        lookup = values.associateWith { e -> serializedName(e) }
        // When two entries share a serialized name, the later one wins in revLookup.
        revLookup = values.associateBy { e -> serializedName(e) }
    }
    override fun deserialize(decoder: Decoder): Enum<Any> {
        // Unknown strings decode to defaultValue instead of failing.
        return revLookup.get(decoder.decodeString()) ?: this.defaultValue
    }

    override fun serialize(encoder: Encoder, value: Enum<Any>) {
        // Throws NoSuchElementException for a value not in the constructor's values.
        encoder.encodeString(this.lookup.getValue(value))
    }
}
