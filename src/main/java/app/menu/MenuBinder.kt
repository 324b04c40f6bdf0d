/*
 * Binds the menu layout's root view to a FragmentMenuBinding. It looks up fifteen MenuItemView
 * children by ID and passes them, with the root cast to ConstraintLayout, to the binding's
 * constructor. One shared instance serves as the function value handed to binding delegates.
 * Lookups run one after another and stop at the first missing ID, which is then reported by name.
 */
package app.menu

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.FragmentMenuBinding
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.menu.MenuItemView
import androidx.viewbinding.ViewBindings

/**
 * Implementing (View) -> FragmentMenuBinding lets this object be passed wherever a binder function
 * is expected.
 */
public class MenuBinder : (View) -> FragmentMenuBinding {

	companion object {
		@JvmField
		public val instance: MenuBinder = MenuBinder()
	}
	public override operator fun invoke(rootView: View): FragmentMenuBinding {
		val aboutId: Int = R.id.menu_about
		// findChildViewById searches the subtrees of the root's children, not the root itself. If
		// a view is found but has another type, the cast throws ClassCastException instead of
		// reaching the null check below.
		val about: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, aboutId) as MenuItemView?
		if (about == null) {
			// The message carries the full resource name in package:type/entry form, so a layout
			// missing menu_about names that entry directly in the crash.
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(aboutId))
		}
		val filmilyId: Int = R.id.menu_filmily
		// Each following block repeats the same find, cast and null check. The first absent ID in
		// this order (about, filmily, fixtures and so on) is the one reported.
		val filmily: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, filmilyId) as MenuItemView?
		if (filmily == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(filmilyId))
		}
		val fixturesId: Int = R.id.menu_fixtures
		val fixtures: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, fixturesId) as MenuItemView?
		if (fixtures == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(fixturesId))
		}
		val hospitalityId: Int = R.id.menu_hospitality
		val hospitality: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, hospitalityId) as MenuItemView?
		if (hospitality == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(hospitalityId))
		}
		val mapId: Int = R.id.menu_map
		val map: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, mapId) as MenuItemView?
		if (map == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(mapId))
		}
		val newsId: Int = R.id.menu_news
		val news: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, newsId) as MenuItemView?
		if (news == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(newsId))
		}
		val partnersId: Int = R.id.menu_partners
		val partners: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, partnersId) as MenuItemView?
		if (partners == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(partnersId))
		}
		val pollsId: Int = R.id.menu_polls
		val polls: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, pollsId) as MenuItemView?
		if (polls == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(pollsId))
		}
		val shopId: Int = R.id.menu_shop
		val shop: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, shopId) as MenuItemView?
		if (shop == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(shopId))
		}
		val squadId: Int = R.id.menu_squad
		val squad: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, squadId) as MenuItemView?
		if (squad == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(squadId))
		}
		val tablesId: Int = R.id.menu_tables
		val tables: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, tablesId) as MenuItemView?
		if (tables == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(tablesId))
		}
		val ticketsId: Int = R.id.menu_tickets
		val tickets: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, ticketsId) as MenuItemView?
		if (tickets == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(ticketsId))
		}
		val travelId: Int = R.id.menu_travel
		val travel: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, travelId) as MenuItemView?
		if (travel == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(travelId))
		}
		val twitterId: Int = R.id.menu_twitter
		val twitter: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, twitterId) as MenuItemView?
		if (twitter == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(twitterId))
		}
		// This is the last required view. Adding a menu item means adding a block like this plus a
		// matching constructor argument.
		val videoId: Int = R.id.menu_video
		val video: MenuItemView? = ViewBindings.findChildViewById<View>(rootView, videoId) as MenuItemView?
		if (video == null) {
			throw NullPointerException("Missing required view with ID: " +
				rootView.resources.getResourceName(videoId))
		}
		// Arguments are positional, so they must stay in the binding constructor's parameter
		// order. Casting the root throws if the layout's top element is not a ConstraintLayout.
		return FragmentMenuBinding(rootView as ConstraintLayout, about, filmily, fixtures,
    hospitality, map, news, partners, polls, shop, squad, tables, tickets, travel,
    twitter, video)
	}
}
