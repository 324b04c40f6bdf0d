package ui.scroll

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Exposes a ScrollScope's scrollBy as a (Float) -> Float function that returns the consumed
 * distance.
 */
class ScrollByFunction(
    private val scrollableState: ScrollScope,
) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        return scrollableState.scrollBy(delta)
    }
}
