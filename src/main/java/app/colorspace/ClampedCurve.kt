/*
 * Applies a CurveSpec curve as a function: type 0 clamps input into min..max first, other types
 * clamp the curve's output.
 */
package app.colorspace

class ClampedCurve(private val spec: CurveSpec, private val type: Int) : (Double) -> Double {
    override fun invoke(x: Double): Double {
        val res: Double
        when (type) {
            0 -> res = spec.clampedInputCurve(x.coerceIn(spec.min, spec.max))
            else -> res = spec.clampedOutputCurve(x).coerceIn(spec.min, spec.max)
        }
        return res
    }
}
