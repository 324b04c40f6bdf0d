/*
 * Creates the account server's API interfaces. Each accessor builds its own Retrofit instance and
 * asks it for an implementation of the requested interface.
 */
package app.auth.api

import android.content.Context
import com.cysanix.hampshire.R
import network.config.NetworkConfig
import profile.api.ProfileService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Builds the account server's Retrofit services on the setting account_base_url. */
object AccountServices {

    /**
     * A new instance is built on every call. The RxJava 2 adapter lets interface methods return Rx
     * types such as Single.
     */
    private fun retrofit(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.account_base_url))
        .addConverterFactory(NetworkConfig.jsonConfig)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @JvmStatic
    fun authApi(context: Context): AuthApi = retrofit(context).create(AuthApi::class.java)

    @JvmStatic
    fun profileService(context: Context): ProfileService = retrofit(context).create(ProfileService::class.java)
}
