/*
 * Shows the linked accounts in a RecyclerView fed by SportsListAdapter, with pull-to-refresh. It
 * uses two view models: its own TicketsWalletViewModel, built in onCreate, and walletViewModel
 * from WalletFragment. WalletObserver kinds 0 to 2 react to the account emails, the verified-email
 * status and the updated account id.
 */
package ticketing.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.SportsListAdapter
import app.clientconfig.TicketingSdk
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ralberel.WalletFragment

/**
 * The linked ticketing accounts, one row per e-mail (alias, unlink, expand); a finished ticket
 * dialog on it dismisses itself and asks for a refresh.
 */
class MyAccountFragment : WalletFragment() {

    lateinit var viewModel: TicketsWalletViewModel

    @JvmField var adapter: SportsListAdapter? = null

    // The alias or unlink dialog on screen, dismissed when its request ends.
    @JvmField var dialog: AlertDialog? = null

    // Which e-mail rows are expanded, by e-mail.
    @JvmField val expandedEmails = LinkedHashMap<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps one instance across configuration changes, so the factory's
        // repository and schedulers are used only on first creation.
        viewModel = ViewModelProviders.of(
            this,
            TicketsWalletViewModelFactory(TicketingSdk.ticketsWalletRepo, Schedulers.io(), AndroidSchedulers.mainThread(), 0),
        ).get(TicketsWalletViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tickets_wallet_my_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SportsListAdapter(this)
        (findCachedViewById(R.id.tickets_wallet_my_account_recycler) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because inside apply, adapter means the RecyclerView's own
            // property.
            adapter = this@MyAccountFragment.adapter
        }
        (findCachedViewById(R.id.tickets_wallet_my_account_refresh) as SwipeRefreshLayout?)?.setOnRefreshListener {
            // A pull asks walletViewModel for the auth token again, passing true.
            walletViewModel.fetchAuthToken(true)
        }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not add duplicates.
        walletViewModel.accountEmails.observe(viewLifecycleOwner, WalletObserver(this, 0))
        viewModel.verifiedEmailStatus.observe(viewLifecycleOwner, WalletObserver(this, 1))
        viewModel.updatedAccountId.observe(viewLifecycleOwner, WalletObserver(this, 2))
    }

    /**
     * This is null before onCreateView or after the view is destroyed, which is why callers use
     * safe casts.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
