// Stand-in for the fixture detail screen of the outside cricket SDK (no registry serves it, and the
// first commit holds no body of it): only what the app calls, DispatchHandler kind 20's pull to
// refresh, which reloads the fixture the view model holds.
package fixturedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysanix.opta.cricket.fixtures.data.CricketFixture

class FixtureFragment : Fragment() {

    val viewModel = FixtureViewModel()

    class FixtureViewModel : ViewModel() {

        val fixture = MutableLiveData<CricketFixture?>()

        fun loadFixture(id: Int, showLoading: Boolean) {}
    }
}
