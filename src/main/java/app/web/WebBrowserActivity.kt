package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** The in-app browser: one WebView showing the page whose address the intent carries. */
class WebBrowserActivity : Activity() {

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebBrowserActivity::class.java).putExtra(EXTRA_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Links open in this view, not in another browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }
}
