/*
 * Holds two values built once, when the object first loads, from the primary and secondary sponsor
 * banner lambdas.
 */
package app.ui.sponsor

import app.ui.state.SponsorBannerLambdas
import kotlin.jvm.internal.l_2

object ComposableCache {
    val cachedLambdaPrimary = l_2.v(1896104795, false, SponsorBannerLambdas.primary)

    val cachedLambdaSecondary = l_2.v(-383019594, false, SponsorBannerLambdas.secondary)
}
