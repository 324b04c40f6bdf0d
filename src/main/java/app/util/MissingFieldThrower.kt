/*
 * Opens a web address in a Custom Tab whose toolbar and secondary toolbar take the caller's
 * colours.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

object MissingFieldThrower {

    /** Opens [url] in a Custom Tab with the given toolbar colours. */
    @JvmStatic
    fun openUrl(context: Context, url: String, toolbarColor: Int, secondaryToolbarColor: Int) {
        // These colours are set as the default scheme, so they apply whatever colour scheme is
        // active.
        val colors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(toolbarColor)
            .setSecondaryToolbarColor(secondaryToolbarColor)
            .build()
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colors)
            .build()
            .launchUrl(context, Uri.parse(url))
    }
}
