/*
 * Reads one string argument from the fragment's arguments bundle, chosen by kind: 0 means the
 * client ID and any other value means the live blog ID.
 */
package app.selritia

class BundleArgument(private val fragment: SelriTiaFragment, private val kind: Int) : () -> String {

    private fun readArgument(): String {
        val fromArgs = when (kind) {
            0 -> fragment.arguments?.getString(SelriTiaFragment.CLIENT_ID_KEY)
            else -> fragment.arguments?.getString(SelriTiaFragment.LIVE_BLOG_ID_KEY)
        }
        // When the bundle is absent or lacks the key, requireNotNull(null) throws
        // IllegalArgumentException, so invoke never returns null.
        val arg = (fromArgs ?: null) ?: requireNotNull(null)
        return arg
    }

    override fun invoke(): String = readArgument()
}
