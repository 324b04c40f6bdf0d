/*
 * Shows a bottom sheet whose content is built with Compose. Its view model comes from
 * viewModels(), which uses the overridden default factory. The live blog ID and the client ID are
 * read lazily from the arguments bundle, on first access inside the composition. Both keys must
 * therefore be set in the arguments before the view is created.
 */
package app.selritia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel

import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@AndroidEntryPoint
class SelriTiaFragment : BottomSheetDialogFragment() {

    val viewModel: BridgeSelriTiaViewModel by viewModels()

    /**
     * Kind 1 reads LIVE_BLOG_ID_KEY, and the lookup runs once, on first access.
     */
    val selriTiaId: String by lazy(BundleArgument(this, 1))

    /**
     * Kind 0 reads CLIENT_ID_KEY.
     */
    val clientId: String by lazy(BundleArgument(this, 0))

    // No Hilt base stands for this sheet: its view model comes from the activity's Hilt factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * The content is a ComposeView created with the fragment's context. The first read of
     * selriTiaId and clientId inside setContent triggers the argument lookups, so a missing
     * argument throws during composition.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenSurface {
                    SelriTiaView(viewModel, selriTiaId, clientId)
                }
            }
        }
    }

    /**
     * Callers put these keys into the fragment's arguments bundle, and BundleArgument reads them
     * back.
     */
    companion object {
        const val LIVE_BLOG_ID_KEY = "LIVE_BLOG_ID_KEY"
        const val CLIENT_ID_KEY = "CLIENT_ID_KEY"
    }
}
