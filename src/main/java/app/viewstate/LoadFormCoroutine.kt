package app.viewstate

import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import kotlinx.coroutines.launch

/**
 * Extension method for the [BridgeFormViewModel] that will load the form to be displayed. Calls
 * [buildFormHtml] on the IO dispatcher provided in [BridgeFormViewModel]
 *
 * @receiver The [BridgeFormViewModel] where the load is called
 * @param clientId - the client id used when building the form url to be displayed
 * @param formId - the form id used when building the form url to be displayed
 */
internal fun BridgeFormViewModel.load(
  clientId: String,
  formId: String
) {
  // Runs in viewModelScope, so the build is cancelled when the view model is cleared, not when the
  // fragment view goes away.
  viewModelScope.launch(dispatchers.ioDispatcher) {
    buildFormHtml(formId, clientId)
  }
}
