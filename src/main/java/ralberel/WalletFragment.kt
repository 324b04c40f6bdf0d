/*
 * Hosts the tickets wallet screen around a fragment-scoped TicketsWalletViewModel. It starts an
 * auth-token fetch on every resume, on refresh, and whenever the auth-state LiveData emits a
 * LoadingState. It also observes the account e-mails. Helpers dim or restore the view, show a
 * short Snackbar, and swap a single tracked dialog. showAccountDialog dismisses any current dialog
 * before showing a FindTicketsAccountFragment preset with the given account.
 */
package ralberel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.ViewModelProviders
import app.ui3.ChangeHandler
import ticketing.wallet.TicketsWalletViewModelFactory
import io.reactivex.schedulers.Schedulers
import navigation.Navigator
import app.events.UiEventObserver
import app.clientconfig.TicketingSdk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

open class WalletFragment : Fragment() {

    lateinit var walletViewModel: TicketsWalletViewModel

     var navigator: Navigator? = null

    @JvmField var disposable: Disposable? = null

    /**
     * Only showAccountDialog sets this and nothing here clears it, so dismissDialog always targets
     * the last dialog shown.
     */
    var currentDialogFragment: TicketsDialogBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletViewModel = ViewModelProviders.of(
            this,
            TicketsWalletViewModelFactory(
                TicketingSdk.ticketsWalletRepo,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                2,
            ),
        )
            .get(TicketsWalletViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the screen reloads each
        // time it comes back.
        walletViewModel.fetchAuthToken(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the account e-mails (pending and linked)
        walletViewModel.accountEmails.observe(
            viewLifecycleOwner,
            ChangeHandler(this, 8),
        )

        // Observe auth state
        walletViewModel.authStateView.observe(
            viewLifecycleOwner,
            UiEventObserver { state ->
                // A finished account link loads the wallet's accounts again.
                if (state is LoadingState) walletViewModel.fetchAuthToken(true)
            },
        )
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    val timeoutSeconds: Long = 20


    /** Loads the accounts again, as on resume. */
    fun refresh() {
        walletViewModel.fetchAuthToken(true)
    }

    /** A load in progress dims the screen until it ends. */
    fun showLoading() {
        // Has no effect once the view is gone, because the safe call skips a null view.
        view?.alpha = 0.5f
    }

    fun hideLoading(loading: Boolean) {
        view?.alpha = 1f
    }

    fun showError(message: String) {
        // Without a view, the message is dropped instead of shown.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    fun dismissDialog() {
        // The safe calls make this a no-op when no dialog was shown or its Dialog is already gone.
        currentDialogFragment?.dialog?.dismiss()
    }

    fun showAccountDialog(account: String) {
        val fragment: TicketsDialogBase = FindTicketsAccountFragment()
        fragment.arguments = Bundle()
        // The key must match the "Account" key that FindTicketsAccountFragment.onCreate reads.
        fragment.arguments?.putString("Account", account)
        // Dismissing before reassigning keeps at most one tracked dialog open; the new one is
        // shown in the child fragment manager without a tag.
        dismissDialog()
        currentDialogFragment = fragment
        fragment.show(childFragmentManager, null)
    }

}
