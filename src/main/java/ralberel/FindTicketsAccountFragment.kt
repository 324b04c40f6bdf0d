/*
 * Hosts the dialog where the user types an account to link to the tickets wallet. onCreate reads
 * an optional preset account from the arguments and builds a fragment-scoped state view model.
 * onViewCreated binds the state LiveData, the keyboard action and the dialog button, then fills
 * the field with the preset. linkAccount reads the field again. On empty input it shows an error
 * for four seconds. Otherwise it starts the client request and stores the disposable in the view
 * model.
 */
package ralberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.click.ClickHandler
import com.google.android.material.textfield.TextInputEditText
import com.cysanix.hampshire.R
import app.ui.TaskDispatcher
import app.ui3.ChangeHandler
import ticketing.wallet.TicketsWalletViewModelFactory
import app.callbacks.CallbackDispatcher
import io.reactivex.schedulers.Schedulers
import app.clientconfig.TicketingSdk
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class FindTicketsAccountFragment : TicketsDialogBase() {
    lateinit var viewModel: TicketsWalletStateViewModel
    /**
     * Null until the "Account" argument supplies it; linkAccount overwrites it with the field's
     * current text, which is null when the view is already gone.
     */
    var account: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key, account stays null and the field later shows empty text, since
        // setText(null) clears a TextView.
        if (arguments != null && requireArguments().containsKey("Account")) {
            account =
                arguments?.getString("Account")
        }
        // Scoped to this fragment, so the view model survives configuration changes of the dialog.
        viewModel = ViewModelProviders.of(
            this,
            TicketsWalletViewModelFactory(
                TicketingSdk.ticketsWalletRepo,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                3,
            ),
        )
            .get(TicketsWalletStateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_find_tickets_another_account, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner removes the observer when the view is destroyed, even if the fragment
        // itself lives on.
        viewModel.state.observe(
            viewLifecycleOwner,
            ChangeHandler(this, 7),
        )

        // ADJUST_PAN shifts the window so the focused field stays above the keyboard, instead of
        // resizing the layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )

        view.findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)
            ?.setOnEditorActionListener(EditorActionHandler(this, 0))

        // Sets the preset account, or empty text when none was passed, after the editor listener
        // is attached.
        view.findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)
            ?.setText(account)

        view.findViewById<FrameLayout>(R.id.tickets_dialog_button)
            ?.setOnClickListener(ClickHandler(this, 18))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The field is read at call time. Null or empty text, such as an untouched field, shows the
     * error string and arms a one-shot four-second timer. Any other text starts
     * TicketingSdk.getClient() on the view model's io scheduler and delivers results on its main
     * scheduler.
     */
    fun linkAccount() {
        account =
            view?.findViewById<TextInputEditText>(R.id.tickets_find_my_tickets_account)?.text?.toString()
        if (account.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tickets_find_my_tickets_account_error)
                ?.text = getString(R.string.tickets_find_my_tickets_account_error)
            Observable.timer(
                4,
                TimeUnit.SECONDS,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountErrorCallback(this, 0), TaskDispatcher(13))
        } else {
            // Work runs on the view model's schedulers, so results arrive on the main scheduler,
            // where the view can be touched.
            val source = TicketingSdk.getClient().subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler)
            val onSubscribe = LoadStateConsumer(viewModel, 0)
            // Lifecycle wrapper: runs the state handler on subscribe, nothing extra on dispose
            // AccountLinkCallback gets the String read above, so later edits to the field do not
            // change this request. The same state handler class is used with 0 here and 1 as the
            // second subscriber.
            val disposable = source.doOnSubscribe(onSubscribe)
                .subscribe(CallbackDispatcher(3, viewModel, account), LoadStateConsumer(viewModel, 1))
            // Keeping the disposable in the view model groups this request with the view model's
            // other subscriptions rather than with this view.
            viewModel.disposables.add(disposable)
        }
    }
}
