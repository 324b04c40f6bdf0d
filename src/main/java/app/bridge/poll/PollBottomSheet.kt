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
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class PollBottomSheet : BottomSheetDialogFragment() {
    val viewModel: BridgePollViewModel by viewModels()
    /**
     * Read on first access through DialogAction kind 1. Throws if the arguments hold no poll id.
     */
    protected val pollId: String by lazy { DialogAction(this, 1)() as String }

    // No Hilt base stands for this sheet: its view model comes from the activity's Hilt factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The sheet's content is the poll screen of its poll; closing it dismisses the sheet.
                Content { PollScreen(viewModel, pollId) { DialogAction(this@PollBottomSheet, 0)() } }
            }
        }
    }

    @Composable
    abstract fun Content(content: @Composable PollEventSource.() -> Unit)
}
