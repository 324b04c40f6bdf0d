package app.bridge.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import poll.PollEventSource
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel

abstract class PollBottomSheet : BottomSheetDialogFragment() {
    val viewModel: BridgePollViewModel by viewModels()
    /**
     * Read on first access through DialogAction kind 1. Throws if the arguments hold no poll id.
     */
    protected val pollId: String by lazy { DialogAction(this, 1)() as String }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The poll screen (PollScreen(viewModel, pollId) closing through DialogAction kind 0)
                // is passed here once app/bridge/poll/PollComposablesKt is in the committed build list.
                Content { }
            }
        }
    }

    @Composable
    abstract fun Content(content: @Composable PollEventSource.() -> Unit)
}
