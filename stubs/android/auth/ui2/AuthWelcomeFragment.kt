// Stand-in for the AuthWelcomeFragment (sign-in start screen) of the outside retail/auth SDK, which
// no registry serves; RegisterAccountFragment swaps it in. It shows an empty screen.
package auth.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class AuthWelcomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}
