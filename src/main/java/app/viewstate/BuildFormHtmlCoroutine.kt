package app.viewstate

import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import kotlinx.coroutines.flow.update
import app.auth5.AppGlobals
import poll.BridgeEvents

/**
 * Suspending function that populates the html string for the form to be displayed and sets that to
 * the ViewState
 *
 * @receiver The [BridgeFormViewModel] where the update is made and its state flow is updated
 * @param formId the form id used when populating the html
 * @param clientId the client id used when populating the html
 */
internal suspend fun BridgeFormViewModel.buildFormHtml(
  formId: String,
  clientId: String
) {
  // If fetching the token throws, authToken is null and the string template writes the text "null"
  // into the access-token attribute.
  val authToken = runCatching {
    "Bearer ${AppGlobals.getSdkToken()}"
  }.getOrNull()

  val html = """
      <html><body><incrowd-forms id="$formId" client-id="$clientId" access-token="$authToken"></incrowd-forms>
      <script type="text/javascript" src="${BridgeEvents.bridgeFormWebBaseUrl}js/index.js"></script></body></html>
      """.trimIndent()

  // Builds a fresh ViewState from the html alone instead of modifying the previous value.
  mutableState.update {
    ViewState(
      html
    )
  }
}
