/*
 * Serves as several callback types at once, with kind picking the branch and target carrying the
 * object that branch works on. Where a role has one method shared by several kinds (then, d,
 * apply, execute), kind selects the work inside it; the SuccessContinuation, the envelope callback
 * and the deferred handler ignore kind. In apply, kind 2 posts a gzipped JSON body over HTTP and
 * turns every outcome into an HttpResponse, and kind 9 folds cursor rows into a map of metadata
 * sets. In execute, each kind runs its clean-up, set-up, metrics query or rescheduling through a
 * SqliteEventStore transaction.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.util.Log
import cct.CctBackend
import cct.HttpRequest
import cct.HttpResponse
import cctmodel.ResponseBody
import clock.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.cysanix.auth.providers.stream.StreamLoginProvider
import com.cysanix.auth.providers.stream.StreamLoginResponse
import com.cysanix.hampshire.App
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import content.ContentFragment
import emitters.CompletionEmitter
import fixturedetail.FixtureFragment
import functions.ValueFunction
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.g2_2
import io.sentry.l1_2
import io.sentry.m1_2
import io.sentry.p2_2
import io.sentry.q1_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Ref
import lookup.StringLookup
import media.MediaFragment
import metrics.ClientMetrics
import overview.OverviewFragment
import persistence.CleanUpOperation
import persistence.MetadataEntry
import persistence.QueryOperation
import persistence.SqliteEventStore
import persistence.StoreAction
import persistence.StoreFunction
import prefs.PreferenceStore
import queries.ContextListQuery
import query.ResultBuilder
import refresh.RefreshListener
import runtime.EventContext
import scheduling.DispatchRunnable
import scheduling.RescheduleTask
import scheduling.StoreInitializer
import scheduling.WorkScheduler
import screens.HostFragment
import support.TransportLog
import sync.CriticalSection

/**
 * Library roles of the merged DispatchHandler (Firebase Crashlytics/Remote Config continuations and
 * deferred handler, Sentry scope and envelope callbacks, datatransport CCT upload, metadata and
 * event-store operations): their only callers are library copies, so they stand twice with those
 * libraries. Moved here whole; left out of the build.
 */
class DispatchHandlerLibraryCopies(val target: Any, val kind: Int) : CriticalSection, StoreFunction,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, io.sentry.util.b_2, m1_2 {

    /**
     * Continuation role: kinds 11 and 12 forward the finished task to the shown helpers with
     * target cast to the matching type. Every other kind expects target to be a Task.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        11 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
        12 -> Utils.c(target as CountDownLatch, task)
        else -> Unit.let { FirebaseRemoteConfig.h(target as Task<*>, task) }
    }

    /**
     * The SuccessContinuation role ignores kind. Target must be a FetchResponse and the successful
     * result a ConfigContainer, and what ConfigFetchHandler.d returns is cast to the next Task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Any?): Task<Any?> =
        (Unit.let { ConfigFetchHandler.d(target as ConfigFetchHandler.FetchResponse, task as ConfigContainer) }) as Task<Any?>

    /**
     * Envelope callback: when the hint's d() returns false, the timeout is only logged as a
     * warning and not thrown. Nothing happens when it returns true.
     */
    override fun a(obj: Any?) {
        val owner = target as io.sentry.p_2
        val hint = obj as io.sentry.hints.b_2
        if (!hint.d()) {
            owner.e.e(g2_2.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    /**
     * Scope callback: kinds 26 to 28 each work on the scope in their own way. Any other kind
     * copies scope.b into the Ref, so the caller can read it once the callback has returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(scope: l1_2) {
        when (kind) {
            26 -> {
                (target as io.sentry.h0).let {
                    // Kind 26 writes scope.b while holding scope.n, so code that locks the same
                    // object never sees a half-done update.
                    synchronized(scope.n) {
                        scope.b = it
                    }
                }
            }
            27 -> {
                // Kind 27 publishes scope.d through the AtomicReference, so another thread can
                // read it later.
                target as AtomicReference<Any?>
                target.set(scope.d)
            }
            28 -> {
                target as io.sentry.android.core.internal.gestures.d_2
                // Kind 28 does not act at once. It wraps target and scope in a DispatchRunnable of
                // kind 14 and hands that to scope.a.
                val runnable = DispatchRunnable(14, target, scope)
                scope.a(runnable)
            }
            else -> (target as Ref.ObjectRef<Any?>).let { it.element = scope.b }
        }
    }

    /**
     * Kinds other than 2 and 9 return null without reading input.
     */
    @Suppress("UNCHECKED_CAST")
    fun apply(input: Any?): Any? {
        return when (kind) {
            2 -> {
                val backend = target as CctBackend
                val request = input as HttpRequest
                val url = request.url
                val requestTag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(requestTag, 4)) {
                    Log.i(requestTag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here. A 301, 302 or 307 is handed back with its
                // Location URL.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is only sent when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream first, which writes its trailer
                    // before the connection's output stream closes.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // If the connection can't be opened or the host can't be resolved, the result
                    // is status 500 with no redirect and a next-request time of 0.
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // Encoding errors and other write errors give status 400. IOException is
                    // caught after its subclasses ConnectException and UnknownHostException, so
                    // those two still give 500.
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0L)
                }
                // This read lies outside the try, so an IOException raised here reaches the
                // caller.
                val responseCode = connection.responseCode
                val statusTag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                TransportLog.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // Only a 200 has its body read. For example, a 503 returns HttpResponse(503, null,
                // 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpResponse(responseCode, null, 0L)
                    }
                    return connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Of the parsed body, only nextRequestMillis is passed on.
                            val nextRequestMillis = ResponseBody.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                            HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                // Reached only for 301, 302 and 307: the Location header becomes the new URL, and
                // the next-request time is 0.
                val location = connection.getHeaderField("Location")
                HttpResponse(responseCode, URL(location), 0L)
            }
            9 -> {
                // Kind 9 groups rows from the cursor's current position by the long in column 0,
                // and columns 1 and 2 become an entry in that key's set. Example: rows (7,a,b),
                // (7,c,d), (8,e,f) add two entries under 7 and one under 8.
                val map = target as MutableMap<Long, MutableSet<MetadataEntry>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(0)
                    var set = map[key]
                    if (set == null) {
                        set = HashSet()
                        map[key] = set
                    }
                    set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                // The result lives in the target map, so this branch returns null.
                null
            }
            else -> null
        }
    }

    /**
     * Every kind runs its work inside store.inTransaction. Kind 4 and the last branch return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? = when (kind) {
        3 -> {
            val store = target as SqliteEventStore
            // Kind 3 hands CleanUpOperation a cutoff of now minus eventCleanUpAge, and the
            // transaction's count comes back as Int. For example, now 10 000 with an age of 3 000
            // gives a cutoff of 7 000.
            val cutoff = (store.clock as Clock).now() - store.config.eventCleanUpAge
            (store.inTransaction(CleanUpOperation(store, 0, cutoff)) as Int).toInt()
        }
        4 -> {
            // Kind 4 reaches the store through the StoreInitializer and runs StoreAction only for
            // its effect.
            val store = (target as StoreInitializer).eventStore as SqliteEventStore
            store.inTransaction(StoreAction(store, 0))
            null
        }
        5 -> {
            val store = target as SqliteEventStore
            // Kind 5 runs the query on log_event_dropped through QueryOperation, with a fresh map
            // and builder, and returns the transaction's result as ClientMetrics.
            val builder = ResultBuilder(5)
            val map = HashMap<Any?, Any?>()
            store.inTransaction(
                QueryOperation(
                    store,
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                    map,
                    builder,
                    0
                )
            ) as ClientMetrics
        }
        else -> {
            // In the last branch, each context the store lists is passed to the WorkScheduler with
            // the arguments 1 and false.
            val task = target as RescheduleTask
            val store = task.eventStore as SqliteEventStore
            for (context in store.inTransaction(ContextListQuery(3)) as Iterable<EventContext>) {
                (task.scheduler as WorkScheduler).schedule(context, 1, false)
            }
            null
        }
    }

    /**
     * Deferred handler: when the native component provider becomes available, it is handed with
     * the proxy target to CrashlyticsNativeComponentDeferredProxy.a.
     */
    override fun handle(deferredProvider: Provider<CrashlyticsNativeComponent>) {
        (Unit.let {
            CrashlyticsNativeComponentDeferredProxy.a(
                target as CrashlyticsNativeComponentDeferredProxy,
                deferredProvider
            )
        })
    }
}
