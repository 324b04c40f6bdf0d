/*
 * Fragment listing the user's ticket events in a recycler, backed by a TicketsWalletViewModel2
 * created in onCreate. Tickets reload on every resume, on swipe-to-refresh and whenever the shared
 * wallet view model reports that it needs a refresh. View model output reaches the UI through
 * TicketsObserver instances, and the row clicks and menu action are passed on through the two
 * nullable callbacks. Views are found through a per-view cache that is cleared when the view is
 * destroyed.
 */
package ralberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.clientconfig.TicketingSdk
import app.cricket.fixtures2.ViewModelFactory
import app.ui3.UiUtils
import recyclerlayout.SpacingDecoration
import recyclerlayout.ItemInsets
import com.cysanix.ticketing.data.model.RalbeRelEventData
import app.events.UiEventObserver

class TicketsWalletFragment : WalletFragment() {

    /**
     * Assigned in onCreate, so touching it earlier throws.
     */
    lateinit var viewModel: TicketsWalletViewModel2
    @JvmField var adapter: RalbeRelAdapter? = null
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Left null unless a host sets it; onMenuAction is only called when non-null.
     */
    var onItemClick: ((ticket: RalbeRelEventData) -> Unit)? = null
    var onMenuAction: (() -> Unit)? = null

    /**
     * Cached like the dialog base, and dialogs use it to reach the swipe layout; null results are
     * retried on the next call.
     */
    fun findViewById(viewId: Int): View? {
        var cachedView = viewCache[viewId]

        if (cachedView == null) {
            cachedView = view?.findViewById(viewId)
            viewCache[viewId] = cachedView
        }

        return cachedView
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TicketingSdk.apply {
            sendScreenView("Tickets - My Tickets", requireActivity())

            // The provider is scoped to this fragment, so the view model survives configuration
            // changes. It receives the IO scheduler for work and the main thread for results.
            viewModel = ViewModelProvider(
                this@TicketsWalletFragment,
                ViewModelFactory(
                    ticketsWalletRepo,
                    membershipDataSource,
                    Schedulers.io(),
                    AndroidSchedulers.mainThread()
                )
            )[TicketsWalletViewModel2::class.java]
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_tickets_wallet, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tickets_wallet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the wallet menu item is handled here; it reports true even when no onMenuAction is
        // set.
        val handled = if (item.itemId == R.id.tickets_wallet_menu) {
            onMenuAction?.invoke()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onPause() {
        super.onPause()
        // The menu is switched off while paused and on again in onResume, so it only shows while
        // this fragment is resumed.
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        // Reloads on every resume, including the first one after creation.
        viewModel.loadTickets(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grouped events fill the list, the error flag shows a snackbar, a buy URL opens in
        // the browser and a changed wallet state redraws the rows (TicketsObserver kinds 0-3).
        viewModel.eventsLiveData.observe(viewLifecycleOwner, TicketsObserver(this, 0))
        viewModel.error.observe(viewLifecycleOwner, TicketsObserver(this, 1))
        viewModel.buyUrlLiveData.observe(viewLifecycleOwner, TicketsObserver(this, 2))
        walletViewModel.accountEmails.observe(viewLifecycleOwner, TicketsObserver(this, 3))

        // Another screen, such as the ticket dialog, sets this flag to trigger a reload here.
        walletViewModel.needsRefresh.observe(
            viewLifecycleOwner,
            UiEventObserver {
                viewModel.loadTickets(requireContext())
            }
        )

        // Setup adapter
        adapter = RalbeRelAdapter(this)
        (findViewById(R.id.tickets_wallet_recycler) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(requireContext())
        (findViewById(R.id.tickets_wallet_recycler) as RecyclerView?)?.adapter = adapter
        (findViewById(R.id.tickets_wallet_recycler) as RecyclerView?)?.itemAnimator?.let {
            (it as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        (findViewById(R.id.tickets_wallet_recycler) as RecyclerView?)?.addItemDecoration(DECORATION)

        (findViewById(R.id.tickets_wallet_swipe_refresh) as SwipeRefreshLayout?)?.setOnRefreshListener {
            viewModel.loadTickets(requireContext())
        }
    }

    companion object {

        @JvmField
        val DECORATION = SpacingDecoration(
            emptyMap<Any, Any>(),
            ItemInsets(UiUtils.dpToPx(16), UiUtils.dpToPx(8)),
            UiUtils.dpToPx(16),
            UiUtils.dpToPx(16),
            0
        )
    }
}
