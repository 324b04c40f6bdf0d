// Stand-in for the host screen of an outside SDK (no registry serves it, and the first commit holds
// no body of it): only what the app calls, DispatchHandler's default pull to refresh.
package screens

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class HostFragment : Fragment() {

    val viewModel = HostViewModel()

    class HostViewModel : ViewModel() {

        fun load(context: Context) {}
    }
}
