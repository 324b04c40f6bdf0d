/*
 * Builds a ProfileViewModel with the two schedulers this factory was given, whatever class is
 * asked for.
 */
package app.serial.lambdas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler

class ProfileViewModelFactory(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) : ViewModelProvider.Factory {

    /**
     * Another requested class still gets a ProfileViewModel, so the caller's use of the result
     * fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProfileViewModel(ioScheduler, mainScheduler) as T
}
