package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.Fragment
import app.adapter2.CricketLineupsFragment
import app.cricket.CricketMatchDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * Ends a card's expand/collapse animation (ClickHandler kinds 12 and 13): the group chevron turns to
 * the way the card went. [expanding] is set before the animator starts. Kind 1: line-ups, any other:
 * match details.
 */
class ExpandCollapseListener(
    private val fragment: Fragment,
    private val expanding: Ref.ObjectRef<Boolean?>,
    private val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val rotation = if (expanding.element == true) 180f else 0f
        when (kind) {
            1 -> (fragment as CricketLineupsFragment).binding.groupHeaderChevron.rotation = rotation
            else -> (fragment as CricketMatchDetailsFragment).binding.groupChevron.rotation = rotation
        }
    }
}
