/*
 * Routes several RxJava, Sentry and swipe-to-refresh callbacks to the object passed as target,
 * using kind to choose a branch where one callback serves several targets. apply turns a login
 * response or a string into a result, configure sets up Sentry for the App, subscribe wipes a
 * PreferenceStore's preferences, and onRefresh reloads one of five screens. Each branch casts
 * target without checking, so a target of the wrong type throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.CompletableEmitter
import com.cysanix.hampshire.R
import io.sentry.Sentry
import com.cysanix.auth.providers.stream.StreamLoginProvider
import com.cysanix.auth.providers.stream.StreamLoginResponse
import com.cysanix.fs.auth.data.SingleResponses
import app.auth.session.AuthSessionManager
import com.cysanix.hampshire.App
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import content.ContentFragment
import fixturedetail.FixtureFragment
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.FragmentLifecycleIntegration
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
import media.MediaFragment
import overview.OverviewFragment
import prefs.PreferenceStore
import screens.HostFragment

// Shared callback object: each callback branches on [kind] to pick the handler bound to [target].
class DispatchHandler(val target: Any, val kind: Int) : io.reactivex.CompletableOnSubscribe,
    io.reactivex.functions.Function<Any?, Any?>, Sentry.OptionsConfiguration<SentryAndroidOptions>,
    SwipeRefreshLayout.OnRefreshListener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
        // Only kind 16 is singled out; every other kind falls to the verification branch, which
        // needs an AuthSessionManager target and a String input.
        return when (kind) {
            // Unit.let returns whatever handleLoginResponse returns, so that value becomes the
            // mapped result.
            16 -> Unit.let { StreamLoginProvider.handleLoginResponse(target as StreamLoginProvider, input as StreamLoginResponse) }
            // The refreshed "Bearer ..." header asks for the verification email again (EmailVerifyFragment's refresh).
            else -> SingleResponses.mapResponse((target as AuthSessionManager).authService.resendVerification(input as String)).ignoreElement()
        }
    }

    /**
     * Ignores kind; the DSN comes from the App's string resources.
     */
    override fun configure(options: SentryAndroidOptions) {
        target as App
        options as SentryAndroidOptions
        options.setDsn(target.getString(R.string.sentry_dsn))
        options.setEnvironment("prod")
        options.setRelease("1.9.5")
        options.addIntegration(FragmentLifecycleIntegration(target, true, true))
    }

    /**
     * Ignores kind. apply() writes to disk asynchronously, so onComplete can fire before the
     * cleared preferences are saved.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        target as PreferenceStore
        target.getSharedPrefs().edit().clear().apply()
        emitter.onComplete()
    }

    override fun onRefresh() {
        when (kind) {
            19 -> {
                target as OverviewFragment
                target.reload()
            }
            20 -> {
                val viewModel = (target as FixtureFragment).viewModel
                // If no fixture is held yet, nothing is reloaded.
                val value = viewModel.fixture.value as CricketFixture?
                if (value != null) {
                    viewModel.loadFixture(value.id, false)
                }
            }
            21 -> (target as ContentFragment).screenModel().refresh(true)
            22 -> (target as MediaFragment).viewModel.reload()
            else -> {
                // Any kind outside 19 to 22, such as 16, lands here and needs a HostFragment;
                // requireContext throws if the fragment is not attached.
                val fragment = target as HostFragment
                val viewModel = fragment.viewModel
                val context: Context = fragment.requireContext()
                viewModel.load(context)
            }
        }
    }

}
