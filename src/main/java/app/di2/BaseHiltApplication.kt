/*
 * Builds the Hilt application component through a manager and, on the first onCreate, takes the
 * coroutine dispatchers from it. It uses them to set the App's dispatchers and an application-wide
 * scope before the platform onCreate runs.
 */
package app.di2

import android.app.Application
import app.adapter.TaggedDelegate
import com.cysanix.hampshire.App
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class BaseHiltApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager(TaggedDelegate(this, 17))
    private var injected = false

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag makes this setup run once, even if onCreate is called again.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ApplicationComponentImpl
            // Subclasses must also be App, or this cast throws ClassCastException.
            val app = this as App
            app.dispatchers = (component.coroutineDispatchersProvider.get() as app.ui3.CoroutineDispatchers)
            // With SupervisorJob, one failing child coroutine does not cancel the others in this
            // scope.
            app.applicationScope = CoroutineScope(
                SupervisorJob() + (component.coroutineDispatchersProvider.get() as app.ui3.CoroutineDispatchers).mainDispatcher
            )
        }
        super.onCreate()
    }
}
