/*
 * Menu screen whose items each publish an event to the shared EventConstants.events stream instead
 * of navigating directly. Views come from a FragmentMenuBinding built by MenuBinder, and article
 * and team IDs come from a MenuFragmentViewModel. Screen tracking is registered at construction,
 * and the toolbar is set up again on every resume.
 */
package app.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import about.BaseFragment
import app.events3.EventConstants
import app.events3.ModalEvent
import app.events3.ShowTabEvent
import app.events3.SingleArticleScreenEvent
import app.events3.SquadScreenEvent
import app.events3.WebLinkResEvent
import app.ui.binding2.FragmentMenuBinding
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.menu.MenuFragmentViewModel
import com.cysanix.tracker2.models.TrackingEvent
import app.ui.binding.viewBinding
import app.ui.configure
import tracking.trackScreen

class MenuFragment : BaseFragment(R.layout.fragment_menu, 10) {
	val binding: FragmentMenuBinding by viewBinding(MenuBinder.instance)

	private val viewModel: MenuFragmentViewModel by viewModels()

	init {
		// Screen tracking data for the menu screen
		trackScreen(TrackingEvent.Screen.Data("Menu"))
	}

	override fun onResume() {
		super.onResume()
		val activity = requireActivity()
		// Runs on each resume, not only the first, so the toolbar is shown again when this screen
		// returns after a screen that changed it.
		configure(activity, showToolbar = true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Each lambda runs at click time, so an event carries whatever values the view model holds
		// at that moment. Tab items send fixed ShowTabEvent values.
		binding.menuNews.setClickListener({ EventConstants.events.onNext(ShowTabEvent.NEWS) })

		binding.menuVideo.setClickListener({ EventConstants.events.onNext(ShowTabEvent.VIDEO) })

		binding.menuFixtures.setClickListener({ EventConstants.events.onNext(ShowTabEvent.FIXTURES) })

		binding.menuTables.setClickListener({ EventConstants.events.onNext(ShowTabEvent.TABLES) })

		// Squad and the three article items read their IDs from the view model on each click. Shop
		// and polls send ModalEvent values instead.
		binding.menuSquad.setClickListener({ EventConstants.events.onNext(SquadScreenEvent(viewModel.teamId)) })

		binding.menuTickets.setClickListener({ EventConstants.events.onNext(ShowTabEvent.TICKETS) })

		binding.menuMap.setClickListener({ EventConstants.events.onNext(ShowTabEvent.MAP) })

		binding.menuTravel.setClickListener({ EventConstants.events.onNext(SingleArticleScreenEvent(viewModel.travelArticleId)) })

		binding.menuHospitality.setClickListener({ EventConstants.events.onNext(SingleArticleScreenEvent(viewModel.hospitalityArticleId)) })

		binding.menuShop.setClickListener({ EventConstants.events.onNext(ModalEvent.SHOP) })

		binding.menuPartners.setClickListener({ EventConstants.events.onNext(SingleArticleScreenEvent(viewModel.partnersArticleId)) })

		binding.menuAbout.setClickListener({ EventConstants.events.onNext(ShowTabEvent.ABOUT) })

		binding.menuTwitter.setClickListener({ EventConstants.events.onNext(ShowTabEvent.TWITTER) })

		// A new WebLinkResEvent is built on every click, unlike the ShowTabEvent and ModalEvent
		// values the other items send.
		binding.menuFilmily.setClickListener({ EventConstants.events.onNext(WebLinkResEvent()) })

		binding.menuPolls.setClickListener({ EventConstants.events.onNext(ModalEvent.POLLS) })

	}

	companion object
}
