/*
 * Holds a sheet's view state, starting as ViewState(null); only code in this module can change it
 * through mutableState.
 */
package com.cysanix.bridge.ui.compose.sheets.selritia

import androidx.lifecycle.ViewModel
import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.viewstate.ViewState

class BridgeSelriTiaViewModel(
    internal val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(ViewState(null))
    val state = mutableState.asStateFlow()
}
