package androidx.activity

import app.cricket.CricketMatchDetailsFragment
import elratec.TicketsOnboardingFragment
import elratec.TicketsAccountOnboardingFragment

/** Runs one of several small tasks, picked by [a], on the object [e]. */
class b_2(target: Any?, kind: Int) : Runnable {
    /**
     * Selects the branch in run(); the library kinds are in b_2LibraryCopies, and any other value
     * does nothing.
     */
    @JvmField
    val a: Int = kind

    /**
     * Each branch casts this to its own type, so a target that doesn't match its kind fails with a
     * ClassCastException when the task runs.
     */
    @JvmField
    val e: Any? = target

    override fun run() {
        val e = this.e
        when (a) {
            10 -> {
                val fragment = e as CricketMatchDetailsFragment
                // The height is read only while the fragment is visible. Otherwise the stored
                // value stays as it was.
                if (fragment.isVisible) {
                    fragment.containerHeight = fragment.binding.container.height
                }
            }
            11 -> {
                val fragment = e as TicketsAccountOnboardingFragment
                val adapter = fragment.pagerAdapter
                // Only the first tab plays its animation. A null adapter, item array or first item
                // skips it.
                if (adapter != null) {
                    val items = adapter.items as Array<TicketsOnboardingFragment?>?
                    if (items != null) {
                        val first = items[0]
                        if (first != null) {
                            first.playOnboardingAnimation()
                        }
                    }
                }
            }
        }
    }
}
