package app.selritia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.viewstate.AbstractFormView
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel

/** The live blog: builds its page once per id and shows the view model's page in a web view. */
@Composable
fun SelriTiaView(viewModel: BridgeSelriTiaViewModel, selriTiaId: String, clientId: String) {
    LaunchedEffect(selriTiaId) { SelriTiaLoader(viewModel, clientId, selriTiaId).load() }
    AbstractFormView(html = viewModel.state.collectAsState().value.code, onHeightChange = {})
}
