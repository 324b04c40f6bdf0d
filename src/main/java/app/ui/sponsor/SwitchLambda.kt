/*
 * Packs many small no-argument actions into one class. The kind field chooses the action, and
 * target is the object it works on. For side-effect kinds, invoke calls runAction, which switches
 * on kind a second time. The other kinds read or build a value from the target.
 */
package app.ui.sponsor

import androidx.activity.OnBackPressedDispatcher
import core.EventBus
import auth.ui.ProfileFlowEvent
import com.cysanix.bridge.core.domain.models.Sponsor
import com.cysanix.hampshire.features.home.HomeViewModel
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.cysanix.video2.youtube.YouTubeVideoActivity
import events.PollEvent
import events.WebLinkEvent
import host.ScreenHost
import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import pickers.ChoiceDialogs
import profile.ProfileFragment
import app.serial.lambdas.ProfileViewModel
import auth.ui2.RegisterAccountFragment
import auth.ui2.SignUpChoiceHandler
import ralberel.WalletFragment

/**
 * The type that target must have depends on kind. A mismatch throws ClassCastException at the
 * cast.
 */
class SwitchLambda(
	@JvmField val target: Any?,
	@JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Kinds 0, 1, 2, 5, 6, 7 and 9 run a side effect and return Unit. Other kinds return a value,
	 * and kinds above 10 are in SwitchLambdaLibraryCopies.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> {
			runAction()
			Unit
		}
		1 -> {
			runAction()
			Unit
		}
		2 -> {
			runAction()
			Unit
		}
		3 -> {
			val fragment = target as RegisterAccountFragment
			// Returns the dialog that is built for the fragment's country codes and handled by
			// SignUpChoiceHandler with mode 0.
			ChoiceDialogs.create(fragment.requireContext(), fragment.countryCodes, SignUpChoiceHandler(fragment, 0))
		}
		4 -> (target as HomeViewModel).state
		5 -> {
			runAction()
			Unit
		}
		6 -> {
			runAction()
			Unit
		}
		7 -> {
			runAction()
			Unit
		}
		8 -> {
			val activity = target as TicketingAuthActivity
			// A missing extra falls back to SIGN_IN_SHORT. A present extra of another type fails
			// the cast.
			if (activity.intent.hasExtra("AuthFlow")) {
				activity.intent.getSerializableExtra("AuthFlow") as ProfileFlowEvent
			} else {
				ProfileFlowEvent.SIGN_IN_SHORT
			}
		}
		9 -> {
			runAction()
			Unit
		}
		// Throws IllegalArgumentException when the video id extra is absent.
		10 -> requireNotNull((target as YouTubeVideoActivity).intent.getStringExtra("VIDEO_ID_KEY"))
		// Kinds 11 and above are library roles, in SwitchLambdaLibraryCopies.
		else -> null
	}

	/**
	 * Meant to be called only for the side-effect kinds. Kind 9, and any kind not listed, falls to
	 * the last branch, which sets the profile dialog to visible.
	 */
	fun runAction() {
		when (kind) {
			// A null target skips the back press.
			0 -> (target as OnBackPressedDispatcher?)?.onBackPressed()
			// A sponsor without a link posts an empty web link.
			1 -> EventBus.post(WebLinkEvent((target as Sponsor).link ?: ""))
			2 -> EventBus.post(target as PollEvent)
			5 -> (target as Fragment).requireActivity().onBackPressed()
			6 -> (target as WalletFragment).refresh()
			7 -> (target as ScreenHost).showScreen(ProfileFragment(), true)
			else -> (target as ProfileViewModel).dialogVisible.value = true
		}
	}

}
