/*
 * A single one-argument lambda class stands in for many small bodies, and its fixed index picks
 * which one runs. The bodies configure a JSON builder, build reflected type info from classes,
 * render descriptors and signatures, format map entries, look up serializers and add JSON element
 * descriptors to a descriptor builder. invoke(Any?) is the single entry point. Several of its
 * branches forward to overloads or extension functions that switch on the same index again, so an
 * index and its argument type must agree or the cast throws ClassCastException.
 */
package app.serial.lambdas

import builders.DescriptorBuilder
import builtins.nullable
import builtins.serializerFor
import calls.ParameterTypes
import dagger.hilt.android.internal.managers.f_2
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import descriptors.ValueDescriptor
import encoding.EventViewHolder
import impl.TypedDescriptor
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import json.DeferredDescriptor
import json.JsonConfigBuilder
import json.JsonValue
import jvm.JvmIntrinsics
import kotlin.jvm.internal.Lambda
import logging.Logger
import lookup.BuiltinSerializerTable
import meta.ClassRef
import naming.TypeSignatures
import app.di.ServiceProvider
import reflection.ClassMappings
import reflection.ReflectedClass
import reflection.ReflectedContainer
import reflection.ReflectedType
import reflection.SignatureMapper
import reflection.TypeRendering
import renderer.DescriptorPrinter
import scope.AppScope
import sequences.ElementSequence
import serializers.KSerializerBase

/**
 * Library roles of the merged SerializerLambda (kotlinx-serialization descriptors and JSON config,
 * kotlin-reflect type rendering and signatures): each stands twice with its library, so this file is
 * left out of the build. Kind 0 (the logout error logger) is the app's and stays in SerializerLambda.
 *
 * Several one-argument lambdas sharing one class; [index] selects which body runs.
 */
class SerializerLambdaLibraryCopies(@JvmField val index: Int) : Lambda<Any?>(1), AppScope {

    /**
     * Thirty shared SerializerLambda instances, with indices 0 through 29, one per branch of
     * invoke.
     */
    companion object {
        @JvmField val instance0 = SerializerLambda(0)
        @JvmField val instance1 = SerializerLambda(1)
        @JvmField val instance2 = SerializerLambda(2)
        @JvmField val instance3 = SerializerLambda(3)
        @JvmField val instance4 = SerializerLambda(4)
        @JvmField val instance5 = SerializerLambda(5)
        @JvmField val instance6 = SerializerLambda(6)
        @JvmField val instance7 = SerializerLambda(7)
        @JvmField val instance8 = SerializerLambda(8)
        @JvmField val instance9 = SerializerLambda(9)
        @JvmField val instance10 = SerializerLambda(10)
        @JvmField val instance11 = SerializerLambda(11)
        @JvmField val instance12 = SerializerLambda(12)
        @JvmField val instance13 = SerializerLambda(13)
        @JvmField val instance14 = SerializerLambda(14)
        @JvmField val instance15 = SerializerLambda(15)
        @JvmField val instance16 = SerializerLambda(16)
        @JvmField val instance17 = SerializerLambda(17)
        @JvmField val instance18 = SerializerLambda(18)
        @JvmField val instance19 = SerializerLambda(19)
        @JvmField val instance20 = SerializerLambda(20)
        @JvmField val instance21 = SerializerLambda(21)
        @JvmField val instance22 = SerializerLambda(22)
        @JvmField val instance23 = SerializerLambda(23)
        @JvmField val instance24 = SerializerLambda(24)
        @JvmField val instance25 = SerializerLambda(25)
        @JvmField val instance26 = SerializerLambda(26)
        @JvmField val instance27 = SerializerLambda(27)
        @JvmField val instance28 = SerializerLambda(28)
        @JvmField val instance29 = SerializerLambda(29)
    }

    /**
     * Each branch casts p to the type it expects. Indices 29 and up fall into else, which is
     * formatEntry's JSON form; for example, index 29 with the entry ("a", element) yields the
     * quoted key, a colon, then the element.
     */
    override fun invoke(p: Any?): Any? {
        return when (index) {
            // Indices 0 and 3 both route to invoke(Throwable), but only index 0 logs; index 3 does
            // nothing there.
            0 -> { invoke(p as Throwable); Unit }
            // Mutates the builder in place: it ignores unknown keys, coerces input values, omits
            // explicit nulls and parses leniently.
            1 -> { p as JsonConfigBuilder; p.ignoreUnknownKeys = true; p.coerceInputValues = true; p.explicitNulls = false; p.isLenient = true; Unit }
            // Returns Float.MAX_VALUE whatever p is.
            2 -> Float.MAX_VALUE
            3 -> { invoke(p as Throwable); Unit }
            4 -> Unit
            // Indices 5 and 7 share getTypeInfo and differ only in its boolean argument.
            5 -> (p as Class<*>).getTypeInfo()
            6 -> ConcurrentHashMap<Any, Any>()
            7 -> (p as Class<*>).getTypeInfo()
            8 -> { p as Class<*>; ReflectedClass(p) }
            9 -> { p as Class<*>; ReflectedContainer(p) }
            // Index 10 describes a method's return type, while indices 11 and 16 describe the
            // class itself.
            10 -> { p as Method; TypeSignatures.descriptor(p.returnType) }
            11 -> { p as Class<*>; TypeSignatures.descriptor(p) }
            // Indices 12 and 13 join the debug printout and the mapped signature with " | ".
            12 -> { p as FunctionDescriptor; "${DescriptorPrinter.DEBUG.print(p)} | ${SignatureMapper.mapFunctionSignature(p).asString()}" }
            13 -> { p as PropertyDescriptor; "${DescriptorPrinter.DEBUG.print(p)} | ${SignatureMapper.mapPropertySignature(p).asString()}" }
            14 -> (p as ValueDescriptor).typeName()
            15 -> (p as ValueDescriptor).typeName()
            16 -> TypeSignatures.descriptor(p as Class<*>)
            // The key=value form of formatEntry.
            17 -> (p as Map.Entry<*, *>).formatEntry()
            18 -> ParameterTypes.forDescriptor(p as CallableDescriptor)
            19 -> (p as ElementSequence).iterator()
            20 -> (p as Iterable<*>).iterator()
            // Indices 21 and 22 return p unchanged, and index 23 tests it for null.
            21 -> p
            22 -> p
            23 -> p == null
            // Throws on anything that isn't a String, null included.
            24 -> p as String
            // Index 25 returns the serializer as found; index 26 wraps it as nullable.
            25 -> (p as ClassRef).findSerializer()
            26 -> (p as ClassRef).findSerializer()
            // Index 27 leaves the builder untouched, and index 28 adds the five JSON elements.
            27 -> { invoke(p as DescriptorBuilder); Unit }
            28 -> { invoke(p as DescriptorBuilder); Unit }
            else -> (p as Map.Entry<*, *>).formatEntry()
        }
    }

    /**
     * Only index 0 logs the error; every other index swallows it.
     */
    fun invoke(e: Throwable) {
        when (index) {
            0 -> Logger.d(e, "Failed to get logout from Keystone")
            else -> Unit
        }
    }

    /**
     * Elements are added in a fixed order, so their positions run 0 to 4 from JsonPrimitive to
     * JsonArray. Each element gets no annotations and a descriptor deferred through its own
     * ServiceProvider entry, 25 to 29.
     */
    fun invoke(builder: DescriptorBuilder) {
        when (index) {
            27 -> Unit
            else -> {
                val annotations = emptyList<Nothing>()
                builder.element("JsonPrimitive",
                    DeferredDescriptor(ServiceProvider.unitProvider25), annotations, false)
                builder.element("JsonNull",
                    DeferredDescriptor(ServiceProvider.unitProvider26), annotations, false)
                builder.element("JsonLiteral",
                    DeferredDescriptor(ServiceProvider.unitProvider27), annotations, false)
                builder.element("JsonObject",
                    DeferredDescriptor(ServiceProvider.unitProvider28), annotations, false)
                builder.element("JsonArray",
                    DeferredDescriptor(ServiceProvider.unitProvider29), annotations, false)
            }
        }
    }

    /**
     * Both branches resolve the Kotlin class the same way and differ only in the third argument,
     * false for index 5 and true otherwise.
     */
    fun Class<*>.getTypeInfo(): ReflectedType = when (index) {
        5 -> f_2.B(ClassMappings.kotlinClassOf(this), emptyList(), false, emptyList())
        else -> f_2.B(ClassMappings.kotlinClassOf(this), emptyList(), true, emptyList())
    }

    /**
     * Index 17 renders primitive and object arrays by content, so key "ids" with IntArray(1, 2)
     * gives "ids=[1, 2]". A null value throws at v!!. A key that isn't a String throws in both
     * branches.
     */
    fun Map.Entry<*, *>.formatEntry(): CharSequence = when (index) {
        17 -> "${this.key as String}=${
            when (val v = this.value) {
                is BooleanArray -> v.contentToString()
                is CharArray -> v.contentToString()
                is ByteArray -> v.contentToString()
                is ShortArray -> v.contentToString()
                is IntArray -> v.contentToString()
                is FloatArray -> v.contentToString()
                is LongArray -> v.contentToString()
                is DoubleArray -> v.contentToString()
                is Array<*> -> v.contentToString()
                else -> v!!.toString()
            }
        }"
        else -> {
            // The JSON branch requires a String key and a JsonValue value.
            val name = this.key as String
            val element = this.value as JsonValue
            val builder = StringBuilder()
            // Writes the key in quoted form before the separator
            EventViewHolder.appendQuoted(name, builder)
            builder.append(':').append(element).toString()
        }
    }

    /**
     * Works only on descriptors that are TypedDescriptor; any other type throws on the cast.
     */
    fun ValueDescriptor.typeName(): CharSequence = TypeRendering.renderType((this as TypedDescriptor).type)

    /**
     * Tries the Java-class lookup first and falls back to the built-in table keyed by this
     * ClassRef. With neither hit, index 25 returns null, and the other indices also return null
     * because of the safe call before nullable().
     */
    fun ClassRef.findSerializer(): KSerializerBase<*>? {
        val base = serializerFor(JvmIntrinsics.javaClassOf(this))
        return when (index) {
            25 -> base ?: (BuiltinSerializerTable.byClass[this] as KSerializerBase<*>?)
            else -> (base ?: (BuiltinSerializerTable.byClass[this] as KSerializerBase<*>?))?.nullable()
        }
    }
}
