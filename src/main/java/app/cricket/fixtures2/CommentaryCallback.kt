/*
 * Feeds one commentary load result into CricketCommentaryViewModel, chosen by arity: 0 posts the
 * Throwable as an error event, and any other arity reads a NetworkResponse.
 */
package app.cricket.fixtures2

import app.events.UiEvent
import com.cysanix.network2.core.models.NetworkResponse

class CommentaryCallback(
    val viewModel: CricketCommentaryViewModel,
    val arity: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val it = p1 as Throwable
                viewModel.errorEvent.value = (UiEvent(it))
            }
            else -> {
                val it = p1 as NetworkResponse<List<Any>>
                // Only the status "success" publishes the data; any other status posts a generic
                // error.
                if (it.status == "success") {
                    viewModel.commentary.value = it.data
                } else {
                    var er = UiEvent(Throwable("Failed to get commentary"))
                    viewModel.errorEvent.value = er
                }
            }
        }
    }
}
