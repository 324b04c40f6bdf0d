/*
 * Hosts a bridge form in a Hilt fragment whose view is a ComposeView rendering the view model's
 * Compose content. The form and client ids are read lazily from arguments, and requireNotNull
 * throws on first access if either key is missing.
 */
package app.viewstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BridgeFormFragment : HiltFragment() {
  val viewModel by viewModels<BridgeFormViewModel>()
  val formId by lazy { requireNotNull(arguments?.getString("FORM_ID_KEY")) }
  val clientId by lazy { requireNotNull(arguments?.getString("CLIENT_ID_KEY")) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        // Compose starts load once through LaunchedEffect(Unit) and redraws as the view model's
        // state changes.
        viewModel.Compose(clientId, formId)
      }
    }
  }
}
