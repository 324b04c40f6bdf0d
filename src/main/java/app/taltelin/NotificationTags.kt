package app.taltelin

import android.app.Application
import android.content.SharedPreferences
import app.calvivio.TagRepository
import app.di.ServiceProvider
import com.cysanix.notification.tags.core.SessionHelper
import com.cysanix.notification.tags.core.data.TagsDatabase
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * What NotificationTags is initialized with: the tags API base URL, the name that keeps this
 * instance's database and preferences apart, its credentials and the user's auth token.
 */
class NotificationTagsConfig(
    val application: Application,
    val baseUrl: String,
    val instanceName: String,
    val credentials: String,
    val authTokenProvider: () -> String?,
)

/**
 * Holds the notification-tags configuration for the whole process and the pieces built from it,
 * each built once on first use by the ServiceProvider types 2 to 7; init must run first (on the
 * main thread: the session helper observes the process lifecycle).
 */
object NotificationTags {
    @JvmStatic
    var initializedConfig: NotificationTagsConfig? = null
        private set

    @JvmStatic
    val config: NotificationTagsConfig
        get() = ServiceProvider.unitProvider2() as NotificationTagsConfig

    @JvmStatic
    lateinit var sessionHelper: SessionHelper
        private set

    @JvmStatic
    val credentialsInterceptor: Interceptor by lazy { ServiceProvider.unitProvider3() as Interceptor }

    @JvmStatic
    val database: TagsDatabase by lazy { ServiceProvider.unitProvider4() as TagsDatabase }

    @JvmStatic
    val installationId: String by lazy { ServiceProvider.unitProvider5() as String }

    @JvmStatic
    val tagRepository: TagRepository by lazy { ServiceProvider.unitProvider6() as TagRepository }

    @JvmStatic
    val sharedPreferences: SharedPreferences by lazy { ServiceProvider.unitProvider7() as SharedPreferences }

    @JvmStatic
    val defaultInterceptor: Interceptor by lazy { HttpLoggingInterceptor(LogFunctionAdapter) }

    @JvmStatic
    fun init(config: NotificationTagsConfig) {
        initializedConfig = config
        sessionHelper = SessionHelper(sharedPreferences)
    }
}
