package app.bridge.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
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
                // The container passed here adds no wrapper. It just runs the content.
                Content { content -> content() }
            }
        }
    }

    @Composable
    abstract fun Content(container: @Composable (content: @Composable () -> Unit) -> Unit)
}
