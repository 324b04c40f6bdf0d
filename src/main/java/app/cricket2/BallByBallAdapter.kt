/*
 * Shows cricket ball-by-ball commentary in a RecyclerView, in one of two forms fixed by the
 * constructor flag: a compact carousel of ball symbols and over headers, or a full list with over
 * numbers and comment text. getItemViewType splits entries into balls (1) and over rows (2).
 * onCreateViewHolder turns that type plus the flag into one of four holder kinds, each with its
 * own layout. onBindViewHolder then switches on the kind to cast the item and fill that layout.
 * Lists are diffed off the main thread, on one executor that all instances share.
 */
package app.cricket2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article2.FeedItemDiffCallback
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryDisplayItem
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryItem
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryOver
import com.cysanix.opta.cricket.fixtures.data.CricketCommentaryType
import java.util.concurrent.Executors

class BallByBallAdapter(
    private val carousel: Boolean
) : ListAdapter<CricketCommentaryDisplayItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<CricketCommentaryDisplayItem>(DIFF_CALLBACK)
        .setBackgroundThreadExecutor(DIFF_EXECUTOR)
        .build()
) {

    companion object {
        /**
         * The unchecked cast narrows one shared callback object to this adapter's item type, and
         * every adapter instance reuses that same object.
         */
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = FeedItemDiffCallback(5) as DiffUtil.ItemCallback<CricketCommentaryDisplayItem>

        // One background diff thread shared by every instance of this adapter.
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    // 1 for a ball, 2 for an end-of-over or over marker
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, a ball of type four gives 1, a CricketCommentaryItem of type endOfOver
        // gives 2, and any entry that is not a CricketCommentaryItem also gives 2.
        return if (item is CricketCommentaryItem && item.type != CricketCommentaryType.endOfOver) 1 else 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only returns BallByBallViewHolder. The kind
        // set there, not the item's class, decides which cast below is made.
        val holder = viewHolder as BallByBallViewHolder
        val view = holder.view
        // kinds: 0 ball carousel, 1 ball, 2 over carousel, 3 over
        when (holder.kind) {
            0 -> {
                bindBallType(view, (item as CricketCommentaryItem).type)
            }
            1 -> {
                val ball = item as CricketCommentaryItem
                bindBallType(view, ball.type)
                view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_over).text = ball.overNumber.toString()
                view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_comment).text = ball.comment
            }
            2 -> {
                // Carousel over rows must be CricketCommentaryOver entries, and the shown number
                // is overNumber plus one, so an overNumber of 0 reads "Over 1".
                val over = item as CricketCommentaryOver
                view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_carousel_over).text =
                    "Over " + (over.overNumber + 1)
            }
            else -> {
                // List over rows must be end-of-over CricketCommentaryItem entries, and their
                // overNumber is truncated to an Int with no plus one, so 7.0 reads "Over 7".
                val ball = item as CricketCommentaryItem
                view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_over_over).text =
                    "Over " + ball.overNumber.toInt()
                view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_over_comment).text = ball.comment
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With carousel true, viewType 2 gives kind 2 and anything else kind 0; with carousel
        // false, 2 gives kind 3 and anything else kind 1. Each kind must stay paired with its
        // layout, since binding looks up view ids that exist only in that layout.
        return if (carousel) {
            if (viewType == 2) {
                BallByBallViewHolder(
                    viewGroup.inflate(R.layout.opta__layout_cricket_ball_by_ball_over_carousel),
                    2
                )
            } else {
                BallByBallViewHolder(
                    viewGroup.inflate(R.layout.opta__layout_cricket_ball_by_ball_ball_carousel),
                    0
                )
            }
        } else {
            if (viewType == 2) {
                BallByBallViewHolder(
                    viewGroup.inflate(R.layout.opta__layout_cricket_ball_by_ball_over),
                    3
                )
            } else {
                BallByBallViewHolder(
                    viewGroup.inflate(R.layout.opta__layout_cricket_ball_by_ball_ball),
                    1
                )
            }
        }
    }

    /**
     * The ?. skips this when the layout has no ball view. A null type, endOfOver or any type not
     * listed falls through to the bullet, while caught and runOut show "W" like wicket.
     */
    private fun bindBallType(view: View, type: CricketCommentaryType?) {
        // Runs as a number, W for a way out, the extra's short name, a dot for no run.
        view.findViewById<TextView>(R.id.opta__cricket_ball_by_ball_ball)?.text = when (type) {
            CricketCommentaryType.one -> "1"; CricketCommentaryType.two -> "2"; CricketCommentaryType.three -> "3"
            CricketCommentaryType.four -> "4"; CricketCommentaryType.five -> "5"; CricketCommentaryType.six -> "6"
            CricketCommentaryType.wicket, CricketCommentaryType.caught, CricketCommentaryType.runOut -> "W"
            CricketCommentaryType.wide -> "wd"; CricketCommentaryType.noBall -> "nb"
            CricketCommentaryType.bye -> "b"; CricketCommentaryType.legBye -> "lb"
            else -> "\u2022"
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the row's layout params are resolved.
     */
    private fun ViewGroup.inflate(@LayoutRes id: Int) =
        LayoutInflater.from(this.context).inflate(id, this, false)
}
