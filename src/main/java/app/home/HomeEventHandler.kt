/*
 * Turns home view-model events into user feedback: ShowError shows a snackbar with the fixed home
 * error text, and every other event is ignored.
 */
package app.home

import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.home.HomeViewModel
import app.ui3.UiUtils

class HomeEventHandler(
    private val fragment: HomeFragment,
) {
    suspend fun handle(event: HomeViewModel.Event) {
        if (event !is HomeViewModel.Event.ShowError) return
        val message = fragment.getString(R.string.home_error_message)
        UiUtils.showSnackbar(fragment, message, null)
    }
}
