/*
 * Holds one CoroutineDispatchers instance that code in this module shares.
 */
package analytics

import app.ui3.CoroutineDispatchers

internal val coroutineDispatchers = CoroutineDispatchers()
