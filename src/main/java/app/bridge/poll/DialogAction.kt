package app.bridge.poll

// kind 0 dismisses the sheet, any other kind reads the poll id from the arguments
internal class DialogAction(
    private val dialog: PollBottomSheet,
    private val kind: Int,
) : () -> Any {
    /**
     * Any non-zero kind throws if the arguments lack POLL_ID_KEY.
     */
    override fun invoke(): Any = when (kind) {
        0 -> dialog.dismiss()
        else -> requireNotNull(dialog.arguments?.getString("POLL_ID_KEY"))
    }
}
