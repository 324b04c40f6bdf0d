// Stand-in for the AuthVerifyFragment of the outside retail/auth SDK (no registry serves it). The
// SDK screen verifies the new account and then posts the "MFAComplete" result that
// RegisterAccountFragment waits for; this stand-in has no verification step and posts it on start.
package auth.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class AuthVerifyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun onStart() {
        super.onStart()
        parentFragmentManager.setFragmentResult("MFAComplete", Bundle())
    }
}
