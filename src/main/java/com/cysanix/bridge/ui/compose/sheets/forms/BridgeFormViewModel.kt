/*
 * Holds a form sheet's view state, which starts as ViewState(null), along with the height its web
 * view reports.
 */
package com.cysanix.bridge.ui.compose.sheets.forms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.ui3.CoroutineDispatchers
import app.viewstate.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BridgeFormViewModel(
    internal val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Internal so that code in this module can push updates, while the UI observes only the
     * read-only state.
     */
    internal val mutableState = MutableStateFlow(ViewState(null))
    val state = mutableState.asStateFlow()

    /** The form's height as its web view reports it. */
    var formsHeight: Dp = 0.dp
}
