// Stand-in for the content screen of an outside SDK (no registry serves it, and the first commit holds
// no body of it): only what the app calls, DispatchHandler kind 21's pull to refresh. It shows nothing;
// refresh has nothing to load.
package content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class ContentFragment : Fragment() {

    private val model = ScreenModel()

    fun screenModel(): ScreenModel = model

    class ScreenModel : ViewModel() {

        fun refresh(force: Boolean) {}
    }
}
