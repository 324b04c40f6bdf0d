/*
 * Draws the refresh indicator for a refresh state and distance when the field _v is 0. Other
 * values of _v do nothing. invoke takes four untyped arguments: the state, a holder whose field a
 * gives the distance, the composer and an int bitmask. It folds the bitmask with the composer's
 * answers into dirty and then either calls x, Q and returns, or calls RefreshIndicator.
 */
package app.ui.refresh

import kotlin.jvm.internal.Lambda

/**
 * ArticleStyleLambda's kind 0: the refresh indicator of the swipe-refresh library copy in this folder
 * (stands twice with the library; left out of the build, like the rest of app/ui/refresh).
 */
class ArticleStyleLambdaLibraryCopies(val _v: Int) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (_v) {
            0 -> {
                val state = first as RefreshState
                val distance = (second as g2.d_2).a
                val composer = third as j0.h_2
                val changed = (fourth as Number).toInt()
                // If bits 0xe of changed are clear, 4 or 2 is added depending on e(state). Bits
                // 0x70 work the same way with 32 or 16 from b(distance). For example, changed 0x80
                // with both calls false gives 2|0x80|16 = 146.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as j0.x_2).e(state)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as j0.x_2).b(distance)) 32 else 16)
                }
                // The drawing is skipped only when dirty masked with 0x2db equals 146 and x()
                // returns true. In that case Q() runs instead.
                if ((dirty and 0x2db) == 146) {
                    val composerImpl = composer as j0.x_2
                    if (composerImpl.x()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Only bits 0xe and 0x70 of dirty are passed on. The remaining arguments are
                // fixed.
                RefreshIndicatorKt.RefreshIndicator(
                    state, distance, null, false, false, false, 0L, 0L, null, 0.0f, false, 0.0f,
                    composer, (dirty and 0xe) or (dirty and 0x70), 0, 4092
                )
            }
        }
    }
}
