/*
 * Gathers small stateless static helpers: string building through StringBuilder, null checks
 * through Kotlin intrinsics, hash mixing, a scaled offset, a protobuf field tag, Compose change
 * registration and a Sentry field write. No helper keeps state, so each call stands alone and
 * returns or throws at once. Several helpers only throw ClassCastException, some for any input and
 * some only for a non-null value.
 */
package app.util

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object Helpers {
    @JvmStatic
    fun throwIfNotNullSecond(value: Any?) {
        // Null passes silently, and any non-null value throws whatever its type.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun getBooleanOrThrow(holder: (Int) -> Boolean?, index: Int, message: String?): Boolean {
        val result: Boolean? = holder(index)
        // Throws when result is null, with message in the error, so the !! below only ever sees a
        // non-null value.
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result!!
    }

    @JvmStatic
    fun throwCast(value: Any?) {
        // Throws for every input, null included, unlike the throwIfNotNull variants.
        throw ClassCastException()
    }

    @JvmStatic
    fun lerp(
        value: Float,
        start: Float,
        fraction: Float,
        end: Float
    ): Float {
        // Subtracts start, scales by fraction, then adds end; for example, value 5, start 1,
        // fraction 2 and end 10 give (5 - 1) * 2 + 10 = 18.
        return (value - start) * fraction + end
    }

    @JvmStatic
    fun hashFloat(value: Float, seed: Int, multiplier: Int): Int {
        // Int arithmetic wraps silently on overflow, so large seeds or multipliers still return a
        // value.
        return (seed + java.lang.Float.hashCode(value)) * multiplier
    }

    @JvmStatic
    fun hashLong(value: Long, seed: Int, multiplier: Int): Int {
        // Long.hashCode folds the high and low 32 bits together, so hashLong(1L, 2, 3) gives (2 +
        // 1) * 3 = 9.
        return (seed + java.lang.Long.hashCode(value)) * multiplier
    }

    @JvmStatic
    fun addTagProperty(
        tag: Int,
        builder: FieldDescriptor.Builder
    ): FieldDescriptor {
        // The protobuf tag is attached before build, so the returned descriptor already carries
        // it.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
    }

    @JvmStatic
    fun concatInt(prefix: String, number: Int): String {
        return StringBuilder(prefix).append(number).toString()
    }

    @JvmStatic
    fun concatIntStringInt(
        prefix: String,
        first: Int,
        separator: String?,
        second: Int
    ): String {
        // A null separator is appended as the text "null"; for example, ("x", 1, ":", 2) gives
        // "x1:2".
        return StringBuilder(prefix).append(first).append(separator).append(second)
            .toString()
    }

    @JvmStatic
    fun concatLong(prefix: String, number: Long): String {
        return StringBuilder(prefix).append(number).toString()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String?): String {
        return StringBuilder(first).append(second).toString()
    }

    @JvmStatic
    fun concatThree(
        first: String,
        second: String?,
        third: String?
    ): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun appendFloatChar(
        builder: StringBuilder,
        number: Float,
        character: Char
    ): String {
        // Changes the caller's builder, and the result is its whole content, not just the two
        // appended values.
        builder.append(number)
        builder.append(character)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntChar(
        builder: StringBuilder,
        number: Int,
        character: Char
    ): String {
        builder.append(number)
        builder.append(character)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntString(
        builder: StringBuilder,
        number: Int,
        str: String?
    ): String {
        builder.append(number)
        builder.append(str)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringChar(
        builder: StringBuilder,
        str: String?,
        character: Char
    ): String {
        builder.append(str)
        builder.append(character)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(
        builder: StringBuilder,
        first: String?,
        second: String?
    ): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun formatChecked(
        values: Array<Any?>,
        count: Int,
        format: String,
        message: String?
    ): String {
        // copyOf(count) keeps only the first count values, or pads with nulls when count is
        // larger, before they are spread as format arguments; with three values and count 2, only
        // the first two reach the format.
        val result = java.lang.String.format(format, *values.copyOf(count))
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    @JvmStatic
    fun newBuilder(prefix: String?): StringBuilder {
        // A null prefix is appended as the text "null", not skipped.
        return StringBuilder().append(prefix)
    }

    @JvmStatic
    fun newBuilderPair(first: String?, second: String?): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun newBuilderJoin(
        first: String,
        separator: String?,
        second: String?,
        delimiter: String?,
        third: String?
    ): StringBuilder {
        return StringBuilder(first).append(separator).append(second).append(delimiter).append(third)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNREACHABLE_CODE")
    @JvmStatic
    fun noImpl(): KotlinNothingValueException {
        kotlinx.coroutines.flow.noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun reflectedFunction(
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ): KProperty1<*, *> {
        // Builds a property reference from owner, name, signature and flags and passes it through
        // Reflection to get a KProperty1.
        return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    @JvmStatic
    fun throwIfNotNullThird(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun checkNotNullArgs(
        applier: Applier<*>?,
        applierName: String?,
        slots: Any?,
        slotsName: String?,
        tracker: Any?,
        trackerName: String?
    ) {
        // The checks run in this order, so when several arguments are null the first one is the
        // one reported.
        Intrinsics.checkNotNullParameter(applier, applierName)
        Intrinsics.checkNotNullParameter(slots, slotsName)
        Intrinsics.checkNotNullParameter(tracker, trackerName)
    }

    @JvmStatic
    fun setFlags(
        first: Composer,
        second: Boolean,
        third: Boolean,
        fourth: Boolean,
        fifth: Boolean
    ) {
        // The Boolean results are dropped; the calls only record each value with the composer, and
        // they must keep this order on every call.
        first.changed(second)
        first.changed(third)
        first.changed(fourth)
        first.changed(fifth)
    }

    @JvmStatic
    fun throwIfNotNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    @Throws(IOException::class)
    @JvmStatic
    fun readStringFrom(
        event: Map<String?, Any?>,
        key: String?,
        serializer: ObjectWriter,
        field: String,
        logger: ILogger
    ) {
        // A missing key gives null, and that null is still written under field.
        val value = event[key]
        // The field name is written before its value, because the writer pairs each value with the
        // name written just before it.
        serializer.name(field)
        serializer.value(logger, value)
    }

    @JvmStatic
    fun throwCastSecond(value: Any?) {
        throw ClassCastException()
    }
}
