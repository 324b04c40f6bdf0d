/*
 * One page of ticket onboarding whose layout, buttons and animation all follow the Screen
 * argument. 1 selects the second layout with login and signup buttons, and any other value selects
 * the first layout with a single button. Each button gets a TicketsOnboardingClickListener holding
 * this fragment and a distinct index 0, 1 or 2. playOnboardingAnimation starts the Lottie
 * animation of whichever layout is shown.
 */
package elratec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.hampshire.R

class TicketsOnboardingFragment : Fragment() {
    /**
     * Stays 0 when the Screen argument is missing, which gives the first layout.
     */
    var screen = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.containsKey("Screen") == true) {
            screen = arguments?.getInt("Screen") ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return if (screen == 1) {
            inflater.inflate(R.layout.fragment_tickets_onboarding_2, container, false)
        } else {
            inflater.inflate(R.layout.fragment_tickets_onboarding_1, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (screen == 1) {
            view.findViewById<AppCompatButton>(R.id.tickets_onboarding_2_login_button)?.setOnClickListener(TicketsOnboardingClickListener(this, 0))
            view.findViewById<AppCompatButton>(R.id.tickets_onboarding_2_signup_button)?.setOnClickListener(TicketsOnboardingClickListener(this, 1))
        } else {
            view.findViewById<AppCompatButton>(R.id.tickets_onboarding_1_button)?.setOnClickListener(TicketsOnboardingClickListener(this, 2))
        }
    }

    /**
     * Safe calls make this a no-op once the view is gone or lacks the animation view.
     */
    fun playOnboardingAnimation() {
        if (screen == 1) {
            view?.findViewById<LottieAnimationView>(R.id.tickets_onboarding_2_anim)?.playAnimation()
        } else {
            view?.findViewById<LottieAnimationView>(R.id.tickets_onboarding_1_anim)?.playAnimation()
        }
    }

    companion object {
        const val DEFAULT_SCREEN = 0
    }
}
