package app.auth5

import bridgedata.BridgeDataSource
import content.BlockTypeFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The content SDK's globals: its data source, the block filters, the test-stage flag and the
 * user's token.
 */
object AppGlobals {

    lateinit var bridgeDataSource: Lazy<BridgeDataSource>

    @JvmField
    val components: ArrayList<BlockTypeFilter> = ArrayList()

    @JvmField
    var debugTesting: Boolean = false

    /** The signed-in user's token from the registered auth token handler, fetched on IO. */
    suspend fun runOnDispatcher(): String? = withContext(Dispatchers.IO, authTokenBlock) as String?

    suspend fun getSdkToken(): String? = runOnDispatcher()
}

/** The user's token, as [AppGlobals.runOnDispatcher] gives it. */
suspend fun getServerUrl(): String? = AppGlobals.runOnDispatcher()
