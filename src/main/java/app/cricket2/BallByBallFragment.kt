/*
 * Hosts the full ball-by-ball commentary screen for one fixture: a horizontal carousel with next
 * and previous over buttons above a vertical list, each fed by its own BallByBallAdapter. The
 * fixture id and status travel in the arguments bundle and are read in onCreate, which also
 * obtains the view model. onViewCreated wires both lists, the buttons and the observers, then asks
 * the view model to load commentary. Each commentary update is split into carousel and list
 * entries, and scroll events from the view model smooth-scroll the carousel or the list to a given
 * position.
 */
package app.cricket2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cricket.fixtures2.CricketCommentaryViewModel
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus
import app.binding.CricketBallByBallBinding
import cricket.CricketViewModels
import app.events.UiEvent
import app.ui.binding.viewBinding
import com.cysanix.opta.cricket.fixtures.data.CricketCommentary
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BallByBallFragment : Fragment() {

    private lateinit var fixtureBallByBallViewModel: CricketCommentaryViewModel

    private var fixtureId: Int = 0
    private lateinit var fixtureStatus: CricketFixtureStatus

    private var binding: CricketBallByBallBinding by viewBinding(CricketBallByBallBinding::bind)
    private lateinit var carouselAdapter: BallByBallAdapter
    private lateinit var ballByBallAdapter: BallByBallAdapter

    /**
     * This is held only on this instance and not in the arguments, so a fragment that the system
     * recreates comes back with it null, and a tap on the root then does nothing.
     */
    var pendingCallback: (() -> Unit)? = null

    companion object {
        /** The full commentary of a match; a tap on its root runs onDismiss. */
        @JvmStatic
        fun newInstance2(fixtureId: Int, fixtureStatus: CricketFixtureStatus, onDismiss: (() -> Unit)?) =
            BallByBallFragment().apply {
                arguments = Bundle().apply {
                    putInt("FixtureId", fixtureId)
                    putSerializable("FixtureStatus", fixtureStatus)
                }
                pendingCallback = onDismiss
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixtureBallByBallViewModel = CricketViewModels.ballViewModel(
                this, Schedulers.io(), AndroidSchedulers.mainThread()
        )
        // With no arguments the id falls back to 0 and the status to FIXTURE, and these are the
        // values loadCommentary receives at the end of onViewCreated.
        fixtureId = arguments?.getInt("FixtureId") ?: 0
        fixtureStatus = arguments?.getSerializable("FixtureStatus") as CricketFixtureStatus? ?: CricketFixtureStatus.FIXTURE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so onViewCreated can read it.
        return CricketBallByBallBinding.bind(inflater.inflate(R.layout.opta__fragment_cricket_ball_by_ball, null, false))
                .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        carouselAdapter = BallByBallAdapter(true)
        val carouselRecyclerView = binding.miniBallByBall.carouselRecyclerView as RecyclerView
        carouselRecyclerView.apply {
            // reverseLayout is true, so in a left-to-right layout adapter position 0 sits at the
            // right edge and later entries run leftward, the opposite of the vertical list below.
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    true
            )
            adapter = carouselAdapter
        }

        binding.miniBallByBall.nextOverButton.setOnClickListener {
            // The view model gets the first visible adapter position as its reference point. With
            // no rows on screen, LinearLayoutManager reports RecyclerView.NO_POSITION, which is
            // -1.
            fixtureBallByBallViewModel.nextOver(
                (carouselRecyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
            )
        }
        binding.miniBallByBall.previousOverButton.setOnClickListener {
            fixtureBallByBallViewModel.previousOver(
                (carouselRecyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
            )
        }

        ballByBallAdapter = BallByBallAdapter(false)
        binding.ballByBall.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
            )
            adapter = ballByBallAdapter
        }

        // Both adapters get their own list from the same commentary: getEntries(true) for the
        // carousel and getEntries(false) for the vertical list, and each list is diffed in the
        // background.
        fixtureBallByBallViewModel.commentary.observe(viewLifecycleOwner) { commentary ->
            carouselAdapter.submitList((commentary as CricketCommentary).getEntries(true))
            ballByBallAdapter.submitList(commentary.getEntries(false))
        }

        fixtureBallByBallViewModel.overs.observe(viewLifecycleOwner) {}

        // Only a non-null Int payload from consumeContent starts a scroll; a null payload leaves
        // the carousel where it is.
        fixtureBallByBallViewModel.overStartIndex.observe(viewLifecycleOwner) {
            ((it as UiEvent).consumeContent() as Int?)?.let { overIndex ->
                val smoothScroller = GarreMexFragment(requireContext(), 0)
                // targetPosition is an adapter position in the carousel, and the scroll is started
                // through the carousel's LinearLayoutManager.
                smoothScroller.targetPosition = overIndex
                ((binding.miniBallByBall.carouselRecyclerView as RecyclerView).layoutManager as LinearLayoutManager)
                        .startSmoothScroll(smoothScroller)
            }
        }

        // This follows the same pattern as overStartIndex, but it scrolls the vertical list and
        // passes a different second argument to the scroller.
        fixtureBallByBallViewModel.overEndIndex.observe(viewLifecycleOwner) {
            ((it as UiEvent).consumeContent() as Int?)?.let { overIndex ->
                val smoothScroller = GarreMexFragment(requireContext(), 1)
                smoothScroller.targetPosition = overIndex
                (binding.ballByBall.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
            }
        }

        // Loading starts only once both adapters and every observer are in place.
        fixtureBallByBallViewModel.loadCommentary(fixtureId, fixtureStatus)

        // A tap on the root view runs the dismiss callback that was passed to newInstance2, if one
        // is still held.
        view.setOnClickListener { pendingCallback?.invoke() }
    }
}
