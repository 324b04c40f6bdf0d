package app.cricket

import android.app.Application
import com.cysanix.hampshire.R
import dataprovider.DataProvider

/**
 * What CricketCore is initialized with: the cricket API and win-probability base URLs, the
 * win-probability credentials and the provider every call names.
 */
class CricketConfig(
    val application: Application,
    val baseUrl: String,
    val winVizBaseUrl: String,
    val winVizCredentials: String,
    val dataProvider: DataProvider = DataProvider.OPTA,
) {
    companion object {
        /** Base URLs from the settings cricket_base_url and cricket_winviz_base_url. */
        @JvmStatic
        fun fromSettings(application: Application, winVizCredentials: String): CricketConfig = CricketConfig(
            application,
            application.getString(R.string.cricket_base_url),
            application.getString(R.string.cricket_winviz_base_url),
            winVizCredentials,
        )
    }
}
