/*
 * Hosts the dialog that redeems a six-character ticket code. onViewCreated limits the field with
 * CodeInputFilter and a six-character cap, labels the button, and attaches keyboard and click
 * handlers. redeemTicket checks the length and sets the view model's LiveData to LOADING. It then
 * fetches an auth token, which RedeemTicketResultHandler turns into the transfer-accept call. A
 * shorter code instead shows an error, with a four-second timer ending in RedeemCallback. The
 * LiveData observer registered here carries the later states to the view.
 */
package ralberel

import android.os.Bundle
import android.text.InputFilter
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
import input.CodeInputFilter
import io.reactivex.schedulers.Schedulers
import app.clientconfig.TicketingSdk
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RedeemTicketFragment : TicketsDialogBase() {

    lateinit var viewModel: RalbeRelViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it outlives configuration changes of the dialog.
        viewModel =
            ViewModelProviders.of(
                this,
                TicketsWalletViewModelFactory(
                    TicketingSdk.ticketsWalletRepo,
                    Schedulers.io(),
                    AndroidSchedulers.mainThread(),
                    4,
                ),
            ).get(RalbeRelViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_redeem_ticket, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )

        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed.
        viewModel.liveData.observe(
            viewLifecycleOwner,
            ChangeHandler(this, 9),
        )

        // Assigning filters replaces any filters set in XML. LengthFilter(6) truncates longer
        // input, so redeemTicket's length check can only fail for shorter codes.
        view.findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)
            ?.filters = arrayOf(CodeInputFilter(), InputFilter.LengthFilter(6))

        view.findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)
            ?.setOnEditorActionListener(EditorActionHandler(this, 1))

        // The label sits in a nested TextView. If the button is missing, neither the label nor the
        // click listener below is set.
        view.findViewById<FrameLayout>(R.id.tickets_dialog_button)?.let {
            it.findViewById<TextView>(R.id.tickets_dialog_button_text)?.text =
                getString(R.string.tickets_redeem_ticket_button)
        }

        view.findViewById<FrameLayout>(R.id.tickets_dialog_button)?.setOnClickListener(ClickHandler(this, 19))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Reads the field twice, once for its length and once for the code. With the length filter,
     * only exactly six characters reach the network. Five characters, for example, take the error
     * branch.
     */
    fun redeemTicket() {
        val redeemTicketInputLength =
            requireView().findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)!!.text.toString().length
        if (redeemTicketInputLength == 6) {
            val code = requireView().findViewById<TextInputEditText>(R.id.tickets_redeem_ticket)!!.text.toString()
            // LOADING is set before the token request is made. A failed token fetch goes to the
            // mode-1 handler, which sets ERROR.
            viewModel.liveData.value = LoadState.LOADING
            // Fetch an auth token first, then accept the ticket transfer with it
            TicketingSdk.authTokenHandler.invoke()
                .subscribeOn(viewModel.ioScheduler)
                .observeOn(viewModel.mainScheduler)
                .subscribe(RedeemTicketResultHandler(viewModel, code), RedeemTicketResultHandler(code, viewModel))
        } else {
            // Covers every shorter entry, including an empty field. The timer emits once after
            // four seconds and is observed on the main thread.
            requireView().findViewById<TextView>(R.id.tickets_redeem_ticket_error)?.text =
                getString(R.string.tickets_redeem_ticket_error)
            Observable.timer(
                4,
                TimeUnit.SECONDS,
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(RedeemCallback(this, 0), TaskDispatcher(17))
        }
    }
}
