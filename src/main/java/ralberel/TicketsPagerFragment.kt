/*
 * Shows a two-tab pager of tickets and memberships. onCreateView inflates the layout and stores
 * its binding in a view-lifecycle delegate. onViewCreated builds the tab titles, and
 * setupViewPager attaches the adapter, jumps to the position from the arguments and links tabs to
 * pages by index.
 */
package ralberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.hampshire.R
import app.ui.binding.TabPagerBinding

class TicketsPagerFragment : Fragment() {

    /**
     * Cleared in onDestroyView so cached views do not outlive the view hierarchy they came from.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var onTicketClick: ((Any?) -> Unit)? = null
    var onTicketMenuAction: ((Any?) -> Unit)? = null
    var onMembershipClick: (() -> Unit)? = null
    var onMembershipMenuAction: (() -> Unit)? = null

    /**
     * requireNotNull throws when arguments are null. If arguments lack the key, getInt returns 0
     * and the first tab is selected.
     */
    val selectedPosition: Int
        get() = requireNotNull(arguments?.getInt(SELECTED_POSITION_KEY))

    private var binding by app.events.FragmentViewBindingDelegate(this, TicketsPagerBindingFunction)

    /**
     * Inflating with a null parent means layout params declared on the XML root are not applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = TabPagerBinding.bind(
        inflater.inflate(R.layout.ticketing_fragment_tickets_pager, null),
    ).apply { binding = this }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabTitles = listOf(
            getString(R.string.ticketing_tickets_pager_tickets_section),
            getString(R.string.ticketing_tickets_pager_memberships_section),
        )
        setupViewPager(tabTitles)
    }

    private fun setupViewPager(categoryTitlesArray: List<String>) {

        val ticketsPagerAdapter = TicketsPagerAdapter(
            this,
            this,
        )

        // A limit of 2 keeps both pages alive off screen. setCurrentItem is posted so it runs
        // after the adapter is set, and false switches pages without the scroll animation.
        binding.viewPager.apply {
            adapter = ticketsPagerAdapter
            offscreenPageLimit = 2
        }.post {
            binding.viewPager.setCurrentItem(selectedPosition, false)
        }

        // Titles are looked up by page position, so the list needs at least as many entries as the
        // adapter has pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position -> tab.text = categoryTitlesArray[position] }.attach()
    }

    companion object {
        const val SELECTED_POSITION_KEY = "SELECTED_POSITION_KEY"
    }
}
