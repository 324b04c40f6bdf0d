package about

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

/**
 * Shows one web page in the app: the title and URL come from the extras built by [callingBundle].
 */
open class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Links inside the page open here, not in a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        title = pageTitle()
        webView.loadUrl(pageUrl())
    }

    protected open fun pageTitle(): String? = intent.getStringExtra(KEY_TITLE)

    protected open fun pageUrl(): String = intent.getStringExtra(KEY_URL).orEmpty()

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"

        fun callingBundle(title: String, url: String): Bundle = bundleOf(KEY_TITLE to title, KEY_URL to url)
    }
}
