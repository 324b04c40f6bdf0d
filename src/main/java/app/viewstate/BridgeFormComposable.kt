package app.viewstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel

/**
 * Composable component that will build the form html and subscribe to state changes
 *
 * @param clientId - the client id used when building the form url to be displayed
 * @param formId - the form id used when building the form url to be displayed
 */
@Composable
fun BridgeFormViewModel.Compose(
  clientId: String,
  formId: String
) {
  val state by state.collectAsState()

  // Keyed on Unit, so the load runs once per entry into composition; a later change to clientId or
  // formId does not reload.
  LaunchedEffect(Unit, block = { load(clientId, formId) })

  AbstractFormView(
    html = state.code,
    onHeightChange = { formsHeight = it.dp }
  )
}
