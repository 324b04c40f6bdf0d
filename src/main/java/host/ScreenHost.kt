package host

import androidx.fragment.app.Fragment

/**
 * A screen that hosts other screens (SwitchLambda kind 7 shows the profile screen on one).
 */
interface ScreenHost {

    fun showScreen(fragment: Fragment, addToBackStack: Boolean)
}
