package app.flow.error

// kind 0 reads the category id, 1 the screen name, anything else the back button flag
internal class ArgumentReader(
    private val fragment: BridgeArticlesFragment,
    private val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return this.fragment.getArguments()?.getString("CATEGORY_ID_KEY")
            // A missing screen name or missing arguments throw here. A missing back button flag
            // reads as false.
            1 -> return requireNotNull(this.fragment.getArguments()?.getString("SCREEN_NAME_KEY"))
            else -> return this.fragment.getArguments()?.getBoolean("SHOW_BACK_BUTTON") ?: false
        }
    }
}
