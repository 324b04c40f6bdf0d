/*
 * Power-law curve over inputs clamped below at zero, with the exponent picked by type.
 */
package app.colorspace

import kotlin.math.pow

class GammaCurve(
    private val type: Int,
    private val gamma: Double
    ) : (Double) -> Double
{
    override fun invoke(x: Double): Double = let {
        // Negative inputs are treated as 0
        val clamped = if (x < 0.0) 0.0 else x
        when (type) {
            // Type 0 inverts the curve: gamma 2.2 maps 0.5 to about 0.73.
            0 -> clamped.pow(1.0 / gamma)
            else -> clamped.pow(gamma)
        }
    }
}
