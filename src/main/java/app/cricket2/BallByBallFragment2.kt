/*
 * Hosts a compact ball-by-ball over carousel for a cricket fixture. onCreate obtains the
 * commentary view model first, and onViewCreated then builds the adapter, wires a horizontal
 * carousel with jump-to-end buttons, and observes the view model's LiveData on the view lifecycle.
 * The header click is delegated to ClickHandler.
 */
package app.cricket2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import cricket.CricketViewModels
import app.cricket.fixtures2.CricketCommentaryViewModel
import app.click.ClickHandler
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BallByBallFragment2 : Fragment() {

    companion object {
        /**
         * Scroll target for the previous-over button.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var carouselAdapter: BallByBallAdapter
    /**
     * Set in onCreate, which always runs before onViewCreated observes it.
     */
    lateinit var viewModel: CricketCommentaryViewModel

    var fixture: CricketFixture? = null
    var onDismiss: Function0<Unit>? = null
    var onFixtureClick: Function1<Any?, Any?>? = null
    val tracker = PublishSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives the io scheduler and the Android main-thread scheduler.
        viewModel = CricketViewModels.ballViewModel(this, Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.opta__fragment_cricket_ball_by_ball_mini, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each created view, so a recreated view never reuses an old
        // adapter.
        carouselAdapter = BallByBallAdapter(true)

        val dialogLayout = view.findViewById<FrameLayout>(R.id.opta__cricket_ball_by_ball_dialog)
        // If the layout lacks this container, the carousel and both buttons stay unwired.
        dialogLayout?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.opta__cricket_ball_by_ball_carousel)
            // reverseLayout is true, so position 0 is laid out from the end edge rather than the
            // start.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
            recyclerView.adapter = carouselAdapter

            val nextOver = it.findViewById<ImageView>(R.id.opta__cricket_ball_by_ball_carousel_next_over)
            val prevOver = it.findViewById<ImageView>(R.id.opta__cricket_ball_by_ball_carousel_prev_over)

            nextOver.setOnClickListener {
                // Scrolls to the last position: with 8 items, itemCount 8 minus 1 gives 7; with no
                // adapter it falls back to 0.
                recyclerView.scrollToPosition(recyclerView.adapter?.itemCount?.minus(1) ?: 0)
            }

            prevOver.setOnClickListener {
                recyclerView.scrollToPosition(DEFAULT_INDEX)
            }
        }

        viewModel.commentary.observe(viewLifecycleOwner, MiniOverObserver(view, this)::invoke)
        // Keeps the overs LiveData observed for the view's lifetime, though the values are ignored
        // here.
        viewModel.overs.observe(viewLifecycleOwner) { }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // not the fragment.
        viewModel.overStartIndex.observe(viewLifecycleOwner, MiniOverObserver(this, view)::invoke)

        val header = view.findViewById<ConstraintLayout>(R.id.opta__cricket_ball_by_ball_mini_header)
        // If the header is missing, no click listener is set.
        header?.setOnClickListener(ClickHandler(this, 11))
    }
}
