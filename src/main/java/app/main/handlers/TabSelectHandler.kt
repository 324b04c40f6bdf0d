/*
 * Switches MainActivity's bottom navigation to the tab for a given index and shows its content:
 * fixtures for 0, the Watch article list for 1 and tickets for 2. Any other index only selects the
 * menu item and shows no fragment.
 */
package app.main.handlers

import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import app.fixtures.FixturesFragment
import app.flow.error.BridgeArticlesFragment
import app.tickets.TicketsFragment
import com.cysanix.hampshire.features.main.showFragment

class TabSelectHandler(val activity: MainActivity, val index: Int) : () -> Unit {
    override fun invoke() = activity.run {
        when(index){
            0->{
                binding().bottomNavigation.selectedItemId = R.id.nav_fixtures
                supportFragmentManager.showFragment(FixturesFragment(), false)
            }
            1->{
                binding().bottomNavigation.selectedItemId = R.id.nav_watch
                // The Watch tab reuses the articles fragment, filtered by the category id taken
                // from string resources.
                supportFragmentManager.showFragment(BridgeArticlesFragment.newInstance(
                    categoryId = getString(R.string.videos_category_id),
                    title = "Watch",
                    false
                ), false)
            }
            2->{
                binding().bottomNavigation.selectedItemId = R.id.nav_tickets
                supportFragmentManager.showFragment(TicketsFragment(), false)
            }
            else->{
                // Unlike the other branches, this one does not replace the visible fragment.
                binding().bottomNavigation.selectedItemId = R.id.nav_menu
            }
        }
    }
}
