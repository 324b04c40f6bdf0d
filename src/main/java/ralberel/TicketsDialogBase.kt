/*
 * Base dialog that drives a shared load button from a LoadState and closes itself through
 * whichever parent fragment hosts it. Views are looked up once and cached until the view is
 * destroyed. renderState runs the matching caller callback for loading, error and the fallback
 * state, then swaps the button between a text label and a looping Lottie spinner. On COMPLETE it
 * asks the parent to dismiss the dialog and, for wallet parents, flags the wallet for a refresh.
 */
package ralberel

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cysanix.hampshire.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.serial.lambdas.TicketingMenuFragment
import ticketing.wallet.MyAccountFragment
import dialogs.BaseDialogFragment

open class TicketsDialogBase : BaseDialogFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * The cached views belong to the destroyed hierarchy, so the cache is emptied here to avoid
     * handing them out after recreation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * A lookup that finds nothing stores null, so later calls for that id search the view again
     * instead of returning a stale miss.
     */
    open fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]

        if (cachedView == null) {
            cachedView = view?.findViewById(viewId)
            viewCache[viewId] = cachedView
        }
        return cachedView
    }

    open fun clearViewCache() {
        viewCache.clear()
    }


    fun renderState(
        state: LoadState,
        loadingAction: () -> Unit,
        successAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        // These non-null casts throw if the layout lacks any of the three ids or if the view is
        // already gone.
        val buttonText = findCachedView(R.id.tickets_dialog_button_text) as TextView
        val buttonAnim = findCachedView(R.id.tickets_dialog_button_anim) as LottieAnimationView
        val button = findCachedView(R.id.tickets_dialog_button) as FrameLayout
        when (state) {
            LoadState.LOADING -> {
                loadingAction()
                button.setBackgroundResource(R.color.ic_ticketing_primary_color)
                button.isClickable = false
                buttonText.visibility = View.GONE
                buttonAnim.apply {
                    visibility = View.VISIBLE
                    repeatCount = LottieDrawable.INFINITE
                    // Only frames 0 to 16 loop while loading.
                    setMinAndMaxFrame(0, 16)
                    playAnimation()
                }
            }
            // COMPLETE calls none of the three callbacks, and the spinner is left as it is.
            LoadState.COMPLETE -> {
                buttonText.visibility = View.GONE
                val parent = parentFragment

                // Handle RalbeRel removal
                if (parent is TicketsWalletFragment) {
                    if (parent.isAdded) {
                        // Uses the parent's own cached lookup; a missing layout gives null and the
                        // refresh indicator is skipped.
                        val refreshLayout = parent.findViewById(R.id.tickets_wallet_swipe_refresh) as SwipeRefreshLayout?

                        // Show refresh layout and refresh tickets
                        refreshLayout?.isRefreshing = true
                        parent.viewModel.loadTickets(parent.requireContext())
                        parent.walletViewModel.setNeedsRefresh(true)
                    }

                    // Runs even when the parent is not added, so the dialog closes either way.
                    parent.dismissDialog()
                }

                // Handle list & details removal
                if (parent is TicketingMenuFragment) {
                    parent.dismissDialog()

                    // dismissDialog is called again 300 ms later on the main thread; any error
                    // from the timer is ignored.
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ parent.dismissDialog() }, { })
                }

                // Handle Wallet removal
                if (parent is MyAccountFragment) {
                    parent.dismissDialog()
                    parent.walletViewModel.setNeedsRefresh(true)
                }
            }
            LoadState.ERROR -> {
                // Makes the button tappable again and shows its label so the user can retry after
                // a failure.
                button.isClickable = true
                buttonText.visibility = View.VISIBLE
                buttonAnim.apply {
                    pauseAnimation()
                    visibility = View.GONE
                }
                errorAction()
            }
            else -> {
                buttonAnim.visibility = View.GONE
                buttonText.visibility = View.VISIBLE
                button.isClickable = true
                successAction()
            }
        }
    }
}
