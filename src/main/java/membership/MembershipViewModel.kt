/*
 * The view state starts as LOADING before any refresh. refresh fetches on the IO dispatcher,
 * passes the memberships through RalbeRelMapper and wraps them as a success. It switches to the
 * main thread before publishing either outcome.
 */
package membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tickets.authToken
import datasource.MembershipDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.ArticleState
import resource.ResourceStatus

/**
 * Memberships screen state. refresh loads the memberships with the ticketing token and publishes
 * the result (or the error) through PublishMemberships/PublishError.
 */
class MembershipViewModel(private val membershipDataSource: MembershipDataSource) : ViewModel() {

    @JvmField
    val mutableViewState = MutableLiveData(ViewState(ArticleState(ResourceStatus.LOADING, null, null)))

    @JvmField
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * memberships is another name for viewState.
     */
    val memberships: LiveData<ViewState> get() = viewState

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // authToken() runs inside the try, so failing to get the token is published as an
            // error just like a failed fetch.
            val result = try {
                ArticleState.success(RalbeRelMapper(ArticleState.success(null), null, 0)(membershipDataSource.fetchMemberships(authToken())))
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { PublishError(this@MembershipViewModel, e, null).invokeSuspend(Unit) }
                // Returning here stops a failed load from also publishing a success.
                return@launch
            }
            withContext(Dispatchers.Main) { PublishMemberships(this@MembershipViewModel, result, null).invokeSuspend(Unit) }
        }
    }
}
