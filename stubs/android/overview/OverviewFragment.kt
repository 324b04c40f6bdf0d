// Stand-in for the match overview screen of the outside cricket SDK (no registry serves it, and the
// first commit holds no body of it): only what the app calls, DispatchHandler kind 19's pull to
// refresh. It shows nothing; reload has nothing to load.
package overview

import androidx.fragment.app.Fragment

class OverviewFragment : Fragment() {

    fun reload() {}
}
