package app.auth4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * State of the provider login dialog and sheet: the token a login gave (null = no login or a
 * failed one), loading, the last error and the form checks. One login runs at a time: the click
 * handlers dispose the previous one before they start another.
 */
class LoginViewModel(
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler
) : ViewModel() {

    val token = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val loginError = MutableLiveData<Throwable?>()
    var emailValid = false
    var passwordValid = false
    var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
    }
}

/**
 * Builds the LoginViewModel; work runs on subscribeScheduler, results arrive on observeScheduler.
 * The sheet passes kind 0; there is one model to build.
 */
class LoginViewModelFactory(
    private val subscribeScheduler: Scheduler = Schedulers.io(),
    private val observeScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val kind: Int = 0
) : androidx.lifecycle.ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(subscribeScheduler, observeScheduler) as T
}
