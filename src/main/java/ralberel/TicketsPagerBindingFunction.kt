/*
 * Function object that binds an inflated root view to a TabPagerBinding.
 */
package ralberel

import android.view.View
import app.ui.binding.TabPagerBinding

object TicketsPagerBindingFunction : (View) -> TabPagerBinding {
    override fun invoke(root: View) = TabPagerBinding.bind(root)
}
