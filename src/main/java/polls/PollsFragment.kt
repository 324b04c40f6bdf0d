/*
 * Shows the polls screen as Compose content backed by a fragment-scoped PollsViewModel, and sets
 * up the toolbar on each resume.
 */
package polls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.polls.PollsViewModel
import com.cysanix.tracker2.models.TrackingEvent
import app.ui.binding.viewBinding
import base.BaseFragment
import tracking.trackScreen

internal class PollsFragment : BaseFragment() {

    private val binding by viewBinding(PollsBindingFactory)

    val pollsViewModel by viewModels<PollsViewModel>()

    /**
     * Registers the screen tracking when the fragment is constructed, before any view exists.
     */
    init {
        trackScreen(
            TrackingEvent.Screen.Data("Polls")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Index 1 selects the branch in PollsContentLambda that wraps the polls content in
                // the outer theme.
                PollsContentLambda(this@PollsFragment, 1).invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity()
        // Runs on every resume, so the title and back button are restored whenever the user
        // returns to this screen.
        setupToolbar(activity, getString(R.string.polls_title), overrideBackground = true, showBackButton = true)
    }

    companion object
}
