package app.cricket2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that brings the target over to the start of the commentary list; kind 0 and 2 serve
 * the carousels, 1 the full list.
 */
class GarreMexFragment(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
