package app.di

import aj.b0_2
import aj.e0_2
import aj.f_2
import aj.s_2
import aj.w_2

/**
 * Library roles of the merged ServiceProvider: types 25 to 29 are the deferred element descriptors
 * of kotlinx-serialization's JSON element serializer (their only callers are in
 * app/serial/lambdas/SerializerLambdaLibraryCopies.kt). They stand twice with
 * org.jetbrains.kotlinx:kotlinx-serialization-json, so this file is left out of the build; the
 * app's types stay in ServiceProvider.
 */
class ServiceProviderLibraryCopies(
    val providerType: Int,
) : () -> Any {

    companion object {
        @JvmField val unitProvider25 = ServiceProviderLibraryCopies(25)
        @JvmField val unitProvider26 = ServiceProviderLibraryCopies(26)
        @JvmField val unitProvider27 = ServiceProviderLibraryCopies(27)
        @JvmField val unitProvider28 = ServiceProviderLibraryCopies(28)
        @JvmField val unitProvider29 = ServiceProviderLibraryCopies(29)
    }

    private fun getConverter() = when (providerType) {
        25 -> e0_2.b
        26 -> w_2.b
        27 -> s_2.b
        28 -> b0_2.b
        else -> f_2.b
    }

    override fun invoke(): Any {
        return when (providerType) {
            25 -> getConverter()
            26 -> getConverter()
            27 -> getConverter()
            28 -> getConverter()
            else -> getConverter()
        }
    }
}
