package about

import com.cysanix.hampshire.R

/**
 * The newsletter sign-up page (setting about_subscribe_url), opened from About without extras.
 */
class SubscriptionActivity : WebViewActivity() {

    override fun pageTitle(): String = getString(R.string.about_subscribe_title)

    override fun pageUrl(): String = getString(R.string.about_subscribe_url)
}
