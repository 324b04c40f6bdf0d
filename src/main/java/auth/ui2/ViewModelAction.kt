/*
 * An RxJava Action that completes one of two flows when run: finishing sign-up for a
 * ProfileViewModel, or recording a forwarded code and marking the load complete for a
 * RalbeRelViewModel. The constructor used fixes the mode, and run casts the stored view model back
 * to the matching type.
 */
package auth.ui2

import androidx.lifecycle.ViewModel
import io.reactivex.functions.Action
import ralberel.LoadState
import ralberel.RalbeRelViewModel
import app.clientconfig.TicketingSdk

internal class ViewModelAction : Action {

    /**
     * Set to 0 by the profile constructor and 1 by the other; run branches on this value.
     */
    private val action: Int
    private val viewModel: ViewModel
    private val code: String

    constructor(viewModel: ProfileViewModel, code: String) {
        action = 0
        this.viewModel = viewModel
        this.code = code
    }
    
    constructor(code: String, viewModel: RalbeRelViewModel) {
        action = 1
        this.code = code
        this.viewModel = viewModel
    }

    override fun run() {
        when (action) {
            0 -> {
                val registerViewModel = viewModel as ProfileViewModel
                // In the full-profile flow, registration finishes only after the profile update
                // succeeds. A failure posts its error, which the fragment shows.
                if (registerViewModel.addressEnabled) {
                    // The date of birth is sent as text like 1990-03-05T14:30:00.000Z, where the
                    // quoted Z is literal text rather than a computed offset. A missing date sends
                    // null.
                    val disposable = registerViewModel.profileRepository.updateProfile(
                        registerViewModel.dateOfBirth?.time?.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        registerViewModel.saveResult.value,
                        code
                    )
                        .subscribeOn(registerViewModel.ioScheduler)
                        .observeOn(registerViewModel.uiScheduler)
                        .subscribe(
                            { registerViewModel.emitNextStep() },
                            { registerViewModel.error.value = it }
                        )
                    // Kept in the view model's disposables, so the subscription can be disposed
                    // along with them.
                    registerViewModel.disposables.add(disposable)
                } else {
                    registerViewModel.emitNextStep()
                }
            }
            else -> {
                // Action 1 is set only by the constructor taking the redeem screen's RalbeRelViewModel.
                val forwardCodeViewModel = viewModel as RalbeRelViewModel
                TicketingSdk.sendTrackingEvent("ticket", "input_forward_code", label = code, value = 1.0)
                forwardCodeViewModel.liveData.value = LoadState.COMPLETE
            }
        }
    }
}
