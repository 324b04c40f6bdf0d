/*
 * Evaluates a piecewise curve that is linear below a threshold and a power law above it. Type 2,
 * and any type other than 0 to 3, evaluate forward. Types 0 and 1 solve those segment formulas for
 * x.
 */
package app.colorspace

import kotlin.math.pow

class ParametricCurveMapper(private val parameters: CurveParams, private val type: Int) : (Double) -> Double {
    override fun invoke(x: Double): Double = x.let {
        when (type) {
            // The breakpoint is moved to the output side: linearSlope * threshold is the linear
            // segment's value at threshold.
            0 -> if (x >= parameters.linearSlope * parameters.threshold) (x.pow(1.0 / parameters.gamma) - parameters.offset) / parameters.scale
            else x / parameters.linearSlope

            1 -> if (x >= parameters.linearSlope * parameters.threshold) ((x - parameters.powerOffset).pow(1.0 / parameters.gamma) - parameters.offset) / parameters.scale
            else (x - parameters.linearOffset) / parameters.linearSlope

            2 -> if (x >= parameters.threshold) (x * parameters.scale + parameters.offset).pow(parameters.gamma)
            else parameters.linearSlope * x

            else -> if (x >= parameters.threshold) (x * parameters.scale + parameters.offset).pow(parameters.gamma) + parameters.powerOffset
            else parameters.linearSlope * x + parameters.linearOffset
        }
    }
}
