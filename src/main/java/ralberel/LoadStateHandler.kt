/*
 * Serves as a callback: mode 0 passes a Throwable to handleError; any other mode sets state to
 * COMPLETE when every string is "success", including an empty list, and to ERROR otherwise.
 */
package ralberel

class LoadStateHandler(
    private val viewModel: TicketsWalletStateViewModel,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> viewModel.handleError(p1 as Throwable)
            else -> viewModel.state.value =
                if ((p1 as List<String>).all { it == "success" }) {
                    LoadState.COMPLETE
                } else {
                    LoadState.ERROR
                }
        }
    }
}
