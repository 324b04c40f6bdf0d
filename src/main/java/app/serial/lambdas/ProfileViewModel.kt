package app.serial.lambdas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * State of the tickets menu: loading and error for its profile header, the logout dialog flag, and
 * the subscriptions the screen makes.
 */
class ProfileViewModel(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<String>()

    val dialogVisible = MutableLiveData<Boolean>()

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
