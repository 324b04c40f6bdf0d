/*
 * Shows the memberships list: the view binds a RecyclerView to a MembershipAdapter, and
 * MembershipsChangeObserver feeds it from the view model's memberships state for the view's
 * lifetime. The host supplies behaviour through the three callback properties, which
 * pull-to-refresh, row clicks and the wallet menu item invoke. The wallet menu is offered only
 * while the fragment is resumed.
 */
package membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cysanix.hampshire.R
import com.cysanix.ticketing.databinding.TicketingFragmentMembershipsBinding
import app.ui.binding.viewBinding
import app.ui.binding2.FlexibleViewBinding
import recyclerlayout.ItemInsets
import app.clientconfig.TicketingSdk
import app.ui3.UiUtils
import recyclerlayout.SpacingDecoration

class MembershipsFragment : Fragment() {

    /**
     * Assigned directly in onCreateView, so it is set before onViewCreated reads it.
     */
    internal var binding by viewBinding(MembershipsBindingFunction)

    /**
     * Lazily created with a factory over the SDK's membership data source.
     */
    private val viewModel: MembershipViewModel by viewModels { MembershipViewModelFactory(TicketingSdk.membershipDataSource) }

    lateinit var genericStateBinding: FlexibleViewBinding

    var onEmptyAction: (() -> Unit)? = null

    var onWalletMenuClick: (() -> Unit)? = null

    /**
     * Read at click time, so setting it after rows are built still works.
     */
    var onItemClick: ((MembershipItem) -> Unit)? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_tickets_wallet, menu)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TicketingFragmentMembershipsBinding.inflate(inflater)
        // genericStateBinding wraps the same root as binding.
        genericStateBinding = FlexibleViewBinding.bind(binding.root)
        this.binding = binding

        return binding.root
    }

    /**
     * Returns true for the wallet item even when no callback is set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.tickets_wallet_menu) {
            onWalletMenuClick?.invoke()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MembershipAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(itemDecoration, -1)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the view model, then notifies the host's callback if one is set.
            viewModel.refresh()
            onEmptyAction?.invoke()
        }
        // Loads once on creation, before the observer is attached; observation is tied to the view
        // lifecycle, not the fragment.
        viewModel.refresh()
       viewModel.memberships.observe(this.viewLifecycleOwner,
           MembershipsChangeObserver(
               source = this,
               items = adapter
           )
       )
    }

    companion object {
        /**
         * Built once for all instances, with pixel sizes fixed when the companion object
         * initialises.
         */
        private val itemDecoration = SpacingDecoration(
            emptyMap<Any, Any>(),
            ItemInsets(UiUtils.dpToPx(16), UiUtils.dpToPx(8)),
            UiUtils.dpToPx(16),
            UiUtils.dpToPx(16),
            0
        )
    }
}
