package profile

import androidx.fragment.app.Fragment

/**
 * The account profile screen that SwitchLambda kind 7 shows on a ScreenHost. The first commit holds
 * no body of it and nothing builds kind 7, so it has no content of its own.
 */
class ProfileFragment : Fragment()
