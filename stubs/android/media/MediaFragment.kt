// Stand-in for the media screen of an outside SDK (no registry serves it, and the first commit holds
// no body of it): only what the app calls, DispatchHandler kind 22's pull to refresh.
package media

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class MediaFragment : Fragment() {

    val viewModel = MediaViewModel()

    class MediaViewModel : ViewModel() {

        fun reload() {}
    }
}
