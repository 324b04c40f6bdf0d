/*
 * Composable body that emits one layout node, with a modifier from h1_2.c, and places inside it
 * either a u0_2.a call or the LoadingState painter, chosen by the refreshing flag it receives. It
 * sets the node's measure policy, density and layout direction through the composer, wraps each
 * child call in its own group, then closes the node. The style and changedBits captured at
 * construction size the u0_2.a child and supply its flag bits.
 */
package app.ui.refresh

import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.y0_2
import g0.u0_2
import j0.x_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.c0_2
import ui.layout.h1_2
import ui.layout.u_2

class RefreshIndicatorContent(
    val indicatorStyle: IndicatorStyle,
    val indicatorColor: Long,
    val changedBits: Int,
    val loadingState: LoadingState,
) : Lambda<Unit>(3), Function3<Boolean, j0.h_2, Int, Unit> {
    override fun invoke(refreshing: Boolean, composer: j0.h_2, changed: Int) {
        // When bits 1 to 3 of changed are clear, the refreshing argument's state is added: 4 if
        // composer.f(refreshing) returns true, otherwise 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as x_2).f(refreshing)) 4 else 2)
        } else {
            changed
        }
        // When the masked flags equal 18 and composer.x() returns true, no node is emitted and
        // only Q() runs.
        if ((dirty and 0x5b) == 18 && (composer as x_2).x()) {
            (composer as x_2).Q()
        } else {
            val modifierCompanion = u0.h_2.a
            val fillModifier = h1_2.c(modifierCompanion)
            val alignment = s4.g_2.v
            val color = indicatorColor
            val painter = loadingState
            val composerImpl = composer as x_2
            composerImpl.W(733328855)
            val measurePolicy = u_2.c(alignment, false, composerImpl)
            composerImpl.W(-1323940314)
            val density = composerImpl.j(y0_2.e) as g2.b_2
            val layoutDirection = composerImpl.j(y0_2.k) as g2.i_2
            val viewConfiguration = composerImpl.j(y0_2.o) as d2_2
            val factory = p1.g_2.b
            val materialized = c0_2.Q(fillModifier)
            if (composerImpl.a_2 !is j0.d_2) {
                p4.h_2.u()
            }
            composerImpl.Z()
            // When composer.L is true a new node is created from the factory; otherwise k0() is
            // called.
            if (composerImpl.L) {
                composerImpl.k(factory)
            } else {
                composerImpl.k0()
            }
            composerImpl.x = false
            p4.h_2.F(composerImpl, measurePolicy, p1.g_2.e)
            p4.h_2.F(composerImpl, density, p1.g_2.d)
            p4.h_2.F(composerImpl, layoutDirection, p1.g_2.f)
            androidx.activity.result.d_2.v(
                0,
                materialized,
                z.p_2.c(composerImpl, viewConfiguration, p1.g_2.g, composerImpl),
                composerImpl,
                2058660585,
                -2137368960
            )
            if (refreshing) {
                composerImpl.W(-1527193590)
                val style = indicatorStyle
                val arcRadius = style.arcRadius
                val strokeWidth = style.strokeWidth
                // The side is twice arcRadius plus strokeWidth, so arcRadius 7.5 and strokeWidth
                // 2.5 give 20; the flags are changedBits shifted right by 18 and masked with 0x70.
                u0_2.a(
                    h1_2.g(modifierCompanion, (arcRadius + strokeWidth) * 2),
                    color,
                    strokeWidth,
                    composerImpl,
                    (changedBits shr 18) and 0x70,
                    0
                )
                composerImpl.q(false)
            } else {
                composerImpl.W(-1527193252)
                o5.c_2.f(painter, "Refreshing", null, null, null, 0.0f, null, composerImpl, 56, 124)
                composerImpl.q(false)
            }
            i.h_2.w(composerImpl, false, false, true, false)
            composerImpl.q(false)
        }
    }
}
