/*
 * Consumer used for both steps of the redeem chain, selected by mode. Mode 0 takes the auth token
 * and sends the transfer-accept call for the stored code, with ViewModelAction on success and a
 * mode-1 handler on error. Mode 1 logs the error, sends a tracking event labelled with the code
 * and value 0.0, and sets the LiveData to ERROR.
 */
package ralberel

import auth.ui2.ViewModelAction
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import logging.Logger
import io.reactivex.functions.Consumer
import app.clientconfig.TicketingSdk

/**
 * Mode 0 handles the fetched auth token, mode 1 handles a failed redeem.
 */
class RedeemTicketResultHandler private constructor(
    private val viewModel: RalbeRelViewModel,
    private val code: String,
    private val mode: Int,
) : Consumer<Any> {

    /**
     * The public constructors differ only in argument order, and that order picks the mode: view
     * model first gives 0, code first gives 1.
     */
    constructor(viewModel: RalbeRelViewModel, code: String) : this(viewModel, code, 0)

    constructor(code: String, viewModel: RalbeRelViewModel) : this(viewModel, code, 1)

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                // The cast throws if the token stream emits anything other than a String.
                val token = t as String
                viewModel.walletRepo.api.acceptTicketTransfer(
                    token,
                    TicketTransferAcceptBody(code = code)
                )
                    .subscribeOn(viewModel.ioScheduler)
                    .observeOn(viewModel.mainScheduler)
                    .subscribe(
                        ViewModelAction(code, viewModel),
                        RedeemTicketResultHandler(code, viewModel)
                    )
            }
            else -> {
                val error = t as Throwable
                Logger.error(error, "Failed redeeming ticket")
                TicketingSdk.sendTrackingEvent("ticket", "input_forward_code", label = code, value = 0.0)
                viewModel.liveData.value = LoadState.ERROR
            }
        }
    }

}
