/*
 * Serves as a callback for a BallByBallFragment2, with its kind chosen by which constructor is
 * called. Kind 0 takes a commentary update: it shows the over of the first entry, reports to
 * owner.tracker whether any entries exist and sends the carousel entries to owner.carouselAdapter.
 * Kind 1 smooth-scrolls the dialog carousel to a position taken from an event.
 */
package app.cricket2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.UiEvent
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketCommentary
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryItem

class MiniOverObserver private constructor(
    private val kind: Int,
    private val owner: BallByBallFragment2,
    val rootView: android.view.View,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    /**
     * The two secondary constructors differ only in argument order: rootView first gives kind 0,
     * and owner first gives kind 1.
     */
    constructor(rootView: View, owner: BallByBallFragment2) : this(0, owner, rootView)

    constructor(owner: BallByBallFragment2, rootView: View) : this(1, owner, rootView)

    // kind 0 handles commentary updates, kind 1 scrolls the dialog carousel to an over
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val commentary = value as CricketCommentary
                // The first entry must be a CricketCommentaryItem or absent. A whole over number
                // drops its decimal, so 12.0 reads "Over 12" while 12.3 stays "Over 12.3", and an
                // empty list sets the text to null.
                val overNumber = (commentary.commentaryEntries
                        .firstOrNull() as CricketCommentaryItem?)
                        ?.overNumber
                        ?.let { int -> 
                            if (int % 1 == 0.0) int.toInt() else int
                        }
                rootView.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_mini_over)?.text =
                        overNumber?.let { int -> "Over $int" }
                owner.tracker.onNext(commentary.commentaryEntries.isNotEmpty())
                owner.carouselAdapter.submitList(commentary.getEntries(true))
            }
            else -> {
                ((value as UiEvent).consumeContent() as Int?)?.let {
                    val smoothScroller = GarreMexFragment(
                        owner.requireContext(),
                        2
                    )
                    smoothScroller.targetPosition = it
                    // Nothing scrolls when the root view holds no dialog frame.
                    rootView.findViewById<FrameLayout>(R.id.opta__cricket_ball_by_ball_dialog)?.let { dialog ->
                        (dialog.findViewById<RecyclerView>(
                            R.id.opta__cricket_ball_by_ball_carousel
                        ).layoutManager as LinearLayoutManager)
                            .startSmoothScroll(smoothScroller)
                    }
                }
            }
        }
    }
}
