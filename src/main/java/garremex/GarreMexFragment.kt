package garremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel
import polls.PollItem

/**
 * The match centre's Polls tab (argument MATCH_ID_KEY): the polls the match centre loaded for this
 * match, each row opening its poll sheet.
 */
class GarreMexFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    // The match centre's view model, which holds the match's polls.
    private val viewModel: GarreMexFragmentViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    (state.polls?.data as List<*>?)?.forEach { PollItem(it as ContentBlock.PollBlock) }
                }
            }
        }
}
