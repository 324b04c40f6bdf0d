package app.viewstate

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import poll.BridgeEvents

/**
 * Shows the form html in a WebView. JavaScript is on because the form is built by the script the
 * html loads; relative links resolve against the form web base url. When a page has loaded, its
 * content height (in dp) goes to [onHeightChange]. A null html shows an empty view.
 */
@Composable
fun AbstractFormView(
  html: String?,
  onHeightChange: (Int) -> Unit
) {
  AndroidView(
    factory = { context ->
      WebView(context).apply {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
          override fun onPageFinished(view: WebView, url: String?) {
            onHeightChange(view.contentHeight)
          }
        }
      }
    },
    update = { webView ->
      if (html != null) {
        webView.loadDataWithBaseURL(BridgeEvents.bridgeFormWebBaseUrl, html, "text/html", "UTF-8", null)
      }
    }
  )
}
