package auth.ui2

import androidx.lifecycle.ViewModel
import io.reactivex.functions.Action
import tickets.ForwardCodeState
import tickets.ForwardCodeViewModel
import app.clientconfig.TicketingSdk

/**
 * An Rx Action whose behaviour depends on which constructor built it. Action 0 is the registration
 * completion, and 1 is the forward-code completion.
 */
internal class ViewModelAction : Action {

    private val action: Int
    private val viewModel: ViewModel
    private val code: String

    constructor(viewModel: RegisterAccountViewModel, code: String) {
        action = 0
        this.viewModel = viewModel
        this.code = code
    }
    
    constructor(code: String, viewModel: ForwardCodeViewModel) {
        action = 1
        this.code = code
        this.viewModel = viewModel
    }

    override fun run() {
        when (action) {
            0 -> {
                // Action 0 is set only by the constructor that takes a RegisterAccountViewModel,
                // so this cast holds.
                val registerViewModel = viewModel as RegisterAccountViewModel
                // In the full-profile flow, registration finishes only after the profile update
                // succeeds. A failure sets the error flag, which the fragment shows as a toast.
                if (registerViewModel.isFlowFullProfile) {
                    val disposable = registerViewModel.profileManager.updateProfile(
                        registerViewModel.dateOfBirth?.time?.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        registerViewModel.saveResult.value,
                        code
                    )
                        .subscribeOn(registerViewModel.backgroundScheduler)
                        .observeOn(registerViewModel.observerScheduler)
                        .subscribe(
                            { registerViewModel.finishRegistration() },
                            { registerViewModel.error.value = true }
                        )
                    // The subscription is kept in the view model's disposables.
                    registerViewModel.disposables.add(disposable)
                } else {
                    registerViewModel.finishRegistration()
                }
            }
            else -> {
                // Action 1 is set only by the constructor taking a ForwardCodeViewModel.
                val forwardCodeViewModel = viewModel as ForwardCodeViewModel
                TicketingSdk.sendTrackingEvent("ticket", "input_forward_code", label = code, value = 1.0)
                forwardCodeViewModel.state.value = ForwardCodeState.COMPLETE
            }
        }
    }
}
