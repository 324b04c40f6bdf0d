package app.profile

import app.auth.api.AccountServices
import appconfig.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.ProfileManager
import profile2.FavouriteTeamStorage

/**
 * Holds the one ProfileManager, built on first use from the app's session manager and the
 * account server's profile service; it keeps the favourite team in step with sign-in.
 */
object ProfileModule {

    @JvmStatic
    val profileRepository: ProfileManager by lazy {
        val application = AppConfig.application
        ProfileManager(
            AccountServices.profileService(application),
            AppConfig.getService(),
            FavouriteTeamStorage(application),
            AppConfig.getClientId(),
            false,
            true,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}
