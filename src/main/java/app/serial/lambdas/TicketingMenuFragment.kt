/*
 * Builds the ticketing account menu. onCreate logs a screen view and gets a ProfileViewModel that
 * holds IO and main-thread schedulers. onViewCreated then shows or hides each menu row from
 * TicketingSdk flags and app resources, attaching ClickHandler instances numbered 0 to 3 or an
 * AuthClickListener for help. The account section header appears only if at least one of its four
 * rows is visible, so that check must run after their visibility is set. Last, it runs the profile
 * handler off the main thread and stores the subscription in the view model's composite
 * disposable.
 */
package app.serial.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cysanix.hampshire.R
import app.auth4.AuthClickListener
import app.clientconfig.TicketingSdk
import app.ui.TaskDispatcher
import ralberel.WalletFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketingMenuFragment : WalletFragment() {
  /**
   * Set in onCreate, which runs before onViewCreated reads it.
   */
  lateinit var viewModel: ProfileViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    TicketingSdk.sendScreenView("Tickets - Menu", requireActivity())
    val vmFact = ProfileViewModelFactory(Schedulers.io(), AndroidSchedulers.mainThread())
    val provider = ViewModelProvider(this@TicketingMenuFragment, vmFact)
    viewModel = provider[ProfileViewModel::class.java]
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_tickets_menu, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // When loading is false, hideLoading receives that false value.
    viewModel.loading.observe(viewLifecycleOwner, Observer { if (it) showLoading() else hideLoading(it) })
    // Errors are passed on only when the SDK's showErrors flag is on; otherwise they are dropped.
    viewModel.error.observe(viewLifecycleOwner, Observer { if (TicketingSdk.showErrors)  showError(it) })

    findCachedView(R.id.ticketing_menu_add_account)?.setOnClickListener (ClickHandler(this@TicketingMenuFragment, 0))
    // Both this row and linked accounts depend on the same supportLinkAccount flag.
    findCachedView(R.id.ticketing_menu_add_account)?.visibility = if (TicketingSdk.supportLinkAccount) View.VISIBLE else View.GONE

    findCachedView(R.id.ticketing_menu_linked_accounts)?.setOnClickListener(ClickHandler(this@TicketingMenuFragment, 1))
    findCachedView(R.id.ticketing_menu_linked_accounts)?.visibility = if (TicketingSdk.supportLinkAccount) View.VISIBLE else View.GONE

    val rt = findCachedView(R.id.ticketing_menu_redeem_ticket)
    rt?.setOnClickListener (ClickHandler(this@TicketingMenuFragment, 2))
    // A null clientConfig hides the row, because null == true is false.
    rt?.visibility  = if (TicketingSdk.clientConfig?.ticketTransferEnabled == true) View.VISIBLE else View.GONE

    if (TicketingSdk.hideMenuLogout) {
      findCachedView(R.id.ticketing_menu_logout)?.visibility = View.GONE
      findCachedView(R.id.ticketing_menu_logout_section_header_label)?.visibility  = View.GONE
    } else {
      findCachedView(R.id.ticketing_menu_logout)?.visibility = View.VISIBLE
      findCachedView(R.id.ticketing_menu_logout_section_header_label)?.visibility  = View.VISIBLE
      // The click handler is attached only when the logout row is shown.
      findCachedView(R.id.ticketing_menu_logout)?.setOnClickListener (ClickHandler(this@TicketingMenuFragment, 3))
    }

    val helpUrl = getString(R.string.ticketing_menu_help_url)
    if (helpUrl.isEmpty()) {
      // The !! throws if the layout has no help row; the empty-URL case has no listener attached.
      findCachedView(R.id.ticketing_menu_help)!!.visibility = View.GONE
    } else {
      findCachedView(R.id.ticketing_menu_help)?.setOnClickListener (AuthClickListener(10, helpUrl, this@TicketingMenuFragment))
    }

    val showMenuFsInitials = resources.getBoolean(R.bool.ic_ticketing_show_menu_initials)
    // INVISIBLE keeps the hidden view's space, so avatar and initials can share one slot.
    findCachedView(R.id.ticketing_menu_fs_avatar)?.visibility  = if (showMenuFsInitials) View.INVISIBLE else View.VISIBLE
    findCachedView(R.id.ticketing_menu_fs_initials)?.visibility  = if (showMenuFsInitials) View.VISIBLE else View.INVISIBLE

    // Example: add account GONE and redeem VISIBLE gives true. Missing views count as not visible.
    // This local Boolean shadows the fragment's resources property for the rest of the method.
    val resources = listOf(R.id.ticketing_menu_add_account, R.id.ticketing_menu_redeem_ticket, R.id.ticketing_menu_linked_accounts, R.id.ticketing_menu_help).fold(false) { anyVisible, id ->  anyVisible || (findCachedView(id)?.visibility == View.VISIBLE) }

    findCachedView(R.id.ticketing_account_section_header_label)?.visibility = View.VISIBLE.takeIf { resources } ?: View.GONE

    // On success the loading flag is cleared on the main scheduler; errors go to
    // TaskDispatcher(10).
    val ps = TicketingSdk.profileHandler.invoke().subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler).subscribe({ viewModel.loading.value = false }, TaskDispatcher(10))

    viewModel.compositeDisposable.add(ps)
  }

  /**
   * Runs a fresh findViewById each call, and returns null before the view exists or after it is
   * destroyed.
   */
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  companion object {

    const val DEFAULT_VALUE2 = 0
  }

}
