/*
 * Loads a text block's article into a WebView as UTF-8 HTML built by loadArticleHtml from the
 * view's resources. As a one-argument function, it can be passed wherever a WebView callback is
 * expected.
 */
package app.content.blocks

import android.webkit.WebView
import poll.BridgeEvents
import com.cysanix.bridge.core.domain.models.ContentBlock

class TextBlockWebViewLoader(private val textBlock: ContentBlock.TextBlock) :
    Function1<WebView, Unit> {
    override fun invoke(webView: WebView) {
        val eventTag = BridgeEvents.eventTag
        val article = textBlock.text
        // The HTML is the same in both branches. Only the base URL differs: eventTag when set,
        // otherwise null, and relative URLs in the page resolve against it.
        if (eventTag != null) {
            val htmlContent = webView.context.resources.loadArticleHtml(article)
            webView.loadDataWithBaseURL(
                eventTag,
                htmlContent,
                "text/html",
                Charsets.UTF_8.displayName(),
                null
            )
        } else
            webView.loadDataWithBaseURL(
                null,
                webView.context.resources.loadArticleHtml(article),
                "text/html",
                Charsets.UTF_8.displayName(),
                null
            )
    }

}
